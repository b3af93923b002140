/*
 * Shows the signed-in user's collected houses in a paged list, with pull-to-refresh and load-more,
 * or a login panel when no user is stored. getData fetches one page at a time and changes the list
 * and page counter. Its callbacks, and those of the collect and uncollect calls, post numbered
 * messages to the handler, which makes the view changes. setUpView registers the fragment on
 * EventBus and onDestroy unregisters it. In between, each LoginEvent switches between the list and
 * the login panel.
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
import com.sun.basedemo.utils.SPUtils;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.shswiperefresh.RefreshAndLoadMoreManager;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 收藏页面
* */

public class CollectionFragment extends BaseFragment {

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
    @BindView(R.id.include_view)
    RelativeLayout mIncludeView;
    @BindView(R.id.ll_login)
    LinearLayout mLLLogin;

    /**
     * Built only in setRecycleView, when the list is non-empty, so it stays null until then;
     * getData checks for that before appending a page.
     */
    private HousesGridAdapter mAdapter;

    /**
     * The list the adapter shows. Later appends and removals change it in place and are shown
     * through notifyDataSetChanged; it is null before the first load and again after
     * conditionSearch.
     */
    private List<HousesGridBean.ListBean> mList;

    /**
     * Rows asked per page, sent with mCurrent to housesGridService.
     */
    private int mPageSize = 10;
    /**
     * One-based page number of the last page asked for; for example, after two load-mores from a
     * fresh load it is 3.
     */
    private int mCurrent = 1;

    /**
     * The host activity, cast in setUpView; hosting this fragment in any other activity type
     * throws ClassCastException.
     */
    private HomeActivity mContext;

    /**
     * Text set by the collect and uncollect callbacks just before posting 1005 or 1006, and shown
     * by the handler.
     */
    private String mMessage;
    /**
     * Date range passed to the detail screen, built by setDateDefault.
     */
    private String mChooseDate;

    private boolean mIsLogin;

    @Override
    protected int setContentView() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void setModel() {

    }

    @Override
    public void setUpView() {

        // Comes first because every later load and message uses mContext.
        mContext = (HomeActivity) getActivity();

        mLeftIcon.setVisibility(View.GONE);
        mCenterTitle.setText(R.string.app_collection);

        // A non-empty stored "sp_user_bean" is taken as logged in.
        String userBeanStr = SPUtils.getString("sp_user_bean", "");
        mIsLogin = !TextUtils.isEmpty(userBeanStr);

        if(mIsLogin){
           setCollectionData();
        }else{
            setLogin();
        }

        //注册订阅事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register in setUpView so no LoginEvent reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private void setLogin(){

        // Hides the list area and shows the login panel.
        mIncludeView.setVisibility(View.GONE);
        mLLLogin.setVisibility(View.VISIBLE);
    }

    private void setCollectionData(){

        mIncludeView.setVisibility(View.VISIBLE);
        mLLLogin.setVisibility(View.GONE);

        // Clearing rather than nulling keeps the list the adapter already holds until the first
        // load, from page 1 again, replaces it.
        if(mList != null){
            mList.clear();
        }
        // Every fresh load starts from page 1.
        mCurrent = 1;

        // The date range and pull listener are set before the first request so taps and gestures
        // have both ready.
        setDateDefault();
        setSwipeRefreshLayout();

        // A common load passes true for the ProgressSubscriber flag, along with the loading text;
        // refresh and load-more pass false.
        getData(Constants.DATA_COMMON_LOAD);

    }

