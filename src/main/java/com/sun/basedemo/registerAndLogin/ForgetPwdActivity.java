/*
 * Password-recovery screen that asks for an email address, checks it locally and sends it to the
 * forget-password service. Checking stops at the first problem and shows a toast; only an address
 * that passes reaches register, which issues the request. Each outcome writes its toast text into
 * mMessage and posts message 1001. The handler then shows that text and closes the screen, so a
 * server error or a failed request also ends the activity whenever it carries a non-empty message.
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
import com.sun.basedemo.utils.VerificationUtil;

public class ForgetPwdActivity extends BaseActivity
{
    @BindView(R.id.center_title)
    TextView mCenterTitle;

    /**
     * Named mEmail and read as an email address, although it is bound to the et_phone_num view.
     */
    @BindView(R.id.et_phone_num)
    EditText mEmail;

    private ForgetPwdActivity mContext;

    private String mMessage;

    @Override
    public void setContent()
    {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    public void setModel()
    {

    }

    @Override
    public void setUpView()
    {

        mContext = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_00000000), 0);
        StatusBarUtil.setLightMode(this);

    }

    @OnClick(R.id.btn_register)
    public void next() {
        // register is the network step and runs only when checkData returns true.
        if (checkData()) {
            register();
        }
    }

    private void register() {
        String email = mEmail.getText().toString().trim();
        NetworkManager.getInstance().forgetPwdByEmailService(new ProgressSubscriber<>(mContext,
                new SubscriberOnNextListener<NetworkResult<String>>() {
                    @Override
                    public void onNext(NetworkResult<String> networkResult) {
                        // On success finish is called here, and the handler calls it again after
                        // showing the toast.
                        if (networkResult.isSuccess()) {
                            mMessage = mContext.getResources().getString(R.string.register_toast_12);
                            handler.sendEmptyMessage(1001);

                            finish();
                        } else {
                            mMessage = networkResult.getMessage();
                            handler.sendEmptyMessage(1001);
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        // When the throwable has no message, mMessage is null, so the handler's
                        // empty check fails and the screen neither shows a toast nor closes.
                        mMessage = e.getMessage();
                        handler.sendEmptyMessage(1001);
                    }
                }, false, ""), ServiceParameterUtil.getInstance().forgetPwdByEmailService(email));
    }

    private boolean checkData() {
        boolean flag = false;
        if (TextUtils.isEmpty(mEmail.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_10);
        } else if (!VerificationUtil.checkEmail(mEmail.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_11);
        }else {
            flag = true;
        }
        return flag;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // Both the toast and finish sit behind the empty check, so an empty or null
                    // message leaves the screen open with nothing shown.
                    if (!TextUtils.isEmpty(mMessage)) {
                        ToastUtil.showToast(mMessage);
                        finish();
                    }
                    break;
            }
        }
    };
}
