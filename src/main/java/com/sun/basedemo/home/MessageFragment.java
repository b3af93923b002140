/*
 * Shows the user's messages as a paged, pull-to-refresh list, or a login prompt when no saved user
 * is found. setUpView picks the mode from the stored user string, and later LoginEvent posts
 * switch it. getData asks the network layer for page mCurrent of mPageSize items. Its success and
 * error callbacks adjust mList and mCurrent, then post codes to handler, whose cases update the
 * views. mList is the very list the adapter displays, so a load-more adds to it in place while
 * other loads replace it.
 */
package com.sun.basedemo.home;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseFragment;
import com.sun.basedemo.event.LoginEvent;
import com.sun.basedemo.home.adapter.MessageGridAdapter;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.houses.bean.MessageGridBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.SPUtils;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.shswiperefresh.RefreshAndLoadMoreManager;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.left_icon)
    ImageView mLeftIcon;
    @BindView(R.id.include_view)
    RelativeLayout mIncludeView;
    @BindView(R.id.ll_login)
    LinearLayout mLLLogin;

    private HomeActivity mContext;
    private List<MessageGridBean.ListBean> mList;
    private MessageGridAdapter mAdapter;

    private String mChooseDate;
    private boolean mIsLogin;//是否登陆
    private int mPageSize = 10;
    /**
     * Page numbers start at 1; onLoadMore raises this before the request and getData lowers it
     * again when a page comes back empty or the request fails.
     */
    private int mCurrent = 1;

    @Override
    protected int setContentView() {
        return R.layout.fragment_message;
    }

    @Override
    protected void setModel() {

    }

    @Override
    protected void setUpView() {
        mContext = (HomeActivity) getActivity();
        mLeftIcon.setVisibility(View.GONE);
        mCenterTitle.setText(R.string.app_message);

        // Any non-empty stored user string counts as logged in; its content is not checked here.
        String userBean = SPUtils.getString("sp_user_bean", "");
        mIsLogin = !TextUtils.isEmpty(userBean);
        if (mIsLogin) {
            setCollectionData();
        } else {
            setLogin();
        }
        // Paired with unregister in onDestroy; loginEvent receives posts only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setLogin() {
        mIncludeView.setVisibility(View.GONE);
        mLLLogin.setVisibility(View.VISIBLE);
    }

    private void setCollectionData() {
        mIncludeView.setVisibility(View.VISIBLE);
        mLLLogin.setVisibility(View.GONE);
        // Emptying the current list keeps mAdapter bound to the same object until the next load,
        // from page 1 again, replaces it.
        if (mList != null) {
            mList.clear();
        }
        mCurrent = 1;
        setSwipeRefreshLayout();
        getData(Constants.DATA_COMMON_LOAD);
    }

    private void setSwipeRefreshLayout() {
        // Each callback sets mCurrent before calling getData, because getData reads mCurrent when
        // it builds the request parameters.
        RefreshAndLoadMoreManager.getInstance().setSwipeRefreshLayout(mSHSwipeRefreshLayout, new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mCurrent = 1;
                getData(Constants.DATA_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Example: with page 1 shown, this asks for page 2. If page 2 comes back empty or
                // the request fails, getData puts mCurrent back to 1.
                mCurrent++;
                getData(Constants.DATA_LOAD_MORE);
            }
        });
    }

    private String mMessage;

    /**
     * View updates requested by getData's callbacks run here by code: 1000 ends a refresh, 1001
     * ends a load-more, 1002 rebuilds the list from mList, 1003 shows the no-more-data toast, and
     * 1004 redraws after an append.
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
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1005:
                    // With nothing left to show, a fresh page-1 load is started instead of a
                    // redraw; both paths then toast mMessage.
                    if (mList.size() == 0) {
                        conditionSearch();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showToast(mMessage);
                    break;
                case 1006:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    private void getData(final int type) {
        // The boolean passed to ProgressSubscriber is true only for DATA_COMMON_LOAD, alongside
        // the loading text. The request parameters use mCurrent as it stands at this call.
        NetworkManager.getInstance().messageGridService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<MessageGridBean>>() {
            @Override
            public void onNext(NetworkResult<MessageGridBean> networkResult) {
                // On a refresh the old items are removed and the new page shown in their place, so
                // the list holds page 1 only; mList is still null if the first load failed.
                if (type == Constants.DATA_REFRESH) {
                    if (mList != null) {
                        mList.clear();
                    }
                    handler.sendEmptyMessage(1000);
                } else if (type == Constants.DATA_LOAD_MORE) {
                    handler.sendEmptyMessage(1001);
                }
                List<MessageGridBean.ListBean> list = networkResult.getData().list;
                // An empty page past page 1 steps mCurrent back, so the next load-more asks for
                // the same page again; on page 1 it stays at 1.
                if (list.size() <= 0) {
                    if (mCurrent > 1) {
                        mCurrent--;
                    }
                }
                // A load-more appends its items to the list the adapter already shows. Otherwise
                // the reply list becomes mList and the list view is built from it.
                if (type == Constants.DATA_LOAD_MORE && mList != null && mAdapter != null) {
                    if (list.size() == 0) {
                        handler.sendEmptyMessage(1003);
                    } else {
                        mList.addAll(list);
                        handler.sendEmptyMessage(1004);
                    }
                } else {
                    // A load-more also takes this branch when nothing has been shown yet (mList or
                    // mAdapter null), so its reply is shown as the first list.
                    mList = list;
                    handler.sendEmptyMessage(1002);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failed refresh still stops the spinner, and a failed load-more undoes the
                // mCurrent++ from onLoadMore. A failed plain load changes neither and only shows
                // the error text.
                if (type == Constants.DATA_REFRESH) {
                    handler.sendEmptyMessage(1000);
                } else if (type == Constants.DATA_LOAD_MORE) {
                    mCurrent--;
                    handler.sendEmptyMessage(1001);
                }
                ToastUtil.showToast(e.getMessage());
            }
        }, type == Constants.DATA_COMMON_LOAD, mContext.getResources().getString(R.string.loading)), ServiceParameterUtil.getInstance().messageGridService(mCurrent, mPageSize));
    }

    private void setRecycleView() {
        // A null or empty mList hides the swipe layout and shows the empty view, whose tv_reload
        // button leads back to conditionSearch.
        if (mList != null && mList.size() > 0) {
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // A new adapter is built around mList itself, so later addAll calls on mList followed
            // by notifyDataSetChanged show the added items.
            mAdapter = new MessageGridAdapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View view, int position) {

                }
            });
        } else {
            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_reload})
    public void reload() {
        conditionSearch();
    }

    private void conditionSearch() {
        if (mList != null) {
            // Dropping the reference, rather than clearing the list, leaves the current adapter's
            // items untouched until the reply replaces both through code 1002.
            mList = null;
        }
        mCurrent = 1;
        getData(Constants.DATA_COMMON_LOAD);
    }

    @OnClick({R.id.tv_login})
    public void loginClick() {
        UIManager.getInstance().showLoginActivity(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // A null event is treated like a logout and shows the login prompt.
        if (event != null && event.isLogin) {
            setCollectionData();
        } else {
            setLogin();
        }
    }
}
