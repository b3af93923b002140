/*
 * Shows a paged list of orders inside OrderListActivity, with pull-to-refresh and load-more driven
 * by RefreshAndLoadMoreManager. setUpView fixes the type filter, wires the swipe listener and
 * starts the first fetch through getData. Its callbacks only adjust mCurrent and mList and post
 * numbered messages, each list change made before the message that redraws it. The handler turns
 * those messages into UI work: ending a spinner, building the RecyclerView, toasting or notifying
 * the adapter.
 */
package com.sun.basedemo.personSub.order;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseFragment;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.houses.bean.OrderListBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.shswiperefresh.RefreshAndLoadMoreManager;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListFragment2 extends BaseFragment {

    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;
    /**
     * Created only by setRecycleView once a non-empty list arrives; while it is null, getData
     * treats the next response as a first load.
     */
    private OrderListFragment1Adapter mAdapter;
    /**
     * Cast in setUpView, so attaching this fragment to any other activity throws there.
     */
    private OrderListActivity mContext;
    private int mPageSize = 10;
    /**
     * One-based page number; a refresh asks for page 1 and resets it once answered, and onLoadMore
     * bumps it before the request, so a failed or empty load-more must step it back.
     */
    private int mCurrent = 1;
    /**
     * Passed unchanged as the first argument of every order list request; filled once in
     * setUpView.
     */
    private List<Integer> mTypeList;
    /**
     * Replaced outright on a first load; on a refresh it is cleared and then appended to, on
     * load-more only appended to.
     */
    private List<OrderListBean.ListBean> mList;
    private String mMessage;

    @Override
    protected int setContentView() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void setModel() {

    }

    /**
     * The first load passes type 0, which is the only case where the loading dialog is shown (see
     * the type == Constants.DATA_COMMON_LOAD argument below).
     */
    @Override
    public void setUpView() {
        mContext = (OrderListActivity) getActivity();

        mTypeList = new ArrayList<>();
        mTypeList.add(40);
        mTypeList.add(50);
        mTypeList.add(60);

        //设置下拉刷新与上拉加载
        setSwipeRefreshLayout();

        // Requests page mCurrent, which is still 1 here.
        getData(Constants.DATA_COMMON_LOAD);
    }

    private void setSwipeRefreshLayout() {
        RefreshAndLoadMoreManager.getInstance().setSwipeRefreshLayout(mSHSwipeRefreshLayout, new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getData(Constants.DATA_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Bumped before the request so getData asks for the next page, e.g. 2 becomes 3;
                // the callbacks set it back to 2 if page 3 fails or comes back empty.
                mCurrent = mCurrent + 1;
                getData(Constants.DATA_LOAD_MORE);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(int type) {
        // onNext and OnError touch no views themselves; they post handler messages so all view
        // updates happen in handleMessage.
        NetworkManager.getInstance().orderListService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<OrderListBean>>() {
            @Override
            public void onNext(NetworkResult<OrderListBean> networkResult) {
                // Emptying mList here means the merge below refills it instead of appending to
                // stale rows.
                if (type == Constants.DATA_REFRESH) {
                    mCurrent = 1;
                    if (mList != null) {
                        mList.clear();
                    }
                    handler.sendEmptyMessage(1000);
                } else if (type == Constants.DATA_LOAD_MORE) {
                    handler.sendEmptyMessage(1001);
                }
                List<OrderListBean.ListBean> beanList = networkResult.getData().list;
                // A refresh has already set mCurrent to 1, so only an empty load-more page is
                // rolled back here.
                if (beanList.size() <= 0 && mCurrent > 1) {
                    mCurrent = mCurrent - 1;
                }
                // Also taken when an earlier load found no rows and left mAdapter null;
                // setRecycleView then picks between the list and the empty view.
                if (mList == null || mAdapter == null) {
                    mList = beanList;
                    handler.sendEmptyMessage(1002);
                } else {
                    // An empty later page only shows the no-more-data toast and leaves the current
                    // rows on screen; an empty refresh shows the empty view.
                    if (beanList.size() == 0) {
                        handler.sendEmptyMessage(type == Constants.DATA_REFRESH ? 1002 : 1003);
                    } else {
                        mList.addAll(beanList);
                        handler.sendEmptyMessage(1004);
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // On error, the refresh or load-more indicator is still ended so it does not keep
                // spinning; a failed load-more rolls mCurrent back.
                if (type == Constants.DATA_REFRESH) {
                    handler.sendEmptyMessage(1000);
                } else if (type == Constants.DATA_LOAD_MORE) {
                    mCurrent = mCurrent - 1;
                    handler.sendEmptyMessage(1001);
                }
                ToastUtil.showToast(e.getMessage());
            }
        },
                (type == Constants.DATA_COMMON_LOAD),
                mContext.getResources().getString(R.string.loading)
        ), ServiceParameterUtil.getInstance().orderListService(mTypeList, type == Constants.DATA_REFRESH ? 1 : mCurrent, mPageSize));
    }


    /**
     * 设置RecyclerView
     */
    private void setRecycleView() {
        // Each call with rows builds a new adapter and layout manager over mList; an empty or null
        // list hides the swipe layout and shows the empty view instead.
        if (mList != null && mList.size() > 0) {
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mAdapter = new OrderListFragment1Adapter(mContext, mList);
            //创建布局管理
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {
                    //订单列表到订单详情
                    UIManager.getInstance().showOrderDetailActivity(mContext, mList.get(pos).no);
                }
            });
        } else {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_no_data));
            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so posted messages run there
     * in the order they were sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    //下拉刷新
                    RefreshAndLoadMoreManager.getInstance().setRefreshResult(mSHSwipeRefreshLayout, true);
                    break;
                case 1001:
                    //上拉加载
                    RefreshAndLoadMoreManager.getInstance().setLoadMoreResult(mSHSwipeRefreshLayout);
                    break;
                case 1002:
                    //设置recycleView
                    setRecycleView();
                    break;
                case 1003:
                    //没有更多data回调
                    ToastUtil.showToast(mContext.getResources().getString(R.string.no_more_data));
                    break;
                case 1004:
                    //获取更多数据
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1005:
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.showToast(mMessage);
                    break;
                case 1006:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };
}
