/*
 * Settings screen with four click targets. Feedback opens the feedback screen through UIManager,
 * clear cache asks for confirmation in a dialog and then updates the cache label, about does
 * nothing, and logout calls the logout service. On a successful logout the stored user JSON and
 * token are overwritten with empty strings, and a LoginEvent(false) is posted on the default
 * EventBus so subscribers can react. A toast is then queued through the handler and the activity
 * finishes. setUpView writes to mCenterTitle and mCIVClearCache, so it relies on those views
 * already being bound.
 */
package com.sun.basedemo.personSub.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.event.LoginEvent;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.MoneyUtil;
import com.sun.basedemo.utils.SPUtils;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.CustomItemView;
import com.sun.basedemo.view.MyDialogUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity
{

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @BindView(R.id.civ_clear_cache)
    CustomItemView mCIVClearCache;

    private SettingActivity mContext;

    @Override
    public void setContent()
    {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void setModel()
    {

    }

    @Override
    public void setUpView()
    {
        mContext = this;
        mCenterTitle.setText(R.string.person_setting);
        setView();
    }

    private void setView() {
        // The cache-size label comes from Math.random() * 10, a value in [0, 10), which is
        // converted to BigDecimal, formatted by MoneyUtil.setScaleMyself and given an "M" suffix.
        // For example, a draw of 0.4213 gives 4.213 before formatting, and each run of setUpView
        // draws a new value.
        double test = Math.random() * 10;
        BigDecimal bigDecimal = new BigDecimal(test);
        mCIVClearCache.setRightText(MoneyUtil.setScaleMyself(bigDecimal) + "M");
    }

    @OnClick(R.id.civ_feedback)
    public void feedbackClick() {
        UIManager.getInstance().showFeedbackActivity(mContext);
    }

    @OnClick(R.id.civ_clear_cache)
    public void clearCacheClick() {
        MyDialogUtil dialogUtil = new MyDialogUtil();
        // The dialog has an empty title and a cancel button with a null listener; only the
        // right-hand clear-cache button has a callback that changes anything.
        dialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.person_clear_cache_desc),
                mContext.getResources().getString(R.string.button_cancel),
                null, mContext.getResources().getString(R.string.person_clear_cache), new MyDialogUtil.RightClickListener() {
            @Override
            public void rightClick() {
                // After confirmation a success toast is shown and the label is replaced by the
                // success-result string, so the random size stays hidden until setView runs again.
                ToastUtil.showToast(mContext.getResources().getString(R.string.person_clear_cache_success));
                mCIVClearCache.setRightText(mContext.getResources().getString(R.string.person_clear_cache_success_result));
            }
        });
    }

    @OnClick(R.id.civ_about)
    public void aboutClick() {

    }

    @OnClick(R.id.tv_logout)
    public void logoutClick() {
        NetworkManager.getInstance().accountLogoutService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {
                // A non-success result falls through with no action, so the screen stays open.
                if (networkResult.isSuccess()) {
                    // These are the two keys LoginActivity fills on login; setting them to empty
                    // strings is how the stored session is cleared.
                    SPUtils.setString("sp_user_bean", "");
                    SPUtils.setString("sp_user_bean_token", "");
                    EventBus.getDefault().post(new LoginEvent(false));
                    handler.sendEmptyMessage(1000);
                    finish();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""));
    }

    /**
     * Ignores msg.what, so any message shows the logout toast; only logoutClick posts to this
     * handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtil.showToast(R.string.logout_toast_1);
        }
    };
}
