/*
 * Shows one form used both to register with a phone number and to reset a forgotten password; the
 * "register_type" intent extra picks the mode in setUpView. The count-down button first checks the
 * number, then asks the server for a verification code. The submit button runs checkData, then
 * sends number, code and password to the register or reset service. Network callbacks leave their
 * text in the shared message field and post a code to the handler. That handler toasts the text
 * and, on code 1000, starts the 60-second resend timer. An anonymous TextWatcher reformats the
 * phone number into three groups as the user types.
 */
package com.sun.basedemo.registerAndLogin;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.util.ArrayList;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.center_title)//中间title
            TextView mCenterTitle;
    @BindView(R.id.et_phone_num)//手机号码
            EditText mPhoneNumber;
    @BindView(R.id.et_register_code)//验证码
            EditText mETRegisterCode;
    @BindView(R.id.et_password)//密码
            EditText mPassword;
    @BindView(R.id.tv_count_down)//倒计时
            TextView mCountDown;
    @BindView(R.id.tv_register)//注册
            TextView mRegister;

    private RegisterActivity mContext;

    //类型为1时，说明从注册页面跳转过来的，否则从忘记密码页面跳转过来的
    private int mType;

    /**
     * Written by network callbacks and read later by the handler, so the handler shows the value
     * current when it runs.
     */
    private String message;

    /**
     * Runs for 60000 ms and ticks every 1000 ms; it starts only after a code request succeeds, and
     * while it runs the button shows the remaining seconds and cannot be clicked.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45500 ms left shows as "45s".
            mCountDown.setText("正在发送 " + millisUntilFinished / 1000 + "s");
            mCountDown.setClickable(false);
        }

        @Override
        public void onFinish() {
            // When the timer ends, the text changes to a resend prompt and the button can be
            // clicked again.
            mCountDown.setText("重新获取");
            if (!TextUtils.isEmpty(mCountDown.getText().toString().trim())) {
                mCountDown.setClickable(true);
            }
        }
    };

    /**
     * Bound to the main looper because it is created while the activity is constructed, so the
     * timer and toasts are always driven on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only code 1000, sent after a successful code request, starts the timer; code
                // 1001 carries every other result, including successful registration and reset.
                case 1000:
                    //请求验证码
                    //开启计时器
                    mCountDownTimer.start();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(message);
                    }
                    break;
                case 1001:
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
        setContentView(R.layout.activity_register);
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
        //获取注册信息
        mType = getIntent().getIntExtra("register_type", 0);
        // Any value other than 1, including the default 0 when the extra is absent, selects the
        // password-reset mode and its label.
        if(mType==1){
            //注册信息
            mRegister.setText(R.string.register);
        }else{
            mRegister.setText(R.string.button_sure);
        }
        //手机号码输入框添加检测
        mPhoneNumber.addTextChangedListener(this);
        // Inserts a space before the 4th and 9th digits, so typing 13800138000 shows "138 0013
        // 8000" and the field never exceeds 13 characters.
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            private final int DEFAULT_PHONE_NUMBER_LENGTH = 11;
            // Holds the lengths, before the newest character, at which a space is due: 3 and 8
            // characters typed so far.
            private final ArrayList<Integer> SEPERATOR_INDEX = new ArrayList<Integer>() {
                {
                    add(3);
                    add(8);
                }
            };
            // 11 digits plus the two separators gives 13.
            private final int MAX_LENGTH = DEFAULT_PHONE_NUMBER_LENGTH + SEPERATOR_INDEX.size();
            private final String mSeperator = " ";
            // Remembers the previous text length, so each change can be told apart as an insertion
            // or a deletion.
            private int mLastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //整段文本被设置的情况
                if (start == 0 && s.length() == count) {
                    // Covers setText as well: start is 0 and count equals the new length. So when
                    // the setText calls below re-enter this method, the nested call only records
                    // the length and does not edit again.
                    mLastLength = s.length();
                } else {
                    // Texts over 13 characters go to the branch that drops the last character.
                    if (s.length() <= MAX_LENGTH) {
                        // Seeds the length when no earlier change recorded one.
                        if (mLastLength == 0) {
                            mLastLength = s.length();
                        }
                        // Acts only when the text length before the newest character is 3 or 8,
                        // the places where a separator belongs.
                        if (SEPERATOR_INDEX.contains(s.length() - 1)) {
                            if (s.length() < mLastLength) {
                                // Deleting from "123 4567 8" leaves "123 4567 " (9 characters), so
                                // the final character is cut and the text trimmed to "123 4567",
                                // removing the separator with the digit.
                                s = s.toString().substring(0, s.length() - 1).trim();
                                mPhoneNumber.setText(s.toString());
                            } else if (s.length() > mLastLength) {
                                // Typing a 4th digit turns "1234" into "123 4"; the space goes in
                                // front of the new character.
                                s = s.toString().substring(0, s.length() - 1) + mSeperator + s.toString().substring(s.length() - 1);
                                mPhoneNumber.setText(s.toString());
                            }
                        }
                        //超过最大长度
                    } else {
                        // A 14th character is removed at once, so the text stays at the
                        // 13-character limit.
                        s = s.toString().substring(0, s.length() - 1);
                        mPhoneNumber.setText(s.toString());
                    }
                    // Keeps the cursor at the end after a rewrite, and records the new length for
                    // the next change.
                    mPhoneNumber.setSelection(s.length());
                    mLastLength = s.length();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 重新获取验证码
     */
    @OnClick(R.id.tv_count_down)
    public void countDown() {
        // Validates the trimmed field text before any request, and shows a toast without calling
        // the server when the check fails.
        if (VerificationUtil.isMobilePhoneNumber(mPhoneNumber.getText().toString().trim())) {
            requestVerificationCode();
        } else {
            ToastUtil.showToast(R.string.register_toast_1);
        }
    }


    /**
     * 请求验证码
     */
    private void requestVerificationCode() {
        // Takes the spaces added by the formatter out of the number, so the server receives digits
        // only.
        String mobile = mPhoneNumber.getText().toString().trim().replace(" ",
                "");
        // Register mode asks the verification-code service and reset mode asks the forgot-password
        // service; both build their parameters with queryVerifyCodeServiceParameter.
        if (mType == 1) {
            NetworkManager.getInstance().queryVerifyCodeService(new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
                @Override
                public void onNext(NetworkResult<String> networkResult) {
                    if (networkResult.isSuccess()) {
                        message = mContext.getResources().getString(R.string.register_toast_8);
                        handler.sendEmptyMessage(1000);
                    } else {
                        message = networkResult.getMessage();
                        handler.sendEmptyMessage(1001);
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    // In register mode a transport error is toasted directly here and does not go
                    // through the handler.
                    ToastUtil.showToast(e.getMessage());
                }
            }, false, ""), ServiceParameterUtil.getInstance().queryVerifyCodeServiceParameter(mobile));
        } else {
            //使用忘记密码服务，获取验证码
            NetworkManager.getInstance().forgetPasswordPhoneService(new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
                @Override
                public void onNext(NetworkResult<String> networkResult) {
                    if (networkResult.isSuccess()) {
                        message = mContext.getResources().getString(R.string.register_toast_8);
                        handler.sendEmptyMessage(1000);
                    } else {
                        message = networkResult.getMessage();
                        handler.sendEmptyMessage(1001);
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    message = e.getMessage();
                    handler.sendEmptyMessage(1001);
                }
            }, false, ""), ServiceParameterUtil.getInstance().queryVerifyCodeServiceParameter(mobile));
        }
    }

    /**
     * 下一步
     */
    @OnClick(R.id.tv_register)
    public void next() {
        if (checkData()) {
            register();
        }
    }

    /**
     * Reads the number without separators, plus the trimmed code and password, and sends them to
     * the register or reset service according to mType.
     */
    private void register() {
        String phoneNumber = mPhoneNumber.getText().toString().trim().replace(" ", "");
        String code = mETRegisterCode.getText().toString().trim();
        String pwd = mPassword.getText().toString().trim();
        if (mType == 1) {
            NetworkManager.getInstance().queryRegisterByPhoneService(new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
                @Override
                public void onNext(NetworkResult<String> networkResult) {
                    // Success posts code 1001, which toasts but does not start the timer, and then
                    // finishes the screen; the toast is shown once the handler processes the post.
                    if (networkResult.isSuccess()) {
                        message = mContext.getResources().getString(R.string.register_toast_2);
                        handler.sendEmptyMessage(1001);
                        finish();
                    } else {
                        message = networkResult.getMessage();
                        handler.sendEmptyMessage(1001);
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    message = e.getMessage();
                    handler.sendEmptyMessage(1001);
                }
            }, false, ""), ServiceParameterUtil.getInstance().queryRegisterByPhoneService(phoneNumber, code, pwd));
        } else {
            //使用重置密码服务
            NetworkManager.getInstance().resetPasswordPhoneService(new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
                @Override
                public void onNext(NetworkResult<String> networkResult) {
                    if (networkResult.isSuccess()) {
                        message = mContext.getResources().getString(R.string.register_toast_7);
                        handler.sendEmptyMessage(1001);
                        finish();
                    } else {
                        message = networkResult.getMessage();
                        handler.sendEmptyMessage(1001);
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    message = e.getMessage();
                    handler.sendEmptyMessage(1001);
                }
            }, false, ""), ServiceParameterUtil.getInstance().ResetPasswordPhoneService(phoneNumber, code, pwd));
        }
    }

    /**
     * 验证数据
     */
    private boolean checkData() {
        boolean flag = false;
        // The checks run in order and stop at the first failure: number, code, password present,
        // then a trimmed password length from 6 to 16, so "12345" fails and "123456" passes.
        if (TextUtils.isEmpty(mPhoneNumber.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_3);
        } else if (TextUtils.isEmpty(mETRegisterCode.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_4);
        } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
            ToastUtil.showToast(R.string.register_toast_5);
        } else if (mPassword.getText().toString().trim().length() < 6 || mPassword.getText().toString().trim().length() > 16) {
            ToastUtil.showToast(R.string.register_toast_6);
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * The TextWatcher methods this activity implements are empty, so the
     * addTextChangedListener(this) registration in setUpView has no effect on the text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
