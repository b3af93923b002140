/*
 * Facility-selection step of the house-publishing flow. On setup it requests the provider list
 * from the network while a loading indicator shows. A successful result goes into mList, and a
 * message to the handler then builds the RecyclerView. Each tap toggles the row in a position list
 * that the adapter receives and in a parallel list of provider ids. nextClick requires at least
 * one id before storing the ids in the ReleaseHousesBean and opening the sixth step.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.personSub.releaseHouses.adapter.ReleaseHousesFiveAdapter;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布房源：标注设施
 */
public class ReleaseHousesFiveActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private ReleaseHousesFiveActivity mContext;
    /**
     * Filled by the network response and null until it arrives.
     */
    private List<HousesDetailBean.ProviderBean> mList;
    /**
     * Selected row positions, handed to the adapter together with mList.
     */
    private List<Integer> mSelectedList;
    private ReleaseHousesFiveAdapter mAdapter;
    private ReleaseHousesBean mReleaseHousesBean;
    /**
     * Provider ids kept in step with mSelectedList; this list, not the positions, is what goes
     * into the bean.
     */
    private List<Integer> mSelectedProviderBeanIDList;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_five);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.release_houses_title3);
        mReleaseHousesBean = getIntent().getParcelableExtra("release_houses_bean");

        getData();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setRecycleView();
        }
    };

    private void getData() {
        NetworkManager.getInstance().housesProvidersService(new ProgressSubscriber<>(mContext,
                new SubscriberOnNextListener<NetworkResult<List<HousesDetailBean.ProviderBean>>>() {
                    @Override
                    public void onNext(NetworkResult<List<HousesDetailBean.ProviderBean>> housesDetailBeanNetworkResult) {
                        // On failure the server's message is toasted and mList keeps its previous
                        // value.
                        if (housesDetailBeanNetworkResult.isSuccess()) {
                            mList = housesDetailBeanNetworkResult.getData();
                            handler.sendEmptyMessage(1000);
                        } else {
                            ToastUtil.showToast(housesDetailBeanNetworkResult.getMessage());
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {}
        },true,mContext.getResources().getString(R.string.loading)));
    }

    private void setRecycleView() {
        // Both selection lists are recreated on every rebuild, so any earlier selection is
        // dropped.
        mSelectedList = new ArrayList<>();
        mSelectedProviderBeanIDList = new ArrayList<>();
        mAdapter = new ReleaseHousesFiveAdapter(mContext, mList, mSelectedList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void click(View view, int pos) {
                if (mSelectedList.contains(pos)) {
                    // Integer.valueOf selects remove(Object); remove(int) would delete by index,
                    // for example the element at index 3 instead of the value 3.
                    mSelectedList.remove(Integer.valueOf(pos));
                    mSelectedProviderBeanIDList.remove(Integer.valueOf(mList.get(pos).id));
                } else {
                    mSelectedList.add(pos);
                    mSelectedProviderBeanIDList.add(mList.get(pos).id);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick(R.id.tv_next)
    public void nextClick() {
        // The null check covers a tap before the data has arrived; the list is empty when every
        // selection was toggled off.
        if (mSelectedProviderBeanIDList == null || mSelectedProviderBeanIDList.size() == 0) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses11));
        } else {
            setReleaseHousesBean();
            UIManager.getInstance().showReleaseHousesSixActivity(mContext, mReleaseHousesBean);
        }
    }

    private void setReleaseHousesBean() {
        // The bean gets this same list instance, so later toggles on this screen also change
        // providerIds.
        mReleaseHousesBean.providerIds = mSelectedProviderBeanIDList;
    }
}
