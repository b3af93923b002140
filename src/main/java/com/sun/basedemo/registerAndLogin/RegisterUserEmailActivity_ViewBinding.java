/*
 * Connects RegisterUserEmailActivity to its layout. The constructor finds each view by id, stores
 * it in its field and makes a click on the register button call next(); unbind() undoes both.
 * Every lookup is required, so the layout must already be set when binding runs.
 */
package com.sun.basedemo.registerAndLogin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class RegisterUserEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterUserEmailActivity target;

  private View registerView;

  @UiThread
  public RegisterUserEmailActivity_ViewBinding(RegisterUserEmailActivity target) {
    // When no root is given, the lookups start from the window's decor view, which contains the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUserEmailActivity_ViewBinding(final RegisterUserEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // Ids and fields pair exactly as written here; for example, et_phone_num fills mEmail.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordAgain'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_register, "field 'mRegister' and method 'next'");
    target.mRegister = Utils.castView(view, R.id.tv_register, "field 'mRegister'", TextView.class);
    registerView = view;
    // The debouncing listener drops clicks that follow another too closely, so rapid taps do not
    // each call next().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserEmailActivity target = this.target;
    // Clearing target first makes a second unbind() fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mPasswordAgain = null;
    target.mRegister = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    registerView.setOnClickListener(null);
    registerView = null;

    super.unbind();
  }
}
