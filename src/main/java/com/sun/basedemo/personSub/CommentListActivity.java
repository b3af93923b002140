/*
 * Lists comments in pages of ten, either for one house, whose id comes from the houses_id extra,
 * or from the reviews grid service when that id is -1. getData sends the request. Its success and
 * error callbacks post numbered messages to handler, which ends the refresh or load-more
 * indicator, builds the list through setRecycleView, shows toasts or notifies the adapter. mList
 * and mCurrent are shared by pull-to-refresh, load-more and reload: refresh and reload reset the
 * page to 1, and load-more advances it, stepping back when a page comes back empty or fails.
 */
package com.sun.basedemo.personSub;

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
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.shswiperefresh.RefreshAndLoadMoreManager;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.List;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    private CommentListActivity mContext;

    private CommentListAdapter mAdapter;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private List<CommentListBean.ListBean> mList;

    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;

    //SwipeRefreshLayout
    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;

    /**
     * Pages start at 1. mCurrent names the page of the next request or of the latest page loaded.
     */
    private int mPageSize = 10;
    private int mCurrent = 1;
    private String mMessage;

    /**
     * Chooses between the two services in getData and is passed to the per-house service as its
     * id.
     */
    private int mHousesId;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_comment_list);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.person_comment_list);
        // A missing extra yields 0, which takes the per-house branch with id 0; only -1 selects
        // the grid service.
        mHousesId = getIntent().getIntExtra("houses_id", 0);

        setSwipeRefreshLayout();
        // Only DATA_COMMON_LOAD makes the boolean passed to ProgressSubscriber true. Refresh and
        // load-more pass false.
        getData(Constants.DATA_COMMON_LOAD);
    }

    private void setSwipeRefreshLayout() {
        RefreshAndLoadMoreManager.getInstance().setSwipeRefreshLayout(mSHSwipeRefreshLayout, new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
            //刷新事件监听
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; the success callback clears mList before the new
                // page is added.
                mCurrent = 1;
                getData(Constants.DATA_REFRESH);
            }

            //上拉加载事件监听
            @Override
            public void onLoadMore() {
                // 在这里实现上拉加载, 请求下一页的数据集合
                mCurrent = mCurrent + 1;
                // The page moves forward before the request so the parameters carry the next page
                // number. The callbacks step it back if that page is empty or the request fails.
                getData(Constants.DATA_LOAD_MORE);
            }
        });
    }

    private void getData(int type) {
        // Both branches use the same callback logic; they differ in the service called and in
        // whether mHousesId is passed.
        if (mHousesId == -1) {
            NetworkManager.getInstance().reviewsGridService(new ProgressSubscriber<>(mContext,
                            new SubscriberOnNextListener<NetworkResult<CommentListBean>>() {
                                @Override
                                public void onNext(NetworkResult<CommentListBean> networkResult) {
                                    // type为1时刷新结束，为2时加载更多结束
                                    if (type == Constants.DATA_REFRESH) {
                                        // The list is emptied in place rather than replaced, so
                                        // the same list object is refilled by the addAll below.
                                        if (mList != null) {
                                            mList.clear();
                                        }
                                        handler.sendEmptyMessage(1000);
                                    } else if (type == Constants.DATA_LOAD_MORE) {
                                        handler.sendEmptyMessage(1001);
                                    }

                                    // getData() and its list are dereferenced without checks, so a
                                    // success result must carry a list.
                                    List<CommentListBean.ListBean> list = networkResult.getData().list;

                                    // Example: load-more moves mCurrent from 3 to 4; an empty page
                                    // 4 puts it back to 3, so the next pull asks for page 4 again.
                                    if (list.size() <= 0 && mCurrent > 1) {
                                        mCurrent = mCurrent - 1;
                                    }

                                    // The first response, or any after reload nulls mList, builds
                                    // the adapter through 1002. Later ones append and notify; an
                                    // empty refresh shows the empty view through 1002.
                                    if (mList != null && mAdapter != null) {
                                        if (list.size() == 0) {
                                            // Load-more, the only other type that reaches here
                                            // with an adapter present, gets 1003, a no-more-data
                                            // toast, and the list stays unchanged.
                                            handler.sendEmptyMessage(type == Constants.DATA_REFRESH ? 1002 : 1003);
                                        } else {
                                            mList.addAll(list);
                                            handler.sendEmptyMessage(1004);
                                        }
                                    } else {
                                        // The response list itself becomes mList. If an adapter
                                        // survives from before a reload, setRecycleView replaces
                                        // it with a new one over this list.
                                        mList = list;
                                        handler.sendEmptyMessage(1002);
                                    }
                                }
                            },

                            new SubscriberOnErrorListener() {
                                @Override
                                public void OnError(Throwable e) {
                                    // type为1时刷新结束，为2时加载更多结束
                                    if (type == Constants.DATA_REFRESH) {
                                        handler.sendEmptyMessage(1000);
                                    } else if (type == Constants.DATA_LOAD_MORE) {
                                        // A failed load-more undoes the page advance. A failed
                                        // refresh needs no undo because mCurrent was already set
                                        // to 1.
                                        mCurrent = mCurrent - 1;
                                        handler.sendEmptyMessage(1001);
                                    }
                                    // The error's message is toasted for every load type,
                                    // including the first load.
                                    ToastUtil.showToast(e.getMessage());
                                }
                            },
                            type == Constants.DATA_COMMON_LOAD,
                            mContext.getResources().getString(R.string.loading)),
                    ServiceParameterUtil.getInstance().housesReviewsPostService(mCurrent, mPageSize));
        } else {
            // Same flow as the grid branch above, with mHousesId passed to the per-house service
            // ahead of the paging parameters.
            NetworkManager.getInstance().housesReviewsPostService(new ProgressSubscriber<>(mContext,
                    new SubscriberOnNextListener<NetworkResult<CommentListBean>>() {
                        @Override
                        public void onNext(NetworkResult<CommentListBean> networkResult) {
                            // type为1时刷新结束，为2时加载更多结束
                            if (type == Constants.DATA_REFRESH) {
                                if (mList != null) {
                                    mList.clear();
                                }
                                handler.sendEmptyMessage(1000);
                            } else if (type == Constants.DATA_LOAD_MORE) {
                                handler.sendEmptyMessage(1001);
                            }

                            List<CommentListBean.ListBean> list = networkResult.getData().list;

                            if (list.size() <= 0 && mCurrent > 1) {
                                mCurrent = mCurrent - 1;
                            }

                            if (mList != null && mAdapter != null) {
                                if (list.size() == 0) {
                                    handler.sendEmptyMessage(type == Constants.DATA_REFRESH ? 1002 : 1003);
                                } else {
                                    mList.addAll(list);
                                    handler.sendEmptyMessage(1004);
                                }
                            } else {
                                mList = list;
                                handler.sendEmptyMessage(1002);
                            }
                        }
                    },

                    new SubscriberOnErrorListener() {
                        @Override
                        public void OnError(Throwable e) {
                            // type为1时刷新结束，为2时加载更多结束
                            if (type == Constants.DATA_REFRESH) {
                                handler.sendEmptyMessage(1000);
                            } else if (type == Constants.DATA_LOAD_MORE) {
                                mCurrent = mCurrent - 1;
                                handler.sendEmptyMessage(1001);
                            }
                            ToastUtil.showToast(e.getMessage());
                        }
                    },
                    type == Constants.DATA_COMMON_LOAD,
                    mContext.getResources().getString(R.string.loading)),
                    mHousesId,
                    ServiceParameterUtil.getInstance().housesReviewsPostService(mCurrent, mPageSize));
        }
    }

    private void setRecycleView() {
        // For a null or empty list, the refresh layout is hidden and the empty view shown. The
        // list comes back only when a later 1002 arrives with data.
        if (mList != null && mList.size() > 0) {
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            // Each call makes a new adapter and layout manager, so data arriving after a reload
            // discards the previous adapter.
            mAdapter = new CommentListAdapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {
                    // The clicked item is read from mList as it stands at click time, using the
                    // adapter position.
                    UIManager.getInstance().showCommentDetailActivity(mContext, mList.get(pos));
                }
            });
        } else {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_no_data));
            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A Handler made without a Looper binds to the creating thread's looper, here the main thread
     * that constructs the activity, so work posted from the network callbacks touches views on
     * that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    RefreshAndLoadMoreManager.getInstance().setRefreshResult(mSHSwipeRefreshLayout, true);
                    break;

                case 1001:
                    RefreshAndLoadMoreManager.getInstance().setLoadMoreResult(mSHSwipeRefreshLayout);
                    break;

                case 1002:
                    setRecycleView();
                    break;

                case 1003:
                    ToastUtil.showToast(mContext.getResources().getString(R.string.no_more_data));
                    break;

                case 1004:
                    // Used after addAll has added a non-empty page to the existing mList.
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

    @OnClick({R.id.tv_reload})
    public void reload() {
        conditionSearch();
    }

    private void conditionSearch() {
        // Nulling mList sends the next success into the branch that assigns the new list and
        // rebuilds through 1002.
        if (mList != null) {
            mList = null;
        }
        // Reload always starts over from page 1 with the first-load type.
        mCurrent = 1;
        getData(Constants.DATA_COMMON_LOAD);
    }
}
