/*
 * Signs a user in from a phone-number and password form. The login button runs checkData, and only
 * when both fields are non-empty does login() send the cleaned values through NetworkManager. Each
 * network callback writes the text to show into the shared message field and then posts a code to
 * the handler, which shows it as a toast. A successful result also saves the returned user and its
 * token in SPUtils, posts a LoginEvent on EventBus and closes the screen. The other two buttons
 * only open the forgot-password and register screens through UIManager.
 */
package com.sun.basedemo.registerAndLogin;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.event.LoginEvent;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.person.UserBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.SPUtils;
import com.sun.basedemo.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮箱登录
 */

public class LoginByEmailActivity extends BaseActivity {

    @BindView(R.id.center_title)//中间title
            TextView mCenterTitle;
    @BindView(R.id.right_text)//右上角文字
            TextView mRightText;
    @BindView(R.id.et_phone_num)//手机号码
            EditText mPhoneNumber;
    @BindView(R.id.et_password)//密码
            EditText mPassword;

    /**
     * Assigned in setUpView, then used by click handlers and callbacks to reach resources and to
     * pass the activity to UIManager.
     */
    private LoginByEmailActivity mContext;

    private boolean mFlag = true;

    private boolean mTag = true;
    /**
     * Shared between the network callbacks, which write it, and the handler, which reads it when
     * the posted message is handled.
     */
    private String message;

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper, and
     * the toast is shown there whatever thread posts to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 1000 follows a successful login and 1001 a refused or failed one; both only
                // toast message, and skip it when it is null or empty.
                case 1000:
                    //登录结果
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(message);
                    }
                    break;
                case 1001:
                    //登录结果
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(message);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setContent() {
        setContentView(R.layout.activity_login_by_email);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        //设置状态栏为透明色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_00000000), 0);
        //状态栏图标黑色主题
        StatusBarUtil.setLightMode(this);

    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwdClick() {
        UIManager.getInstance().showForgetPwdActivity(mContext);
    }

    /**
     * 登录
     */
    @OnClick(R.id.tv_login)
    public void loginClick() {
        // Stops at the first invalid field, so a request is sent only when both fields hold text
        // after trimming.
        if (checkData()) {
            login();
        }
    }

    /**
     * 跳转到手机号码验证
     */
    @OnClick(R.id.tv_register)
    public void registerClick() {
        UIManager.getInstance().showRegisterActivity(mContext);
    }


    /**
     * 登录
     */
    private void login() {
        // Removes spaces anywhere in the number, not only at the ends, so " 138 0013 8000 "
        // becomes "13800138000"; the password is only trimmed.
        String phoneNumber = mPhoneNumber.getText().toString().trim().replace(" ", "");
        String pwd = mPassword.getText().toString().trim();
        NetworkManager.getInstance().accountLoginService(new ProgressSubscriber<NetworkResult<UserBean>>
                (LoginByEmailActivity.this, new SubscriberOnNextListener<NetworkResult<UserBean>>() {
            @Override
            public void onNext(NetworkResult<UserBean> networkResult) {
                if (networkResult.isSuccess()) {
                    // Stores the whole returned user as JSON under one key and its token under
                    // another; other code must read the same two key strings.
                    SPUtils.setString("sp_user_bean", new Gson().toJson(networkResult.getData()));
                    SPUtils.setString("sp_user_bean_token", networkResult.getData().token);
                    message = mContext.getResources().getString(R.string.login_toast_1);
                    handler.sendEmptyMessage(1000);
                    // Subscribers on the default EventBus get the login event before this screen
                    // finishes.
                    EventBus.getDefault().post(new LoginEvent(true));
                    finish();
                } else {
                    message = networkResult.getMessage();
                    handler.sendEmptyMessage(1001);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A transport failure takes the same path as a refused login, with the exception's
                // message as the toast text; a null message shows nothing.
                message = e.getMessage();
                handler.sendEmptyMessage(1001);
            }
        }, false, ""), ServiceParameterUtil.getInstance().accountLoginService(phoneNumber, pwd));
    }

    /**
     * 验证用户输入
     */
    private boolean checkData() {
        // The checks run in order and stop at the first failure, so at most one toast appears; the
        // number is checked only for being empty, not for its format.
        boolean flag = false;
        if (TextUtils.isEmpty(mPhoneNumber.getText().toString().trim())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.register_toast_10));
        } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.register_toast_5));
        } else {
            flag = true;
        }
        return flag;
    }
}
