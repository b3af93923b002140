/*
 * Connects RegisterActivity to its layout by storing six views in the activity's fields. It also
 * gives the count-down and submit buttons debounced click listeners that call countDown and next.
 * unbind clears those fields and listeners, then releases the base bindings, and throws if run a
 * second time.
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

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {

    private RegisterActivity target;

    private View view2131231095;
    private View view2131231141;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type, naming the
        // field in the message.
        target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mPhoneNumber'", EditText.class);
        target.mETRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mETRegisterCode'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);

        View view;
        // One lookup serves both the mCountDown field and the click listener; castView checks the
        // view's type before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'mCountDown' and method 'countDown'");
        target.mCountDown = Utils.castView(view, R.id.tv_count_down, "field 'mCountDown'", TextView.class);
        view2131231095 = view;
        // Debounced, so a rapid double tap does not request two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.countDown();
            }
        });
        // The submit view is both the mRegister field, whose label setUpView changes by mode, and
        // the view that triggers next.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mRegister' and method 'next'");
        target.mRegister = Utils.castView(view, R.id.tv_register, "field 'mRegister'", TextView.class);
        view2131231141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the rest of the release, so any later unbind throws.
        this.target = null;

        target.mCenterTitle = null;
        target.mPhoneNumber = null;
        target.mETRegisterCode = null;
        target.mPassword = null;
        target.mCountDown = null;
        target.mRegister = null;

        // Removing the listeners drops their references to the activity after its fields are
        // cleared; the base bindings are released last.
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;

        super.unbind();
    }
}
