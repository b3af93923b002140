/*
 * Fetches the facility list from the network and shows it as a four-column grid. setUpView sets
 * the title and starts the request. On a successful result the data goes into mList and an empty
 * message is posted to the handler, which builds the adapter and attaches it. A failed result only
 * shows the server message as a toast, and the error callback does nothing, so in both cases no
 * adapter is set.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.ToastUtil;

import java.util.List;

/**
 * 设施列表页
 */
public class ProviderListActivity extends BaseActivity {
    private ProviderListActivity mContext;
    private List<HousesDetailBean.ProviderBean> mList;
    private ProviderListAdapter mAdapter;
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /**
     * Built while the activity is constructed on the main thread, so setRecycleView runs there.
     * The message's what value is not checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setRecycleView();
        }
    };

    @Override
    public void setContent() {
        setContentView(R.layout.activity_provider_list);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        // Must be set before getData, which hands it to the subscriber and reads the loading
        // string from its resources.
        mContext = this;
        mCenterTitle.setText(R.string.houses_detail_service_facilities);
        getData();
    }

    /**
     * 加载设施列表
     */
    private void getData() {
        NetworkManager.getInstance().housesProvidersService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<List<HousesDetailBean.ProviderBean>>>() {
            @Override
            public void onNext(NetworkResult<List<HousesDetailBean.ProviderBean>> networkResult) {
                if (networkResult.isSuccess()) {
                    mList = networkResult.getData();
                    handler.sendEmptyMessage(1000);
                } else {
                    ToastUtil.showToast(networkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, mContext.getResources().getString(R.string.loading)));
    }

    /**
     * Each call makes a new adapter and layout manager over mList as it is when the message is
     * handled.
     */
    private void setRecycleView() {
        mAdapter = new ProviderListAdapter(mContext, mList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setAdapter(mAdapter);
    }
}