    private void setSwipeRefreshLayout() {

        // Runs on each setCollectionData, so every LoginEvent hands the same layout a new
        // listener.
        RefreshAndLoadMoreManager.getInstance().setSwipeRefreshLayout(mSHSwipeRefreshLayout,
                new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

                // Refresh restarts paging, so the next load-more asks for page 2.
                mCurrent = 1;

                getData(Constants.DATA_REFRESH);
            }

            @Override
            public void onLoadMore() {

                // Advanced before the request; onNext steps it back if the page comes back empty,
                // OnError if the request fails.
                mCurrent = mCurrent + 1;
                getData(Constants.DATA_LOAD_MORE);
            }
        });
    }

    //type: 0 首次加载，1 下拉刷新，2 加载更多
    private void getData(final int type) {

        //分页获取收藏房源
        NetworkManager.getInstance().housesCollectedService(new ProgressSubscriber<>(mContext,
                new SubscriberOnNextListener<NetworkResult<HousesGridBean>>() {
            // Runs the list changes here but leaves all view changes to the handler through
            // message codes.
            @Override
            public void onNext(NetworkResult<HousesGridBean> networkResult) {

                // Refresh replaces the data, so old rows are dropped and the new page shown in
                // their place; mList is still null if the first load failed.
                if(type == Constants.DATA_REFRESH){

                    if(mList != null){
                        mList.clear();
                    }
                    // 1000 ends the refresh spinner; 1001 below ends the load-more footer.
                    handler.sendEmptyMessage(1000);
                }else if(type == Constants.DATA_LOAD_MORE){

                    handler.sendEmptyMessage(1001);
                }

                List<HousesGridBean.ListBean> list = networkResult.getData().list;
                // Rolls back a page that came back empty. For example, if load-more asked for page
                // 3 and got no rows, mCurrent drops to 2 and the next load-more asks for page 3
                // again; an empty first page leaves it at 1.
                if(list.size() <= 0 && mCurrent > 1){
                    mCurrent = mCurrent -1;
                }

                // Only load-more appends to the shown list. A first load, a refresh, or no adapter
                // yet: the response list becomes the backing list and the view is built again, or
                // the empty view shown.
                if(type != Constants.DATA_LOAD_MORE || mList == null || mAdapter == null){

                    // The response list itself becomes the backing list, so setRecycleView builds
                    // the adapter over this object.
                    mList = list;

                    handler.sendEmptyMessage(1002);
                }else{

                    // An empty appended page leaves the list unchanged and only shows the "no more
                    // data" toast.
                    if(list.size() == 0){
                        handler.sendEmptyMessage(1003);
                    }else{

                        // Appends to the object the adapter already holds, so a notify is enough.
                        mList.addAll(list);
                        handler.sendEmptyMessage(1004);
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

                // A failed refresh stops the spinner, and a failed load-more steps the page back,
                // for example from 3 to 2. A failed first load only shows a toast, leaving the
                // list and views as they were.
                if(type == Constants.DATA_REFRESH){
                    handler.sendEmptyMessage(1000);
                }else if(type == Constants.DATA_LOAD_MORE){
                    mCurrent = mCurrent - 1;
                    handler.sendEmptyMessage(1001);
                }

                ToastUtil.showToast(e.getMessage());
            }
        },type == Constants.DATA_COMMON_LOAD, mContext.getResources().getString(R.string.loading)),
                ServiceParameterUtil.getInstance().housesGridService(mCurrent, mPageSize));

    }


    /**
     * Created with the fragment, on that thread's Looper. Message codes: 1000 ends refresh, 1001
     * ends load-more, 1002 rebuilds the list view, 1003 means no more data, 1004 shows appended
     * rows, 1005 follows a collect change and 1006 shows a failure message.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 1000:
                    // Passes true as the refresh result.
                    RefreshAndLoadMoreManager.getInstance().setRefreshResult(mSHSwipeRefreshLayout,true);
                    break;
                case 1001:
                    RefreshAndLoadMoreManager.getInstance().setLoadMoreResult(mSHSwipeRefreshLayout);
                    break;
                case 1002:

                    // Runs after a first load, a refresh, or a load-more with no adapter yet.
                    setRecycleView();
                    break;
                case 1003:

                    ToastUtil.showToast(mContext.getResources().getString(R.string.no_more_data));
                    break;
                case 1004:

                    mAdapter.notifyDataSetChanged();
                    break;
                case 1005:

                    // After an uncollect removes the last row, paging restarts through
                    // conditionSearch, so the empty view or a new first page shows. Otherwise the
                    // removal or flag change is just redrawn.
                    if(mList.size() == 0){
                        //重新查询

                        conditionSearch();
                    }else{
                        mAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showToast(mMessage);

                    break;
                case 1006:

                    // Shows the server or error message from a failed collect or uncollect.
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    private void setRecycleView() {

        // A null or empty list shows the empty view instead of the list.
        if(mList!= null && mList.size() > 0){
            //显示缺省状态正常数据

            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            // A new adapter is made on each rebuild, over the same mList object the later appends
            // and removals change.
            mAdapter = new HousesGridAdapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {

                    // Opens the detail screen for the tapped row's id with the default date range.
                    UIManager.getInstance().showHousesDetailActivity(mContext,
                            mChooseDate, mList.get(pos).id);
                }
            });

            //取消收藏房源
            mAdapter.setCollectionClickListener(new ItemClickListener() {
                @Override
                public void click(View v, int pos) {

                    // An authorization parameter made only of digits is treated as logged out: a
                    // toast, then the login screen.
                    if(TextUtils.isDigitsOnly(ServiceParameterUtil.getInstance().
                            getAuthorizationServiceParameter())){ //未登录

                        ToastUtil.showToast(R.string.muse_login);
                        UIManager.getInstance().showLoginActivity(mContext);
                    }else{

                        // Only rows marked as collected are removed; taps on other rows do
                        // nothing.
                        if(mList.get(pos).isCollection){
                            //取消收藏

                            collectDeleteHouses(pos, mList.get(pos).id);
                        }
                     }
                }
            });

        }else{
            //显示暂无数据缺省页

            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /*收藏房源*/
    private void collectHouses(final int pos, int houseId) {

        // Adds the house to the collection, passing 1 as the second service argument. On success
        // the row is marked collected and 1005 redraws it; any failure posts 1006 with its
        // message.
        NetworkManager.getInstance().collectAddService(new ProgressSubscriber<>(mContext,
                new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {

                if(networkResult.isSuccess()){
                    //收藏成功

                    mMessage = mContext.getResources().
                            getString(R.string.home_collect_houses_success);

                    // Indexes by the position captured at tap time.
                    mList.get(pos).isCollection = true;
                    handler.sendEmptyMessage(1005);
                }else{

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
        }, true, mContext.getResources().getString(R.string.home_collect_houses)),
                ServiceParameterUtil.getInstance().collectHousesService(houseId, 1));
    }

    /*取消收藏房源*/
    private void collectDeleteHouses(final int pos, int houseId) {

        // Removes the house from the collection by id; the view is updated only through messages
        // 1005 and 1006.
        NetworkManager.getInstance().collectDeleteService(new ProgressSubscriber<>(mContext,
                new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {

                if(networkResult.isSuccess()){
                    //取消收藏成功

                    mMessage = mContext.getResources().
                            getString(R.string.home_collect_houses_delete_success);

                    // Drops the row at the tapped position from the shared list, so message 1005
                    // either redraws or reloads when it was the last one.
                    mList.remove(pos);
                    handler.sendEmptyMessage(1005);
                }else{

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
        }, true, mContext.getResources().getString(R.string.home_collect_houses_delete)),
                houseId);
    }

    @OnClick(R.id.tv_reload)
    public void reload(){

        // Runs when the reload view is clicked.
        conditionSearch();
    }

    private void conditionSearch(){

        // Nulling the list sends the next onNext down the replace branch, which then rebuilds the
        // adapter.
        if(mList != null){
            mList = null;
        }

        mCurrent = 1;
        getData(Constants.DATA_COMMON_LOAD);
    }

    //默认日期：今天到明天，格式 yyyyMMdd-yyyyMMdd-1
    private void setDateDefault() {

        // Builds today and tomorrow as zero-padded parts. For example, month 9 becomes "09" and
        // day 12 stays "12".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        String monthString = "";
        if(month < 10){
            monthString = "0" + month;
        }else{
            monthString = (month +"");
        }

        String dayOfMonthString = "";
        if(dayOfMonth < 10){
            dayOfMonthString = "0" + dayOfMonth;
        }else{
            dayOfMonthString = (dayOfMonth +"");
        }

        // Calendar.add moves one day forward and carries into month and year, so on the last day
        // of month 12, year1 is the next year and month1 is "01".
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth1 = calendar.get(Calendar.DAY_OF_MONTH);

        String monthString1 = "";
        if(month1 < 10){
            monthString1 = "0" + month1;
        }else{
            monthString1 = (month1 +"");
        }

        String dayOfMonthString1 = "";
        if(dayOfMonth1 < 10){
            dayOfMonthString1 = "0" + dayOfMonth1;
        }else{
            dayOfMonthString1 = (dayOfMonth1 +"");
        }

        mChooseDate = year + monthString + dayOfMonthString + "-"+
                year1 + monthString1 + dayOfMonthString1+ "-1";
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view changes run directly. A null event
     * or isLogin false shows the login panel; a login reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event){

        if(event != null && event.isLogin){

            setCollectionData();
        }else{

            setLogin();
        }
    }

    @OnClick(R.id.tv_login)
    public void loginClick(){

        // Opens the login screen; the list reappears when a LoginEvent with isLogin true arrives.
        UIManager.getInstance().showLoginActivity(mContext);
    }

}
