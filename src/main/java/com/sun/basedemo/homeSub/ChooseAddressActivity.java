/*
 * Fetches a list of countries from the server, shows it, and returns the tapped one to the calling
 * screen. setUpView sets the title and calls getData, which asks NetworkManager for countries
 * through a ProgressSubscriber showing a loading text. On a success result the list is stored in
 * mList and a message is posted to the handler, which builds the list view in setRecycleView; a
 * failure result shows the server's message as a toast. When the list is null or empty the empty
 * view replaces the refresh layout, and its reload button calls getData again. Tapping a row sets
 * result HOME_ADDRESS_RESULT_CODE with extra "home_result" and finishes.
 */
package com.sun.basedemo.homeSub;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.CountryBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.List;

public class ChooseAddressActivity extends BaseActivity {

    /**
     * Set in setUpView before getData runs, since getData, the adapter and the layout manager all
     * use it.
     */
    private ChooseAddressActivity mContext;

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;

    private List<CountryBean>mList;
    private ChooseAddressAdapter mAdapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_address);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.home_choose_address_title);
        getData();
    }

    private void getData() {
        NetworkManager.getInstance().countriesService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<List<CountryBean>>>() {
            @Override
            public void onNext(NetworkResult<List<CountryBean>> networkResult) {
                if (networkResult.isSuccess()) {
                    // mList is replaced only on success, so a failed reload leaves the previous
                    // list in place.
                    mList = networkResult.getData();
                    // The view work is handed to the handler; its handleMessage ignores the what
                    // value, so 1000 just triggers setRecycleView.
                    handler.sendEmptyMessage(1000);
                }else {
                    ToastUtil.showToast(networkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        },true,mContext.getResources().getString(R.string.loading)));
    }

    /**
     * Created with the activity on the main thread, so handleMessage, and with it setRecycleView,
     * runs on that thread's looper.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setRecycleView();
        }
    };

    private void setRecycleView() {
        // A null list and an empty list both lead to the empty view with its reload button.
        if (mList!=null&&mList.size()>0){
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Each call builds a new adapter and layout manager, so a successful reload replaces
            // the whole list.
            mAdapter = new ChooseAddressAdapter(mContext,mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            //点击回调
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {
                    // pos indexes the same mList the adapter was built from.
                    CountryBean bean = mList.get(pos);
                    Intent intent = new Intent();
                    // The result is name and id joined by a dash, e.g. a country named A with id 7
                    // gives "A-7".
                    intent.putExtra("home_result",bean.name+"-"+bean.id);
                    setResult(Constants.HOME_ADDRESS_RESULT_CODE,intent);
                    finish();
                }
            });
        }else {
            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the empty view's reload text; runs the same request as the first load.
     */
    @OnClick(R.id.tv_reload)
    public void reload(){
        getData();
    }

}
