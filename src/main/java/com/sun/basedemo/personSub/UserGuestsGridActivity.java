/*
 * Shows the user's guests as a paged list with pull-to-refresh and load-more. When the page is
 * opened with a list of selected ids, it also lets the user toggle selections and confirm them.
 * Each onResume resets to page 1 and reloads, so changes made on the edit page show on return.
 * getData asks for page mCurrent of mPageSize items; its callbacks update mList and mCurrent and
 * post numbered messages to the handler, which ends the refresh or load-more, rebuilds the adapter
 * and empty view, redraws rows or shows toasts. Confirming posts an EventBus event with the chosen
 * guests and closes the page.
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
import com.sun.basedemo.event.OrderGuestsEvent;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.person.bean.UserGuestsGridBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.shswiperefresh.RefreshAndLoadMoreManager;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 租客管理页面
 */
public class UserGuestsGridActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sh_swipe_refresh_layout)
    SHSwipeRefreshLayout mSHSwipeRefreshLayout;
    @BindView(R.id.tv_add)
    TextView mAdd;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;

    private UserGuestsGridActivity mContext;
    /**
     * All pages loaded so far, in order; null means the next response starts a new list and
     * rebuilds the adapter.
     */
    private List<UserGuestsGridBean.ListBean> mList;
    private UserGuestsGridAdapter mAdapter;
    /**
     * Page size and current page number, which starts at 1; load-more moves mCurrent forward
     * before the request and moves it back when that page fails or comes back empty.
     */
    private int mPageSize = 10;
    private int mCurrent = 1;
    /**
     * Ids of the selected guests, taken from the intent; null means selection mode is off and the
     * confirm text stays hidden.
     */
    private ArrayList<Integer> mSelectedList;
    private String mMessage;

    /**
     * Codes 1000 and 1001 end a refresh or a load-more, 1002 rebuilds the list view, 1003 reports
     * that no more data exists, and 1004 and 1005 redraw the rows, 1005 also showing mMessage as
     * 1006 does.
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
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.showToast(mMessage);
                    break;
                case 1006:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    @Override
    public void setContent() {
        setContentView(R.layout.activity_tenant);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.person_tenant);
        mSelectedList = getIntent().getIntegerArrayListExtra("guests_selected_data");
        if (mSelectedList != null){
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText(R.string.button_sure);
            mRightText.setTextColor(mContext.getResources().getColor(R.color.color_FD3F57));
        }
        setSwipeRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurrent = 1;
        // mAdapter is kept, but the null list sends the next response to the replace branch, which
        // builds a fresh adapter.
        mList = null;
        // Only this load passes true as the ProgressSubscriber flag; refresh and load-more pass
        // false.
        getData(Constants.DATA_COMMON_LOAD);
    }

    @OnClick(R.id.right_text)
    public void rightTextClick(){
        // Without selection mode, or without loaded data, the page just closes and posts no event.
        if (mList != null && mSelectedList != null && mSelectedList.size() > 0){
            List<UserGuestsGridBean.ListBean> list = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                // Only guests in the pages loaded so far can be matched, while the event still
                // carries the full id list.
                if (mSelectedList.contains(mList.get(i).id)){
                    list.add(mList.get(i));
                }
            }
            EventBus.getDefault().post(new OrderGuestsEvent(list, mSelectedList));
        }

        finish();
    }

    @OnClick(R.id.tv_add)
    public void addClick() {
        // Passing null opens the edit page in add mode.
        UIManager.getInstance().showUserGuestsEditActivity(mContext, null);
    }

    private void setSwipeRefreshLayout() {
        RefreshAndLoadMoreManager.getInstance().setSwipeRefreshLayout(mSHSwipeRefreshLayout, new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mCurrent = 1;
                getData(Constants.DATA_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // For example, on page 2 a load-more asks for page 3, and an empty or failed
                // answer brings mCurrent back to 2.
                mCurrent = mCurrent + 1;
                getData(Constants.DATA_LOAD_MORE);
            }
        });
    }

    private void getData(final int type) {
        String predicate = "";
        // The empty predicate and reverse set to true are sent unchanged with every page request.
        boolean reverse = true;

        NetworkManager.getInstance().userGuestsGridService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<UserGuestsGridBean>>() {
            @Override
            public void onNext(NetworkResult<UserGuestsGridBean> networkResult) {
                if (type == Constants.DATA_REFRESH) {
                    // After onResume sets mList to null, a refresh may answer before the first
                    // load; the response then builds the list below.
                    if (mList != null) {
                        mList.clear();
                    }
                    handler.sendEmptyMessage(1000);
                } else if (type == Constants.DATA_LOAD_MORE) {
                    handler.sendEmptyMessage(1001);
                }

                List<UserGuestsGridBean.ListBean> beanList = networkResult.getData().list;
                // The mCurrent > 1 guard keeps page 1 from dropping to 0 when the first page comes
                // back empty.
                if ((beanList.size() <= 0) && (mCurrent > 1)) {
                    mCurrent--;
                }

                // The first response, or one that arrives before an adapter exists, replaces the
                // list and builds the view; later ones append, and an empty refresh shows the empty
                // view.
                if (mList == null || mAdapter == null) {
                    mList = beanList;
                    handler.sendEmptyMessage(1002);
                } else {
                    if (beanList.size() == 0) {
                        // An empty refresh goes to setRecycleView, where the cleared list shows
                        // the empty view; an empty load-more only shows a toast saying there is no
                        // more data.
                        handler.sendEmptyMessage(type == Constants.DATA_REFRESH ? 1002 : 1003);
                    } else {
                        // For example, with 10 guests loaded, a page 2 of 4 items makes mList 14
                        // long before the rows redraw.
                        mList.addAll(beanList);
                        handler.sendEmptyMessage(1004);
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                if (type == Constants.DATA_REFRESH) {
                    handler.sendEmptyMessage(1000);
                } else if (type == Constants.DATA_LOAD_MORE) {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    mCurrent--;
                    handler.sendEmptyMessage(1001);
                }
                ToastUtil.showToast(e.getMessage());
            }
        }, type == Constants.DATA_COMMON_LOAD, mContext.getResources().getString(R.string.loading)), ServiceParameterUtil.getInstance().userGuestsGridService(mCurrent, mPageSize, predicate, reverse));
    }

    private void setRecycleView() {
        if (mList != null && mList.size() > 0) {
            mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            // Builds a new adapter each time, with the shared list and the selection list, and
            // replaces any earlier adapter together with its listeners.
            mAdapter = new UserGuestsGridAdapter(mContext, mList, mSelectedList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View view, int position) {
                    // Opens the edit page with the tapped guest; returning from it runs onResume,
                    // which reloads the list.
                    UIManager.getInstance().showUserGuestsEditActivity(mContext, mList.get(position));
                }
            });

            mAdapter.setSelectedClickListener(new ItemClickListener() {
                @Override
                public void click(View view, int position) {
                    int id = mList.get(position).id;
                    if (mSelectedList.contains(id)){
                        // The cast makes this call remove(Object), which drops the id itself;
                        // without it, an id of 5 would remove the element at index 5.
                        mSelectedList.remove((Integer) id);
                    }else {
                        mSelectedList.add(id);
                    }
                    // Redraws every row, so each row's selection state follows the changed list.
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Reached when the first page is empty or a refresh returns nothing; it hides the list
            // and shows the empty view.
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_no_data));
            mSHSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
