/*
 * Shows a paged house list filtered by search text, stay dates and location, with pull-to-refresh,
 * load-more and a per-row collect toggle. Every list load goes through getData, whose callbacks
 * update mList and mCurrent and then post numbered messages to handler. The handler does the UI
 * work: ending spinners, showing toasts, and notifying or rebuilding the adapter through
 * setRecycleView. Filter changes arrive from other screens through onActivityResult, which updates
 * the date or location fields and calls conditionSearch to restart at page 1. The date fields
 * start as today and the next day, and are set before the first request.
 */
package com.sun.basedemo.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseFragment;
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
 * 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_search)
    EditText mEDSearch;
    @BindView(R.id.tv_address)
    TextView mTVAddress;
    @BindView(R.id.tv_date)
    TextView mTVDate;
    /**
     * Shown instead of the refresh layout when a load yields no rows; setRecycleView always
     * toggles the two as a pair.
     */
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;

    /**
     * Stays null until the first non-empty page is shown; onNext appends a load-more only while
     * mList and mAdapter are both non-null, and otherwise replaces the list.
     */
    private HousesGridAdapter mAdapter;

    /**
     * The host activity, cast in setUpView; the fragment must sit in HomeActivity or that cast
     * throws ClassCastException.
     */
    private HomeActivity mContext;
    /**
     * These rows back the item and collection clicks, indexed by adapter position. The list is
     * replaced on first load, refresh or search, and extended with addAll on load-more.
     */
    private List<HousesGridBean.ListBean> mList;
    /**
     * The stay string passed to the detail screen, in the form yyyyMMdd-yyyyMMdd-1 from
     * setDateDefault, or the raw date-screen result after a choice.
     */
    private String mChooseDate;
    /**
     * Toast text handed from the collection callbacks to handler message 1006; it is set before
     * each send.
     */
    private String mMessage;

    private int mPageSize = 10;
    /**
     * The 1-based page index sent with each request. Refresh and searches reset it to 1, and
     * load-more advances it.
     */
    private int mCurrent = 1;

    /**
     * These query filters stay empty until setDateDefault fills the dates, and mLocationId stays
     * empty until an address is chosen.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private String mLocationId = "";

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setModel() {

    }

    @Override
    protected void setUpView() {
        mContext = (HomeActivity) getActivity();
        // The dates must be filled before the first getData, which sends mStartTime and mEndTime.
        setDateDefault();
        setSwipeRefreshLayout();
        // Type 0 is the first load; only type 0 shows the progress dialog, because the
        // ProgressSubscriber flag below is type == Constants.DATA_COMMON_LOAD.
        getData(Constants.DATA_COMMON_LOAD);
    }

    /**
     * 请求刷新
     */
    private void setSwipeRefreshLayout() {
        // Both callbacks reuse getData; the type tells its callbacks which spinner-ending message
        // to post.
        RefreshAndLoadMoreManager.getInstance().setSwipeRefreshLayout(mSHSwipeRefreshLayout,
                new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        //下拉刷新上拉加载
                        mCurrent = 1;
                        getData(Constants.DATA_REFRESH);
                    }

                    @Override
                    public void onLoadMore() {
                        // The page is advanced before the request; if that page comes back empty or
                        // the request fails, mCurrent is stepped back so the next load retries the
                        // same index.
                        mCurrent++;
                        getData(Constants.DATA_LOAD_MORE);
                    }
                });
    }

    /**
     * 数据请求
     *
     * @param type 0默认加载，1下拉刷新，2上拉加载
     */
    private void getData(final int type) {
        // The search box is read when each request is built, so a load-more filters by whatever
        // text the box holds at that moment.
        String name = mEDSearch.getText().toString().trim();
        // The sort predicate and reverse flag are fixed, and every page asks for mPageSize, which
        // is 10 rows.
        String predicate = "";
        boolean reverse = true;
        NetworkManager.getInstance().housesGridService(
                new ProgressSubscriber<>(
                        mContext,
                        new SubscriberOnNextListener<NetworkResult<HousesGridBean>>() {
                            @Override
                            public void onNext(NetworkResult<HousesGridBean> networkResult) {
                                //刷新，加载更多，主动设置刷新结束
                                if (type == Constants.DATA_REFRESH) {
                                    // mList is null before the first load and after
                                    // conditionSearch, hence the check before clearing.
                                    if (null != mList) {
                                        mList.clear();
                                    }
                                    // This ends the pull-down spinner before list message 1002 is
                                    // queued, so the spinner stops even when the new page is
                                    // empty.
                                    handler.sendEmptyMessage(1000);
                                } else if (type == Constants.DATA_LOAD_MORE) {
                                    handler.sendEmptyMessage(1001);
                                }
                                List<HousesGridBean.ListBean> beanList = networkResult.getData().list;
                                // Example: load-more raises mCurrent from 3 to 4, page 4 returns
                                // zero rows, mCurrent drops back to 3, and 1003 shows the no-more
                                // toast; an empty first page leaves mCurrent at 1.
                                if (beanList.size() <= 0) {//最后一页成功回调将mCurrent-1，避免pageIndex错误
                                    if (mCurrent > 1) {
                                        mCurrent--;
                                    }
                                }
                                // A load-more with both list and adapter appends the page; otherwise
                                // the result becomes the list and setRecycleView builds the
                                // adapter, or shows the empty view.
                                if (type == Constants.DATA_LOAD_MORE && null != mList && null != mAdapter) {//上拉加载
                                    if (beanList.size() == 0) {//没有更多数据
                                        handler.sendEmptyMessage(1003);
                                    } else {
                                        mList.addAll(beanList);
                                        handler.sendEmptyMessage(1004);
                                    }
                                } else {//刷新
                                    mList = beanList;
                                    handler.sendEmptyMessage(1002);
                                }
                            }
                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void OnError(Throwable e) {
                                //刷新，加载更多，主动设置刷新结束
                                if (type == Constants.DATA_REFRESH) {
                                    // This stops the refresh spinner only; no 1002 follows, so the
                                    // list view is not rebuilt after a failed refresh.
                                    handler.sendEmptyMessage(1000);
                                } else if (type == Constants.DATA_LOAD_MORE) {
                                    mCurrent--;
                                    handler.sendEmptyMessage(1001);
                                }
                                // Errors show a toast; mList is left unchanged, and a failed
                                // load-more steps mCurrent back to the last page shown.
                                ToastUtil.showToast(e.getMessage());
                            }
                        },
                        type == Constants.DATA_COMMON_LOAD,
                        mContext.getResources().getString(R.string.loading)
                ),
                ServiceParameterUtil.getInstance().housesGridService(name,mStartTime,mEndTime,mLocationId, mCurrent, mPageSize, predicate, reverse)
        );
    }

    /**
     * 设置RecycleView
     */
    private void setRecycleView() {
        // An empty or null list hides the refresh layout entirely, so pull-to-refresh is
        // unavailable until reload or a filter result runs conditionSearch.
        if (null != mList && mList.size() > 0) {
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            // A new adapter and layout manager are installed on each call, replacing any previous
            // ones, and both click listeners are attached again.
            mAdapter = new HousesGridAdapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {
                    // mList is read at click time, so positions refer to the current list,
                    // including rows appended by load-more.
                    UIManager.getInstance().showHousesDetailActivity(mContext, mChooseDate, mList.get(pos).id);
                }
            });
            mAdapter.setCollectionClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {
                    // The stored authorization parameter decides this branch: a digits-only value
                    // sends the user to login instead of calling either collection service.
                    if (TextUtils.isDigitsOnly(ServiceParameterUtil.getInstance().getAuthorizationServiceParameter())){
                        ToastUtil.showToast(R.string.muse_login);
                        UIManager.getInstance().showLoginActivity(mContext);
                    }else if (mList.get(pos).isCollection){
                        collectDeleteHouses(pos, mList.get(pos).id);
                    }else {
                        collectHouses(pos, mList.get(pos).id);
                    }
                }
            });
        } else {
            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 房子收藏
     *
     * @param pos
     * @param id houseId
     */
    private void collectHouses(final int pos, int id) {
        // The progress dialog is always shown for this request, unlike getData, which shows it
        // only on a common load.
        NetworkManager.getInstance().collectAddService(
                new ProgressSubscriber<>(
                        mContext,
                        new SubscriberOnNextListener<NetworkResult<String>>() {
                            @Override
                            public void onNext(NetworkResult<String> networkResult) {
                                // On success the row's flag is flipped locally rather than
                                // reloading the page. Then 1005 redraws the list and falls through
                                // to the toast, while a server refusal or an error only shows a
                                // toast.
                                if (networkResult.isSuccess()) {
                                    mMessage = mContext.getResources().getString(R.string.home_collect_houses_success);
                                    mList.get(pos).isCollection = true;
                                    handler.sendEmptyMessage(1005);
                                } else {
                                    mMessage = networkResult.getMessage();
                                    handler.sendEmptyMessage(1006);
                                }
                            }
                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void OnError(Throwable e) {
                                mMessage = e.getMessage();
                                handler.sendEmptyMessage(1006);
                            }
                        },
                        true,
                        mContext.getResources().getString(R.string.home_collect_houses)
                ),
                ServiceParameterUtil.getInstance().collectHousesService(id, 1)
        );
    }

    /**
     * 删除房子收藏
     *
     * @param pos
     * @param id houseId
     */
    private void collectDeleteHouses(final int pos, int id) {
        // This mirrors collectHouses against the delete service, which takes the bare id instead
        // of a built parameter set; success clears isCollection.
        NetworkManager.getInstance().collectDeleteService(
                new ProgressSubscriber<>(
                        mContext,
                        new SubscriberOnNextListener<NetworkResult<String>>() {
                            @Override
                            public void onNext(NetworkResult<String> networkResult) {
                                if (networkResult.isSuccess()) {
                                    mMessage = mContext.getResources().getString(R.string.home_collect_houses_delete_success);
                                    mList.get(pos).isCollection = false;
                                    handler.sendEmptyMessage(1005);
                                } else {
                                    mMessage = networkResult.getMessage();
                                    handler.sendEmptyMessage(1006);
                                }
                            }
                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void OnError(Throwable e) {
                                mMessage = e.getMessage();
                                handler.sendEmptyMessage(1006);
                            }
                        },
                        true,
                        mContext.getResources().getString(R.string.home_collect_houses_delete)
                ),
                id
        );
    }

    @OnClick(R.id.btn_reload)
    public void reload() {
        // This discards the list and restarts from page 1 with the progress dialog, the same path
        // any filter change takes.
        conditionSearch();
    }

    @OnClick(R.id.btn_search)
    public void searchClick() {
        UIManager.getInstance().showSearchActivity(this, mContext);
    }

    @OnClick(R.id.img_clear)
    public void clearClick() {
        // Only a non-empty box is cleared and queried again, so tapping clear on an empty box
        // sends no request.
        if (!TextUtils.isEmpty(mEDSearch.getText().toString().trim())) {
            mEDSearch.setText("");
            conditionSearch();
        }
    }

    @OnClick(R.id.ll_date)
    public void dateClick() {
        UIManager.getInstance().showChooseDateActivity(this, mContext);
    }


    @OnClick(R.id.ll_address)
    public void addressClick() {
        UIManager.getInstance().showChooseAddressActivity(this, mContext);
    }

    /**
     * 返回页面传值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent skips both the field update and the new search.
        if (null != data) {
            String result = data.getStringExtra("home_result");
            switch (requestCode) {
                case Constants.HOME_SEARCH_RESULT_CODE://搜索
                    mEDSearch.setText(result);
                    break;
                case Constants.HOME_DATE_RESULT_CODE://日期
                    mChooseDate = result;
                    setDate(result);
                    break;
                case Constants.HOME_ADDRESS_RESULT_CODE://地址
                    // The address result is text and id joined by a dash: part 0 is displayed and
                    // part 1 becomes mLocationId; a result without a dash throws
                    // ArrayIndexOutOfBoundsException.
                    String[] resultArr = result.split("-");
                    mLocationId = resultArr[1];
                    mTVAddress.setText(resultArr[0]);
                    break;
                default:
                    break;
            }
            // Any non-null result, even one with an unmatched requestCode, restarts the search
            // from page 1.
            conditionSearch();
        }
    }

    /**
     * 条件搜索
     */
    private void conditionSearch() {
        // Unlike a refresh, which clears the list in place, this drops the reference; either way
        // the common-load result is assigned as the new list.
        if (null != mList) {
            mList = null;
        }
        mCurrent = 1;
        getData(Constants.DATA_COMMON_LOAD);
    }

    /**
     * 设置日期默认当天和第二天
     */
    private void setDateDefault() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1, and single-digit months and days are
        // zero-padded, so 3 becomes "03".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String monthFront = month < 10 ? "0" + month : "" + month;
        String dayFront = day < 10 ? "0" + day : "" + day;
        //第二天
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        int year_s = calendar.get(Calendar.YEAR);
        int month_s = calendar.get(Calendar.MONTH) + 1;
        int day_s = calendar.get(Calendar.DAY_OF_MONTH);
        String monthEnd = month_s < 10 ? "0" + month_s : "" + month_s;
        String dayEnd = day_s < 10 ? "0" + day_s : "" + day_s;
        //显示当天和第二天
        mTVDate.setText(monthFront + "." + dayFront + "-" + monthEnd + "." + dayEnd);
        //请求参数使用
        mChooseDate = year + monthFront + dayFront + "-" + year_s + monthEnd + dayEnd + "-" + "1";
        // mChooseDate uses compact yyyyMMdd parts ending in -1, while the request dates use
        // yyyy-MM-dd; setDate later parses the compact form back.
        mStartTime = year + "-" + monthFront + "-" + dayFront;
        mEndTime = year_s + "-" + monthEnd + "-" + dayEnd;
    }

    /**
     * 设置日期显示
     *
     * @param result
     */
    private void setDate(String result) {
        // This expects at least two dash-separated parts, each starting with yyyyMMdd (characters
        // 0-3 year, 4-5 month, 6-7 day); a shorter part throws StringIndexOutOfBoundsException,
        // and only the first two parts are read.
        String[] resultArr = result.split("-");
        String dateIn = resultArr[0];
        String yearIn = dateIn.substring(0, 4);
        String monthIn = dateIn.substring(4, 6);
        String dayIn = dateIn.substring(6, 8);

        String dateOut = resultArr[1];
        String yearOut = dateOut.substring(0, 4);
        String monthOut = dateOut.substring(4, 6);
        String dayOut = dateOut.substring(6, 8);
        //显示内
        mTVDate.setText(monthIn + "." + dayIn + "-" + monthOut + "." + dayOut);
        //请求参数使用
        mStartTime = yearIn + "-" + monthIn + "-" + dayIn;
        mEndTime = yearOut + "-" + monthOut + "-" + dayOut;
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so every UI
     * update below runs there, whichever thread delivers the network callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1005 has no break, so it notifies the adapter and then shows mMessage exactly as
            // 1006 does.
            switch (msg.what) {
                case 1000://刷新结束
                    RefreshAndLoadMoreManager.getInstance().setRefreshResult(mSHSwipeRefreshLayout, true);
                    break;
                case 1001://加载更多结束
                    RefreshAndLoadMoreManager.getInstance().setLoadMoreResult(mSHSwipeRefreshLayout);
                    break;
                case 1003://没有更多数据
                    ToastUtil.showToast(mContext.getResources().getString(R.string.no_more_data));
                    break;
                case 1004://刷新列表
                    // 1004 is posted only after addAll on an existing adapter, so mAdapter is
                    // non-null here.
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1005://刷新列表并提示
                    mAdapter.notifyDataSetChanged();
                case 1006://提示
                    ToastUtil.showToast(mMessage);
                    break;
                case 1002://设置列表
                    setRecycleView();
                    break;
                default:
                    break;
            }
        }
    };
}
