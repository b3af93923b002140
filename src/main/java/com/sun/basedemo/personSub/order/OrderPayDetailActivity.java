/*
 * Shows the fee breakdown of one order: the total comes in as a string extra and is shown as-is,
 * while the line items are fetched by order number. getData's callbacks store either the list or
 * an error text and post a message; the handler then either builds the RecyclerView or toasts the
 * text.
 */
package com.sun.basedemo.personSub.order;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.houses.bean.OrderPayDetailBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.ToastUtil;

import java.util.List;

/**
 * 订单 - 费用明细
 */
public class OrderPayDetailActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.tv_total_money)
    TextView mTotalMoney;
    @BindView(R.id.tv_desc)
    TextView mDesc;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private OrderPayDetailAdapter mAdapter;
    /**
     * Set from a successful response just before message 1000 is posted, and read by setData when
     * that message runs.
     */
    private List<OrderPayDetailBean> mList;
    /**
     * Text toasted by message 1001, taken from either a failed result or the thrown error.
     */
    private String mMessage;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_order_pay_detail);
    }

    @Override
    public void setModel() {
        mContext = this;
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.order_detail_title);

        mContext = this;

        // A missing extra yields order number 0, which is still sent in the request.
        int orderId = getIntent().getIntExtra("order_no", 0);
        // Displayed exactly as the caller passed it, with no formatting.
        String totalMoney = getIntent().getStringExtra("order_total_money");

        mTotalMoney.setText(totalMoney);

        getData(orderId);

    }


    /**
     * 获取数据
     */
    private void getData(int orderId) {
        NetworkManager.getInstance().costDetailService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<List<OrderPayDetailBean>>>() {
            @Override
            public void onNext(NetworkResult<List<OrderPayDetailBean>> networkResult) {
                // A delivered response that reports failure is handled like a network error: its
                // message is toasted and mList stays unset.
                if (networkResult.isSuccess()) {
                    mList = networkResult.getData();
                    handler.sendEmptyMessage(1000);
                } else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1001);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1001);
            }
        }, true, mContext.getResources().getString(R.string.loading)), ServiceParameterUtil.getInstance().orderPayDetailService(orderId));
    }


    /**
     * 设置recycleView
     */
    private void setData() {
        // Runs only after a successful response; a new adapter over mList replaces any earlier
        // one.
        mAdapter = new OrderPayDetailAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    //设置数据
                    setData();
                    break;
                case 1001:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

}
