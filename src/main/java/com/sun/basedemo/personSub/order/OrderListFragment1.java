/*
 * Shows a paged list of orders for a fixed set of type codes, with pull-to-refresh, load-more and
 * an empty-state view. setUpView builds the type list, registers the refresh callbacks and starts
 * the first load. getData sends the request, and its callbacks update mList and mCurrent. The
 * callbacks then post numbered messages to the handler, which does the view work: stopping
 * spinners, building the adapter, notifying changes or showing toasts. mList is the same list
 * object the adapter reads, so new pages are appended straight into what is on screen.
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

public class OrderListFragment1 extends BaseFragment {
    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;


    /**
     * Type codes sent with every request. setUpView adds the three values.
     */
    private List<Integer> mTypeList;
    private OrderListActivity mContext;
    /**
     * Page size and 1-based page number. mCurrent is raised before each load-more request and
     * lowered again when that page comes back empty or fails, so it keeps naming the last page
     * actually shown.
     */
    private int mPageSize = 10;
    private int mCurrent = 1;
    private OrderListFragment1Adapter mAdapter;
    /**
     * Null until the first reply. That reply's own list becomes mList and is given to the adapter,
     * and later pages are added into it.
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

    @Override
    public void setUpView() {
        // The cast assumes OrderListActivity is the host and fails under any other activity.
        mContext = (OrderListActivity) getActivity();

        mTypeList = new ArrayList<>();
        mTypeList.add(10);
        mTypeList.add(20);
        mTypeList.add(30);

        setSwipeRefreshLayout();

        // DATA_COMMON_LOAD is the only type for which the boolean given to ProgressSubscriber is
        // true.
        getData(Constants.DATA_COMMON_LOAD);
    }

    private void setSwipeRefreshLayout() {
        RefreshAndLoadMoreManager.getInstance().setSwipeRefreshLayout(mSHSwipeRefreshLayout, new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 and resets the counter once it answers; load more asks
                // for the next page.
                getData(Constants.DATA_REFRESH);
            }

            @Override
            public void onLoadMore() {
                mCurrent++;
                getData(Constants.DATA_LOAD_MORE);
            }
        });
    }

    /**
     * The handler is built with no Looper argument, so it runs on the thread that constructs the
     * fragment. Codes: 1000 and 1001 stop the refresh and load-more indicators; 1002 rebuilds the
     * list or the empty view; 1003 says there is no more data; 1004 and 1005 refresh the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1000:
                    // refresh
                    RefreshAndLoadMoreManager.getInstance().setRefreshResult(mSHSwipeRefreshLayout, true);
                    break;
                case 1001:
                    // load more
                    RefreshAndLoadMoreManager.getInstance().setLoadMoreResult(mSHSwipeRefreshLayout);
                    break;
                case 1002:
                    setRecycleView();
                    break;
                case 1003:
                    ToastUtil.showToast(mContext.getResources().getString(R.string.no_more_data));
                    break;
                case 1004:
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

    /**
     * type decides which page is requested and how the reply is merged. DATA_REFRESH always asks
     * for page 1, and every other type asks for mCurrent.
     */
    private void getData(final int type) {
        NetworkManager.getInstance().orderListService(
                new ProgressSubscriber<NetworkResult<OrderListBean>>(mContext, new SubscriberOnNextListener<NetworkResult<OrderListBean>>() {
                    @Override
                    public void onNext(NetworkResult<OrderListBean> networkResult) {
                        // A refresh clears the rows before the new page is merged, so the reply
                        // replaces the list rather than extending it. mList stays the same object,
                        // so the adapter keeps reading it.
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

                        // An empty page beyond the first undoes the increment made in onLoadMore.
                        // For example, with mCurrent at 3 and no rows, it drops back to 2, and the
                        // next load more asks for page 3 again.
                        if (beanList.size() <= 0 && mCurrent > 1) {
                            mCurrent--;
                        }

                        // When both mList and mAdapter exist, new rows are appended and a notify
                        // is enough. Otherwise this is the first reply, or the first page was
                        // empty and no adapter was built, and setRecycleView chooses between the
                        // list and the empty view.
                        if (mList != null && mAdapter != null) {
                            if (beanList.size() == 0) {
                                // An empty refresh shows the empty view instead.
                                handler.sendEmptyMessage(type == Constants.DATA_REFRESH ? 1002 : 1003);
                            } else {
                                mList.addAll(beanList);
                                handler.sendEmptyMessage(1004);
                            }
                        } else {
                            // Takes the reply's list object itself, so later addAll calls write
                            // into it.
                            mList = beanList;
                            handler.sendEmptyMessage(1002);
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable throwable) {
                        // The refresh or load-more spinner must be stopped on failure too, or it
                        // keeps spinning; a failed load more asks for the same page next time.
                        if (type == Constants.DATA_REFRESH) {
                            handler.sendEmptyMessage(1000);
                        } else if (type == Constants.DATA_LOAD_MORE) {
                            mCurrent--;
                            handler.sendEmptyMessage(1001);
                        }

                        ToastUtil.showToast(throwable.getMessage());
                    }
                }, type == Constants.DATA_COMMON_LOAD, mContext.getResources().getString(R.string.loading)),
                ServiceParameterUtil.getInstance().orderListService(mTypeList, type == Constants.DATA_REFRESH ? 1 : mCurrent, mPageSize));
    }

    /**
     * Runs for the first data and for an empty refresh. With rows, it creates a new adapter over
     * mList with a fresh layout manager and hides the empty view. With no rows, it shows a toast
     * and hides the refresh layout in favour of the empty view.
     */
    private void setRecycleView(){
        if (mList != null && mList.size() > 0) {
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            mAdapter = new OrderListFragment1Adapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View view, int pos) {
                    // pos indexes mList, which is the same list the adapter displays.
                    UIManager.getInstance().showOrderDetailActivity(mContext, mList.get(pos).no);
                }
            });
        } else {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_no_data));

            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
