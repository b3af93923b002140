/*
 * Builds an order for one house and submits it. setUpView reads the stay string, house details and
 * total price from the Intent, fills the header and date views, and registers with EventBus.
 * Guests chosen on the picker screen arrive as an OrderGuestsEvent, which replaces mList and
 * rebuilds mSelectedList from the guests' ids. Rows can also be deleted one at a time. Commit
 * sends the house id, both dates and the selected ids to orderService. The reply goes through a
 * Handler that shows a toast and, on success, closes every activity except HomeActivity.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.event.OrderGuestsEvent;
import com.sun.basedemo.home.HomeActivity;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.manager.ScreenManager;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;
import com.sun.basedemo.network.service.person.bean.UserGuestsGridBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.DateUtil;
import com.sun.basedemo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_icon)
    ImageView mIcon;
    @BindView(R.id.tv_desc)
    TextView mDesc;
    @BindView(R.id.tv_price)
    TextView mPrice;
    @BindView(R.id.tv_in_date)
    TextView mInDate;
    @BindView(R.id.tv_in_week)
    TextView mInWeek;
    @BindView(R.id.tv_out_date)
    TextView mOutDate;
    @BindView(R.id.tv_out_week)
    TextView mOutWeek;
    @BindView(R.id.tv_days)
    TextView mDays;
    @BindView(R.id.tv_bottom_price)
    TextView mBottomPrice;

    /**
     * The adapter is recreated on each setRecycleView call over the current mList.
     */
    private OrderGuestsGridAdapter mAdapter;
    private String mDate;
    private HousesDetailBean mHousesDetailBean;
    private String mTotalPrice;
    private String mResultInDate;
    private String mResultOutDate;
    /**
     * Holds the ids of the guests in mList, kept in step on delete. It is passed to the picker and
     * sent with the order.
     */
    private List<Integer> mSelectedList = new ArrayList<>();
    private List<UserGuestsGridBean.ListBean> mList = new ArrayList<>();

    /**
     * Set by the network callback just before a message is sent, and read by the handler for its
     * toast.
     */
    private String mMessage;
    private OrderActivity mContext;
    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity, the main
     * thread. Code 1000 means success and code 1001 means failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000: //提交订单成功
                    ToastUtil.showToast(mMessage);
                    // Pops the whole stack down to HomeActivity, so the detail and order screens
                    // close on success.
                    ScreenManager.getInstance().popAllActivityExcept(HomeActivity.class);
                    break;
                case 1001: //提交订单失败
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    /**
     * 设置界面显示
     */
    @Override
    public void setContent() {
        setContentView(R.layout.activity_order);
    }

    @Override
    public void setModel() {

    }

    /**
     * 设置界面相关 如标题栏
     */
    @Override
    public void setUpView() {
        // mContext must be set before setDate, which reads resources through it.
        mContext = this;
        mCenterTitle.setText(R.string.order_title);
        mDate = getIntent().getStringExtra("order_date");
        mHousesDetailBean = getIntent().getParcelableExtra("order_houses_detail_bean");
        mTotalPrice = getIntent().getStringExtra("order_total_price");

        setDate(mDate);

        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        if (mHousesDetailBean.unitMedias != null && mHousesDetailBean.unitMedias.size() > 0) {
            Glide.with(mContext).load(mHousesDetailBean.unitMedias.get(0)).apply(options).into(mIcon);
        }
        mDesc.setText(mHousesDetailBean.name);
        // The price text is the passed total followed by the houses_detail_night string.
        mPrice.setText(mTotalPrice + mContext.getResources().getString(R.string.houses_detail_night));

        // mList is still empty here, so the guest list starts hidden until an event or later call
        // fills it.
        setRecycleView();

        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setUpView so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //eventbus接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(OrderGuestsEvent event) {
        // An event with an empty or null guest list or selection is ignored, so the current guests
        // stay unchanged.
        if (event.beanList != null && event.beanList.size() > 0 && event.selectedList != null && event.selectedList.size() > 0) {
            if (mList != null) {
                mList.clear();
            }
            if (mSelectedList != null) {
                mSelectedList.clear();
            }
            // mList takes the event's list object itself. mSelectedList is rebuilt from those
            // beans' ids, not copied from event.selectedList.
            mList = event.beanList;
            for (int i = 0; i < mList.size(); i++) {
                mSelectedList.add(mList.get(i).id);
            }
            setRecycleView();
        }
    }

    /**
     * Each date part is cut at fixed offsets: year 0-4, month 4-6, day 6-8. The string therefore
     * needs at least three hyphen-separated parts, and each date part needs at least eight
     * characters. The rebuilt yyyy-MM-dd forms go to DateUtil.getWeekOfOneDay and to the order
     * request, while the screen shows MM.dd.
     */
    private void setDate(String result) {
        //result格式：20200201-20200203-2
        String[] resultArr = result.split("-");

        String dateIn = resultArr[0];
        final String yearIn = dateIn.substring(0, 4);
        final String monthIn = dateIn.substring(4, 6);
        final String dayIn = dateIn.substring(6, 8);
        String dateOut = resultArr[1];

        mInWeek.setText(DateUtil.getWeekOfOneDay(yearIn + "-" + monthIn + "-" + dayIn));
        mResultInDate = yearIn + "-" + monthIn + "-" + dayIn;

        String yearOut = dateOut.substring(0, 4);
        String monthOut = dateOut.substring(4, 6);
        String dayOut = dateOut.substring(6, 8);

        mInDate.setText(monthIn + "." + dayIn);
        mOutDate.setText(monthOut + "." + dayOut);
        mOutWeek.setText(DateUtil.getWeekOfOneDay(yearOut + "-" + monthOut + "-" + dayOut));

        String days = resultArr[2];
        // The third part is parsed as an int for the day-count format, so a non-numeric count
        // throws NumberFormatException.
        mDays.setText(String.format(mContext.getResources().getString(R.string.home_choose_date_days), Integer.parseInt(days)));
        mResultOutDate = yearOut + "-" + monthOut + "-" + dayOut;
    }

    /**
     * With at least one guest, a fresh adapter and LinearLayoutManager are attached and the delete
     * listener is wired. With none, the list is hidden.
     */
    private void setRecycleView() {
        if (mList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter = new OrderGuestsGridAdapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setDeleteClickListener(new ItemClickListener() {
                @Override
                public void click(View view, int pos) {
                    // Integer.valueOf makes this remove the id by value rather than by index. It
                    // must run before mList.remove(pos), because it reads the bean at pos.
                    mSelectedList.remove(Integer.valueOf(mList.get(pos).id));
                    mList.remove(pos);
                    mAdapter.notifyDataSetChanged();

                    // Removing the last guest hides the list, matching setRecycleView's empty
                    // case.
                    if (mList.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_add)
    public void addClick() {
        // Opens the guest picker with the current ids. Its choice comes back later as an
        // OrderGuestsEvent.
        UIManager.getInstance().showUserGuestsGridActivity(mContext, mSelectedList);
    }

    @OnClick(R.id.tv_commit)
    public void commitClick() {
        // An order is sent only with at least one guest. Otherwise the toast_commit_order message
        // is shown.
        if (mSelectedList != null && mSelectedList.size() > 0) {
            commitData();
        } else {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_commit_order));
        }
    }

    private void commitData() {
        // The subscriber gets true and the commit_order text along with the callbacks. The error
        // callback is empty, so only onNext results reach the handler.
        NetworkManager.getInstance().orderService(
                new ProgressSubscriber<>(mContext,
                        new SubscriberOnNextListener<NetworkResult<String>>() {
                            @Override
                            public void onNext(NetworkResult<String> networkResult) {
                                // Both branches set mMessage before sending, because the handler
                                // reads it. Success shows the server's message, and failure shows
                                // the local commit_order_fail text.
                                if (networkResult.isSuccess()) { //提交成功
                                    mMessage = networkResult.getMessage();
                                    handler.sendEmptyMessage(1000);
                                } else {
                                    mMessage = mContext.getResources().getString(R.string.commit_order_fail);
                                    handler.sendEmptyMessage(1001);
                                }
                            }
                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void OnError(Throwable e) {
                            }
                        }, true, mContext.getResources().getString(R.string.commit_order)),
                ServiceParameterUtil.getInstance().orderService(mHousesDetailBean.id
                        , mResultInDate
                        , mResultOutDate
                        , mSelectedList
                        , ""));
    }

}
