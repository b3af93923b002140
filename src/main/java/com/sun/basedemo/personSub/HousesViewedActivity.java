/*
 * Shows the houses the user has viewed as a paged list with pull-to-refresh and load-more, and
 * lets each row be added to or removed from the favourites. Network callbacks only update the
 * list, the page counter and mMessage, then post a numbered message; the Handler does the screen
 * work for each code. The adapter shares mList itself, so refresh and load-more change that list
 * in place and only need a notify. A null mList instead makes the next result build a new adapter
 * or show the empty view. Row clicks open the house detail with a date range built once by
 * setDateDefault.
 */
package com.sun.basedemo.personSub;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.home.adapter.HousesGridAdapter;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.houses.bean.HousesGridBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.shswiperefresh.RefreshAndLoadMoreManager;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.Calendar;
import java.util.List;

/**
 * 房屋租售，浏览历史
 */
public class HousesViewedActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView mLeftIcon;
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;
    private HousesGridAdapter mAdapter;
    private HousesViewedActivity mContext;
    /**
     * mCurrent is the 1-based page last requested and is read by getData when the request is
     * built; mPageSize rows are asked for per page.
     */
    private int mPageSize = 10, mCurrent = 1;
    /**
     * Null until the first page arrives and again after conditionSearch; while non-null it is the
     * very list the adapter displays.
     */
    private List<HousesGridBean.ListBean> mList;
    private String mChooseDate;
    /**
     * Text handed from a network callback to the Handler; each new result overwrites it before its
     * message is posted.
     */
    private String mMessage;
    /**
     * Created as a field, this Handler is tied to the thread constructing the activity, so its
     * cases run there in the order the messages were sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1006:
                    // 1006: a favourite request failed or was refused; only its message is shown.
                    ToastUtil.showToast(mMessage);
                    break;
                case 1005:
                    // A favourite change redraws the rows, which stay in the history; an empty list
                    // fetches its first page again, which can then switch to the empty view.
                    if (mList.size() == 0) {
                        conditionSearch();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showToast(mMessage);
                    break;
                case 1000:
                    // 1000 ends the pull-to-refresh animation after a refresh either succeeds or
                    // fails.
                    RefreshAndLoadMoreManager.getInstance().setRefreshResult(mSHSwipeRefreshLayout, true);
                    break;
                case 1002:
                    // 1002 builds the adapter from mList, or shows the empty view when mList is
                    // null or empty.
                    setRecycleView();
                    break;
                case 1003:
                    ToastUtil.showToast(mContext.getResources().getString(R.string.no_more_data));
                    break;
                case 1004:
                    // 1004 is only sent when mAdapter already exists, so this notify cannot run
                    // before setRecycleView.
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1001:
                    RefreshAndLoadMoreManager.getInstance().setLoadMoreResult(mSHSwipeRefreshLayout);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setContent() {
        setContentView(R.layout.activity_houses_viewed);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = HousesViewedActivity.this;
        mCenterTitle.setText(R.string.person_my_scan);
        setDateDefault();
        setSwipeRefreshLayout();
        // The first load uses DATA_COMMON_LOAD, the same type conditionSearch uses later.
        getData(Constants.DATA_COMMON_LOAD);
    }

    private void setSwipeRefreshLayout() {
        RefreshAndLoadMoreManager.getInstance().setSwipeRefreshLayout(mSHSwipeRefreshLayout, new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from page 1.
                mCurrent = 1;
                getData(Constants.DATA_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request; onNext moves it back down if that
                // page comes back empty, OnError if the request fails.
                mCurrent++;
                getData(Constants.DATA_LOAD_MORE);
            }
        });
    }

    private void getData(final int type) {
        // The page and page size are read here, when the request is built, so mCurrent must
        // already hold the wanted page.
        NetworkManager.getInstance().housesViewedService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HousesGridBean>>() {
                    @Override
                    public void onNext(NetworkResult<HousesGridBean> baseResult) {
                        /**
                         * 停止刷新或者加载更多
                         */
                        if (type == Constants.DATA_REFRESH) {
                            // A refresh empties the list in place, so the adapter keeps the same
                            // list object and only gets a notify; an empty page shows the empty view.
                            if (mList != null) {
                                mList.clear();
                            }
                            // The refresh animation stops even if the new page turns out empty.
                            handler.sendEmptyMessage(1000);
                        } else if (type == Constants.DATA_LOAD_MORE) {
                            handler.sendEmptyMessage(1001);
                        }
                        List<HousesGridBean.ListBean> list = baseResult.getData().list;
                        if (list.size() <= 0) {
                            // Undo a load-more step that found nothing: an empty page 3 sets
                            // mCurrent back to 2, so the next load-more asks for page 3 again;
                            // page 1 is never lowered.
                            if (mCurrent > 1) {
                                mCurrent--;
                            }
                        }
                        // First result, or first after conditionSearch: the returned list itself
                        // becomes mList, and 1002 chooses between the list and the empty view, so
                        // an empty first page shows the empty view.
                        if (mList == null || mAdapter == null) {
                            mList = list;
                            handler.sendEmptyMessage(1002);
                        } else {
                            if (list.size() == 0) {
                                // After a refresh mList was cleared above, so an empty page means
                                // an empty history and 1002 shows the empty view; after load-more
                                // it only toasts that there is no more data.
                                handler.sendEmptyMessage(type == Constants.DATA_REFRESH ? 1002 : 1003);
                            } else {
                                // Appends to the shared list; after a refresh this refills the
                                // list that was just cleared.
                                mList.addAll(list);
                                handler.sendEmptyMessage(1004);
                            }
                        }
                    }
                }
                , new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        /**
                         * 停止刷新或者加载更多
                         */
                        if (type == Constants.DATA_REFRESH) {
                            // A failed refresh keeps the old rows and only stops the animation.
                            handler.sendEmptyMessage(1000);
                        } else if (type == Constants.DATA_LOAD_MORE) {
                            // Undo the increment made in onLoadMore: a failed request for page 3
                            // leaves mCurrent at 2.
                            mCurrent--;
                            handler.sendEmptyMessage(1001);
                        }
                        ToastUtil.showToast(e.getMessage());
                    }
                }, type == Constants.DATA_COMMON_LOAD, mContext.getResources().getString(R.string.loading))
                , ServiceParameterUtil.getInstance().housesGridService(mCurrent, mPageSize));
    }

    private void setRecycleView() {
        // Runs on every 1002, each time creating a new adapter and layout manager over the current
        // mList.
        if (mList != null && mList.size() > 0) {
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            /**
             * 列表
             */
            mAdapter = new HousesGridAdapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {
                    //房屋租售，房屋详情
                    UIManager.getInstance().showHousesDetailActivity(mContext, mChooseDate, mList.get(pos).id);
                }
            });
            mAdapter.setCollectionClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {
                    //收藏OR取消收藏
                    if (TextUtils.isDigitsOnly(ServiceParameterUtil.getInstance().getAuthorizationServiceParameter())) {
                        ToastUtil.showToast(R.string.muse_login);
                        //跳转登录注册页面
                        UIManager.getInstance().showLoginActivity(mContext);
                    } else {
                        // The row's current isCollection flag chooses between removing and adding
                        // the favourite.
                        if (mList.get(pos).isCollection) {
                            //取消收藏
                            collectDeleteHouses(pos, mList.get(pos).id);
                        } else {
                            //收藏
                            collectHouses(pos, mList.get(pos).id);
                        }
                    }
                }
            });
        } else {
            // Also reached after a refresh or reload that returned no rows; the list area is
            // hidden and the empty view is shown instead.
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_no_data));
            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    //添加收藏
    private void collectHouses(final int pos, int id) {
        NetworkManager.getInstance().collectAddService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
                    @Override
                    public void onNext(NetworkResult<String> networkResult) {
                        if (networkResult.isSuccess()) {
                            mMessage = mContext.getResources().getString(R.string.home_collect_houses_success);
                            // The flag changes only on success and the row redraw is left to case
                            // 1005; pos is the position captured when the request started.
                            mList.get(pos).isCollection = true;
                            handler.sendEmptyMessage(1005);
                        } else {
                            // A refused request keeps the flag unchanged and shows the returned
                            // message.
                            mMessage = networkResult.getMessage();
                            handler.sendEmptyMessage(1006);
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        mMessage = e.getMessage();
                        handler.sendEmptyMessage(1006);
                    }
                }, true, mContext.getResources().getString(R.string.home_collect_houses))
                , ServiceParameterUtil.getInstance().collectHousesService(id, 1));
    }

    //删除收藏
    private void collectDeleteHouses(final int pos, int id) {
        NetworkManager.getInstance().collectDeleteService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
                    @Override
                    public void onNext(NetworkResult<String> networkResult) {
                        if (networkResult.isSuccess()) {
                            mMessage = mContext.getResources().getString(R.string.home_collect_houses_delete_success);
                            // The house stays in the history; only its heart is cleared.
                            mList.get(pos).isCollection = false;
                            handler.sendEmptyMessage(1005);
                        } else {
                            mMessage = networkResult.getMessage();
                            handler.sendEmptyMessage(1006);
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        mMessage = e.getMessage();
                        handler.sendEmptyMessage(1006);
                    }
                }, true, mContext.getResources().getString(R.string.home_collect_houses_delete))
                , id);
    }

    /**
     * “重新加载”的点击
     */
    @OnClick(R.id.btn_reload)
    public void reload() {
        // Reload drops the current rows and starts again from page 1 with the common-load request
        // type.
        conditionSearch();
    }

    /**
     * 条件查询
     */
    private void conditionSearch() {
        //清空原来的数据
        if (mList != null) {
            // Setting mList to null, while the old adapter still holds the old list, routes the
            // next result through 1002 so a new adapter is built.
            mList = null;
        }
        mCurrent = 1;
        getData(Constants.DATA_COMMON_LOAD);
    }

    private void setDateDefault() {
        // Builds the date range used for the detail screen: today and tomorrow, each as year plus
        // two-digit month and day, joined by hyphens with a trailing -1.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added; a month of 3 then becomes "03" below.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        String monthStr = "", dayStr = "";
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = "" + month;
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        // Adding one to DAY_OF_WEEK moves to the next day; Calendar.add carries into the month and
        // year, so the last day of a month rolls into the 1st of the next.
        cal.add(Calendar.DAY_OF_WEEK, 1);
        int year1 = cal.get(Calendar.YEAR);
        int month1 = cal.get(Calendar.MONTH) + 1;
        int day1 = cal.get(Calendar.DATE);
        String monthStr1 = "", dayStr1 = "";
        if (month1 < 10) {
            monthStr1 = "0" + month1;
        } else {
            monthStr1 = "" + month1;
        }
        if (day1 < 10) {
            dayStr1 = "0" + day1;
        } else {
            dayStr1 = "" + day1;
        }
        mChooseDate = year + monthStr + dayStr + "-" + year1 + monthStr1 + dayStr1 + "-1";
    }
}
