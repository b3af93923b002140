/*
 * Loads the country list from the network when the screen is set up, then shows it in a list, or
 * shows an empty view with a reload button. A successful response stores the list and posts
 * message 1000 to a handler, whose handleMessage builds the list; any other response shows the
 * server message as a toast. Tapping a country returns its name and id joined by a dash under the
 * key home_result with HOME_ADDRESS_RESULT_CODE, then finishes the activity. Reload calls getData
 * again, which replaces the list and adapter only when the new request succeeds.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.annotation.SuppressLint;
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
import com.sun.basedemo.homeSub.ChooseAddressAdapter;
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

public class EquipmentListActivity extends BaseActivity {


    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;

    /**
     * The same object as this, set in setUpView before getData needs it as the request's context.
     */
    private EquipmentListActivity mContext;
    /**
     * Replaced by each successful load; the item click reads the tapped country from it by
     * position.
     */
    private List<CountryBean> mList;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_address);
    }

    @Override
    public void setUpView() {
        // mContext is set before getData runs, because getData passes it to the progress
        // subscriber.
        mContext = this;
        mCenterTitle.setText(R.string.home_choose_address_title);
        getData();
    }

    @Override
    public void setModel() {

    }
    //数据源
    private void getData() {
        NetworkManager.getInstance().countriesService(new ProgressSubscriber<NetworkResult<List<CountryBean>>>(mContext, new SubscriberOnNextListener<NetworkResult<List<CountryBean>>>() {
            @Override
            public void onNext(NetworkResult<List<CountryBean>> countryBeanNetworkResult) {
                // Only a success result replaces mList; otherwise the current list stays and the
                // message is shown.
                if (countryBeanNetworkResult.isSuccess()) {
                    mList = countryBeanNetworkResult.getData();
                    // The value 1000 is never read, so any message makes the handler rebuild the
                    // list.
                    handler.sendEmptyMessage(1000);
                } else {
                    ToastUtil.showToast(countryBeanNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, mContext.getResources().getString(R.string.loading)));
    }

    /**
     * Created during activity construction with no looper given, so it uses that thread's looper
     * and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setRecycleView();
        }
    };

    private ChooseAddressAdapter mAdapter;

    //适配器
    private void setRecycleView() {
        // An empty list and a null list both count as no data: the refresh layout is hidden and
        // the empty view is shown.
        if (mList != null && mList.size() > 0) {
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mAdapter = new ChooseAddressAdapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int position) {
                    //返回到上一个界面
                    CountryBean countryBean = mList.get(position);
                    Intent intent = new Intent();
                    // Example: a country named Spain with id 7 returns "Spain-7".
                    intent.putExtra("home_result", countryBean.name + "-" + countryBean.id);
                    setResult(Constants.HOME_ADDRESS_RESULT_CODE, intent);
                    finish();
                }
            });
        } else {
            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }



    @OnClick({R.id.tv_reload})
    public void reload() {
       // The list is only rebuilt when the new request succeeds.
       getData();
    }
}
