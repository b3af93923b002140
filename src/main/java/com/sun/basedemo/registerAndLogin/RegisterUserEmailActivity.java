/*
 * Collects an email and a password typed twice, checks them locally, then sends a registration
 * request and reports the outcome as a toast. A click on the register button runs next(), which
 * calls checkData() and calls register() only if every check passes. register() gives
 * NetworkManager a ProgressSubscriber whose success and error callbacks store the text to show in
 * mMessage and post message 1001, which the handler turns into a toast. setUpView() must run
 * before any click, since register() passes mContext on.
 */
package com.sun.basedemo.registerAndLogin;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.ToastUtil;

public class RegisterUserEmailActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.et_phone_num)
    EditText mEmail;
    @BindView(R.id.et_register_code)
    EditText mPassword;
    @BindView(R.id.et_password)
    EditText mPasswordAgain;
    @BindView(R.id.tv_register)
    TextView mRegister;

    /**
     * Assigned in setUpView() and null until then, yet read by register() and by onNext.
     */
    private RegisterUserEmailActivity mContext;

    /**
     * Shared by the network callbacks and the handler. The handler reads it when the message is
     * handled, not when it was sent, so a later result overwrites an earlier one that has not been
     * shown yet.
     */
    private String mMessage;

    /**
     * Every result path sends what 1001 here so the toast is shown from this handler; only a
     * success closes the screen, in onNext.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is bound to the Looper of the thread that builds the
            // activity, so the toast is shown on that thread whichever thread the callback ran on.
            switch (msg.what) {
                case 1001:
                    // A failure leaves the user on the form to correct it and try again.
                    if (!TextUtils.isEmpty(mMessage)) {
                        // TextUtils.isEmpty also treats null as empty, so a null or empty message,
                        // such as an exception without one, shows nothing.
                        ToastUtil.showToast(mMessage);
                    }
                    break;
            }
        }
    };

    @Override
    public void setModel() {

    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_register_use_email);
    }

    @Override
    public void setUpView() {
        mContext = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_00000000), 0);
        StatusBarUtil.setLightMode(this);

        mRegister.setText(R.string.register);
    }

    @OnClick(R.id.tv_register)
    public void next() {
        // checkData() shows its own toast when a check fails, so nothing more is needed here.
        if (checkData()) {
            register();
        }
    }


    /***
     * 注册网络请求
     */
    private void register() {
        // Trimmed the same way as in checkData(), so the values sent are the values that were
        // checked.
        String email = mEmail.getText().toString().trim();
        String pwd = mPassword.getText().toString().trim();
        String pwdAgain = mPasswordAgain.getText().toString().trim();

        NetworkManager.getInstance().registerByEmailService(new ProgressSubscriber<NetworkResult<String>>(mContext,
                new SubscriberOnNextListener<NetworkResult<String>>() {
                    @Override
                    public void onNext(NetworkResult<String> networkResult) {
                        // On success finish() is called here; the toast still shows because
                        // mMessage is set before the message is sent.
                        if (networkResult.isSuccess()) {
                            mMessage = mContext.getResources().getString(R.string.register_toast_2);
                            handler.sendEmptyMessage(1001);
                            finish();
                        } else {
                            // A failed result keeps the screen open; the handler toasts its message.
                            mMessage = networkResult.getMessage();
                            handler.sendEmptyMessage(1001);
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        // Network errors also keep the screen open once their message is toasted.
                        mMessage = e.getMessage();
                        handler.sendEmptyMessage(1001);

                    }
                }, false, ""), ServiceParameterUtil.getInstance().registerByEmailService(email, pwd, pwdAgain));
    }

    /***
     * 注册时的验证
     */
    private boolean checkData() {
        // Checks run in this order and only the first failure is toasted: empty email, empty
        // password, empty repeat, mismatch, then length. For example, "12345" typed twice passes
        // the first four checks and stops at the length check.
        if (TextUtils.isEmpty(mEmail.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_10);
            return false;
        } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_5);
            return false;
        } else if (TextUtils.isEmpty(mPasswordAgain.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_9);
            return false;
        } else if (!mPasswordAgain.getText().toString().trim().equals(mPassword.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_13);
            return false;
        } else if (mPassword.getText().toString().trim().length() < 6 || mPassword.getText().toString().trim().length() > 16) {
            ToastUtil.showToast(R.string.register_toast_6);
            return false;
        }
        return true;
    }
}
