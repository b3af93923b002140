/*
 * Connects LoginByEmailActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. It also gives three buttons debounced click listeners that
 * call the activity's click methods. unbind reverses all of this and may run only once.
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

/**
 * Extends the base binding, so the views and listeners of the base activity are bound and released
 * by the superclass calls at the start of the constructor and the end of unbind.
 */
public class LoginByEmailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LoginByEmailActivity target;

    private View view2131231101;
    private View view2131231118;
    private View view2131231141;

    @UiThread
    public LoginByEmailActivity_ViewBinding(LoginByEmailActivity target) {
        // With no source given, views are looked up from the window's decor view, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByEmailActivity_ViewBinding(final LoginByEmailActivity target, View source) {
        // The superclass binds first; the fields below are set only after it returns without
        // throwing.
        super(target, source);

        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type, and names the
        // field in the error, so a layout change fails here and not later on use.
        target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mPhoneNumber'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);

        View view;
        // The found view is kept in a field so that unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwdClick'");
        view2131231101 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a fast
        // double tap on login does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPwdClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'loginClick'");
        view2131231118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'registerClick'");
        view2131231141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginByEmailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeat call fails even if a later step throws.
        this.target = null;

        target.mCenterTitle = null;
        target.mRightText = null;
        target.mPhoneNumber = null;
        target.mPassword = null;

        // Removing the listeners drops their references to the activity, whose fields were just
        // cleared.
        view2131231101.setOnClickListener(null);
        view2131231101 = null;
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;

        // The base bindings are released last, after this class's own views.
        super.unbind();
    }
}
