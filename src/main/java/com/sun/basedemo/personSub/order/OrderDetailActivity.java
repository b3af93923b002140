/*
 * Shows the detail screen for one order. setUpView reads the order number from the launching
 * intent, works out a default stay range, requests the order detail, and registers for EventBus
 * events. The network result is stored in mDetailBean or mMessage, and the Handler is then sent
 * message 1000 (fill the views with setData) or 1001 (show the error text). The click handlers
 * read mDetailBean to open the payment details, the listing, or the comment screen, or to phone
 * the host after asking for the call permission. A DoneEvent hides the add-comment button, and
 * onDestroy unregisters from EventBus.
 */
package com.sun.basedemo.personSub.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.event.DoneEvent;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.houses.bean.OrderDetailBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.MyDialogUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.tv_status)
    TextView mStatus;
    @BindView(R.id.tv_money)
    TextView mMoney;
    @BindView(R.id.tv_policy)
    TextView mPolicy;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_in_date)
    TextView mInDate;
    @BindView(R.id.tv_out_date)
    TextView mOutDate;
    @BindView(R.id.tv_person)
    TextView mPerson;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.tv_order_id)
    TextView mOrderId;
    @BindView(R.id.tv_order_time)
    TextView mOrderTime;
    @BindView(R.id.tv_add)
    TextView mAdd;

    private OrderDetailActivity mContext;

    /**
     * The order number comes from the intent extra "order_no". It is null if the caller did not
     * supply it.
     */
    private String mOrderNo;

    /**
     * Stays null until a successful response arrives. setData and the click handlers use this null
     * check to decide whether to act.
     */
    private OrderDetailBean mDetailBean;

    /**
     * The error text for message 1001. It comes either from a failed result or from the exception
     * raised by the request.
     */
    private String mMessage;

    /**
     * The stay range passed to the listing screen, in the form today-tomorrow-1, as built by
     * setDateDefault.
     */
    private String mChooseDate;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void setModel() {
        mContext = this;
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.order_detail_title);
        mContext = this;
        mOrderNo = getIntent().getStringExtra("order_no");
        // The date must be set before the request is sent, so that nameClick always has a value
        // even while the data is still loading.
        setDateDefault();
        getData(mOrderNo);
        // Registration happens after the request is sent, so a DoneEvent posted before setUpView
        // runs is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData(String orderNo) {
        // The request shows a progress dialog with the loading text. The result is then handed to
        // the Handler, not applied directly, so the views are updated from the Handler's thread.
        NetworkManager.getInstance().orderDetailService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<OrderDetailBean>>() {
            @Override
            public void onNext(NetworkResult<OrderDetailBean> t) {
                if (t.isSuccess()) {
                    mDetailBean = t.getData();
                    // The data field is set before the message is sent, so setData sees the new
                    // bean when the message is handled.
                    handler.sendEmptyMessage(1000);
                } else {
                    mMessage = t.getMessage();
                    handler.sendEmptyMessage(1001);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1001);
            }
        }, true, mContext.getResources().getString(R.string.loading)), ServiceParameterUtil.getInstance().orderDetailService(orderNo));
    }

    private void setData() {
        if (mDetailBean != null) {
            // Only the status codes 10, 20, 30, 40, 50 and 60 have a text. Any other code leaves
            // mStatus showing whatever it had before.
            switch (mDetailBean.order.bookingStatus) {
                case 10:
                    mStatus.setText(mContext.getResources().getString(R.string.order_status_10));
                    break;
                case 20:
                    mStatus.setText(mContext.getResources().getString(R.string.order_status_20));
                    break;
                case 30:
                    mStatus.setText(mContext.getResources().getString(R.string.order_status_30));
                    break;
                case 40:
                    mStatus.setText(mContext.getResources().getString(R.string.order_status_40));
                    break;
                case 50:
                    mStatus.setText(mContext.getResources().getString(R.string.order_status_50));
                    break;
                case 60:
                    mStatus.setText(mContext.getResources().getString(R.string.order_status_60));
                    break;
            }
            // The currency symbol from resources is placed directly before the amount. For
            // example, a symbol of "¥" and an amount of 300 show "¥300".
            mMoney.setText(mContext.getResources().getString(R.string.RMB) + mDetailBean.order.collectedAmount);
            mName.setText(mDetailBean.order.unit.host.name);
            mInDate.setText(mDetailBean.order.checkInOn);
            mOutDate.setText(mDetailBean.order.checkOutOn);
            String person = "";
            String phone = "";
            // Each guest's name and phone number is placed on its own line, with no newline after
            // the last one. For example, two guests A and B give "A\nB". An empty guest list
            // leaves both fields empty.
            for (int i = 0; i < mDetailBean.order.orderGuests.size(); i++) {
                if (i == mDetailBean.order.orderGuests.size() - 1) {
                    person += mDetailBean.order.orderGuests.get(i).guestName;
                    phone += mDetailBean.order.orderGuests.get(i).phoneNumber;
                } else {
                    person += mDetailBean.order.orderGuests.get(i).guestName + "\n";
                    phone += mDetailBean.order.orderGuests.get(i).phoneNumber + "\n";
                }
            }
            mPerson.setText(person);
            mPhone.setText(phone);
            mOrderId.setText(mDetailBean.order.no);
            mOrderTime.setText(mDetailBean.order.createdOn);
            // The add button is hidden once the order has been evaluated. addCommentSuccess can
            // also hide it later without reloading the order.
            if (mDetailBean.isEvaluate) {
                mAdd.setVisibility(View.GONE);
            } else {
                mAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses mDetailBean, so a tap before the data arrives, or after its request failed, does
     * nothing. The same holds for the other click handlers; the add button shows only with data.
     */
    @OnClick(R.id.iv_phone)
    public void phoneClick() {
        if (mDetailBean == null) {
            return;
        }
        new MyDialogUtil().showDialog(mContext, "", mDetailBean.order.unit.host.contactNumber, mContext.getResources().getString(R.string.person_kefu_cancel), null, mContext.getResources().getString(R.string.person_kefu_call), new MyDialogUtil.RightClickListener() {
            @Override
            public void rightClick() {
                // The permission check comes before callPhone, because ACTION_CALL places the call
                // directly and needs CALL_PHONE. If permission is denied, a toast asks the user to
                // grant it in the settings.
                SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CALL_PHONE, new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permission) {
                        //拨打电话
                        callPhone();
                    }

                    @Override
                    public void onPermissionDenied(Permission permission) {
                        ToastUtil.showToast("请在设置中授权后才能拨打电话");
                    }
                });
            }
        });
    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // Hyphens are removed from the contact number before building the tel: URI. For example,
        // "010-1234" becomes "tel:0101234".
        intent.setData(Uri.parse("tel:" + mDetailBean.order.unit.host.contactNumber.replace("-","")));
        startActivity(intent);
    }

    @OnClick(R.id.tv_pay_detail)
    public void payDetailClick() {
        if (mDetailBean == null) {
            return;
        }
        UIManager.getInstance().showOrderPayDetailActivity(mContext, mDetailBean.order.id, mContext.getResources().getString(R.string.RMB) + mDetailBean.order.collectedAmount);
    }

    @OnClick(R.id.tv_name)
    public void nameClick() {
        if (mDetailBean == null) {
            return;
        }
        // Opens the listing with mChooseDate as the default stay range and the order's unit id.
        UIManager.getInstance().showHousesDetailActivity(mContext, mChooseDate, mDetailBean.order.unitId);
    }

    @OnClick(R.id.tv_add)
    public void addClick() {
        // This handler has no null check of its own and relies on the button being visible only
        // after setData has loaded the data.
        UIManager.getInstance().showCommentAddActivity(mContext, mDetailBean.order.id,mDetailBean.order.unitId);
    }

    /**
     * The Handler is created when the activity is constructed, so it runs on that thread's looper.
     * Messages 1000 and 1001 are the only codes the request callbacks send, and any other code is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    setData();
                    break;
                case 1001:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    private void setDateDefault() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Adds a leading zero to single-digit months and days. For example, month 3 and day 9
        // become "03" and "09", so the date has the form yyyyMMdd.
        String sMonth = month < 10 ? "0" + month : "" + month;
        String sDay = day < 10 ? "0" + day : "" + day;
        // Adding 1 to the day-of-week field moves the calendar to the next calendar day. This also
        // rolls the month and the year, so the second date is always the day after the first.
        calendar.add(Calendar.DAY_OF_WEEK,1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        String sMonth1 = month1 < 10 ? "0" + month1 : "" + month1;
        String sDay1 = day1 < 10 ? "0" + day1 : "" + day1;
        // The result is yyyyMMdd for today, a hyphen, yyyyMMdd for tomorrow, and then "-1".
        mChooseDate = year + sMonth + sDay + "-" + year1 + sMonth1 + sDay1 + "-1";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCommentSuccess(DoneEvent dataBean) {
        // Only a non-null event with isDone set hides the button. Other DoneEvents have no effect.
        // The method runs on the main thread as required for view changes.
        if (dataBean != null && dataBean.isDone) {
            mAdd.setVisibility(View.GONE);
        }
    }

}
