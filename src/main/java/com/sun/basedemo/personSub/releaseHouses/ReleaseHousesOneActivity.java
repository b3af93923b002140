/*
 * Runs the first step of releasing a house: the user picks a property type from a list fetched
 * from the server and sets two counts, then moves on. setUpView starts the request. On success,
 * the callback stores the list and posts message 1000 to handler. The handler's handleMessage
 * calls setData, which builds the name list and attaches a picker to the type row. Picking a name
 * records the matching bean's id. nextClick requires a picked type, copies the id and the adult
 * count into a ReleaseHousesBean, and opens the second step with the bean and the second count.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.intf.ClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.HousesPropertyTypeBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.CustomItemView;
import com.sun.basedemo.view.HousesItemView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseHousesOneActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.civ_houses_type)
    CustomItemView mCIVHousesType;
    @BindView(R.id.hiv_1)
    HousesItemView mHIV1;
    @BindView(R.id.hiv_2)
    HousesItemView mHIV2;

    private ReleaseHousesOneActivity mContext;
    /**
     * Server result, kept so a picker index can be mapped back to a bean and its id.
     */
    private List<HousesPropertyTypeBean> mBeanList;
    /**
     * Built in the same order as mBeanList, so index i names bean i.
     */
    private List<String> mNameList;
    /**
     * Stays 0 until the user picks a type.
     */
    private int mPropertyTypeId;
    private ReleaseHousesBean mReleaseHousesBean;
    private String mMessage;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_one);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.release_houses_title1);
        getData();
        // The bean starts empty and is filled only in setReleaseHousesBean when the user taps
        // next.
        mReleaseHousesBean = new ReleaseHousesBean();
    }

    /**
     * 获得数据
     */
    private void getData() {
        // The response comes back through onNext or OnError below, not as a return value, so the
        // picker is wired up later.
        NetworkManager.getInstance().housesPropertyTypesService(new ProgressSubscriber<NetworkResult<List<HousesPropertyTypeBean>>>(mContext, new SubscriberOnNextListener<NetworkResult<List<HousesPropertyTypeBean>>>() {
            @Override
            public void onNext(NetworkResult<List<HousesPropertyTypeBean>> networkResult) {
                // On a failed result nothing is posted, so the type picker is never attached; the
                // server's message is shown instead.
                if (networkResult.isSuccess()) {
                    mBeanList = networkResult.getData();
                    // setData does not run here; it runs when handler handles message 1000.
                    handler.sendEmptyMessage(1000);
                } else {
                    ToastUtil.showToast(networkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            // On an error the type row stays without a click listener and the error is shown.
            @Override
            public void OnError(Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }
        }, true, mContext.getResources().getString(R.string.loading)));
    }

    private void setData() {
        // For a null or empty list, mNameList is left as it was (null on a first load), so the
        // else branch below shows the no-data toast.
        if (mBeanList != null && mBeanList.size() > 0) {
            mNameList = new ArrayList<>();
            for (int i = 0; i < mBeanList.size(); i++) {
                mNameList.add(mBeanList.get(i).name);
            }
        }
        if (mNameList != null && mNameList.size() > 0) {
            mCIVHousesType.setClickListener(new ClickListener() {
                @Override
                public void click() {
                    SinglePicker singlePicker = new SinglePicker<String>(mContext, mNameList);
                    singlePicker.setCanLoop(false);
                    singlePicker.setItemWidth(200);
                    singlePicker.setOnItemPickListener(new OnItemPickListener() {
                        @Override
                        public void onItemPicked(int index, Object item) {
                            // The picker's index is valid for mBeanList because names were added
                            // in the same order; for example, picking index 2 takes the id of the
                            // third bean.
                            mPropertyTypeId = mBeanList.get(index).id;
                            mCIVHousesType.setRightText(item.toString());
                        }
                    });
                    singlePicker.show();
                }
            });
        } else {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses1));
        }
    }

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that creates the
     * activity, so setData runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 1000 is acted on; other message codes are ignored.
            switch (msg.what) {
                case 1000:
                    setData();
                    break;
            }
        }
    };

    @OnClick(R.id.tv_next)
    public void nextClick() {
        // The type row's right text is set only by a pick, so empty text means no type has been
        // chosen yet.
        if (TextUtils.isEmpty(mCIVHousesType.getRightText())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses4));
        } else {
            setReleaseHousesBean();
            // The second count view's text is parsed as an int; text that is not a number throws
            // NumberFormatException here.
            UIManager.getInstance().showReleaseHousesTwoActivity(mContext,mReleaseHousesBean, Integer.parseInt(mHIV2.getNum()));
        }
    }

    private void setReleaseHousesBean(){
        mReleaseHousesBean.propertyTypeId = mPropertyTypeId;
        // The adult count is parsed from the first count view's text in the same way.
        mReleaseHousesBean.maxOccupancyAdultQuantity = Integer.parseInt(mHIV1.getNum());
    }
}
