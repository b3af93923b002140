/*
 * Collects the listing's location: country and state or province come from two pickers, and the
 * street address comes back from a separate text-entry screen. On setup the country list is
 * fetched, then a Handler chains province requests one country at a time and caches each result in
 * a map keyed by country id, so picking a country can show its provinces without a new request.
 * The Next button checks that all three items show text, then writes the chosen ids and full
 * address into the parcelable bean from the previous step and hands that bean to the next step.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.content.Intent;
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
import com.sun.basedemo.network.service.houses.bean.CountryBean;
import com.sun.basedemo.network.service.houses.bean.ProvinceBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.CustomItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布房源：填写房源信息(四)
 * 房源位置
 */

public class ReleaseHousesFourActivity extends BaseActivity {

    private ReleaseHousesFourActivity mContext;
    /**
     * Id of the picked country; it is 0 until a country is picked, and each new pick is compared
     * with it to decide whether the province choice must be cleared.
     */
    private int mCountryId;
    /**
     * Id of the picked state or province; it is reset to 0 whenever the picked country changes.
     */
    private int mStateOrProvinceId;
    private String mAddress;

    /**
     * Bean received through the "release_houses_bean" extra; setReleaseHousesBean writes its
     * address, so it must be present before Next is pressed.
     */
    private ReleaseHousesBean mReleaseHousesBean;

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.civ_0)
    CustomItemView mCIV0;
    @BindView(R.id.civ_1)
    CustomItemView mCIV1;
    @BindView(R.id.civ_2)
    CustomItemView mCIV2;

    private List<CountryBean> mCountryList;
    /**
     * Country names in the same order as mCountryList, so a picker index maps straight back to its
     * country.
     */
    private List<String> mCountryNameList;
    private List<ProvinceBean> mProvinceList;
    private List<String> mProvinceNameList;

    /**
     * Position in mCountryList of the country whose provinces are being fetched; only message 1001
     * advances it, and the province callback reads it to know which country a response belongs to.
     */
    private int mCountryListIndex = 0;
    /**
     * Province cache keyed by country id, filled by the preload and read by setProvinceData; a
     * country whose fetch failed gets no entry.
     */
    private Map<Integer, List<ProvinceBean>> mMap = new HashMap<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_four);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;

        mCenterTitle.setText(R.string.release_houses_title1);          // title

        mReleaseHousesBean = getIntent().getParcelableExtra("release_houses_bean");

        // Starts the chain: a successful country response posts message 1000, which wires the
        // country picker and starts the province preload.
        getCountryData();

        mCIV2.setClickListener(new ClickListener() {
            @Override
            public void click() {
                // Opens the text-entry screen under request code RELEASE_HOUSES_CONTENT_CODE1; the
                // entered text comes back in onActivityResult.
                UIManager.getInstance().showReleaseHousesContentActivity(mContext, mReleaseHousesBean,
                        mContext.getResources().getString(R.string.release_houses_four_3), mContext.getResources().getString(R.string.release_houses_four_4),
                        true, Constants.RELEASE_HOUSES_CONTENT_CODE1, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result intent is read as the address; the request and result codes are not
        // checked.
        if (data != null) {
            // The field keeps the full text for the request, while the local is cut down for
            // display only.
            String address = data.getStringExtra("release_houses_content_result");
            mAddress = address;
            // Text of 10 characters or fewer is shown whole; for example, a 14-character address
            // shows its first 10 characters followed by "...".
            if (address.length() > 10) {
                address = address.substring(0, 10) + "...";
            }
            mCIV2.setRightText(address);
        }
    }

    /**
     * Drives the province preload one country at a time. Message 1000 arrives once the country
     * list is loaded, and each 1001 arrives after one country's provinces are stored or failed. For
     * example, with 3 countries the sequence is 1000, then 1001 twice, with the index moving 0 to 1
     * to 2.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // 获取Province数据
                    if (mCountryList != null && mCountryList.size() > 0) {
                        // The preload starts with the country at index 0; its callback posts 1001,
                        // which moves on to the next country.
                        getProvinceData(mCountryList.get(mCountryListIndex).id);
                    }

                    // 设置Country数据
                    setCountryData();
                    break;
                case 1001:
                    // This stops once the last country's provinces have been requested. A failed
                    // or unsuccessful province call also sends 1001, so later countries are still
                    // fetched.
                    if (mCountryListIndex < mCountryList.size() - 1) {
                        mCountryListIndex++;
                        getProvinceData(mCountryList.get(mCountryListIndex).id);
                    }
                    break;
            }
        }
    };

    /**
     * 获取国家
     */
    private void getCountryData() {
        // A failed or unsuccessful country call only shows a toast, so message 1000 is never sent
        // and the country item gets no click listener.
        NetworkManager.getInstance().countriesService(new ProgressSubscriber<NetworkResult<List<CountryBean>>>(mContext,
                new SubscriberOnNextListener<NetworkResult<List<CountryBean>>>() {
                    @Override
                    public void onNext(NetworkResult<List<CountryBean>> networkResult) {
                        if (networkResult.isSuccess()) {
                            mCountryList = networkResult.getData();
                            // The list is stored before the message is sent, because the 1000
                            // handler reads it.
                            handler.sendEmptyMessage(1000);
                        } else {
                            ToastUtil.showToast(networkResult.getMessage());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                    }
                }, true, mContext.getResources().getString(R.string.loading)));
    }

    /**
     * 获取省份
     */
    private void getProvinceData(int id) {
        // Only one province request is in flight at a time, because the next one starts only after
        // this callback posts 1001.
        NetworkManager.getInstance().countriesProvincesService(new ProgressSubscriber<NetworkResult<List<ProvinceBean>>>(mContext,
                new SubscriberOnNextListener<NetworkResult<List<ProvinceBean>>>() {
                    @Override
                    public void onNext(NetworkResult<List<ProvinceBean>> networkResult) {
                        if (networkResult.isSuccess()) {
                            List<ProvinceBean> provinceList = networkResult.getData();
                            // The result is stored under the country at the current index, which
                            // is the one just requested since requests run one after another.
                            mMap.put(mCountryList.get(mCountryListIndex).id, provinceList);
                            handler.sendEmptyMessage(1001);
                        } else {
                            ToastUtil.showToast(networkResult.getMessage());
                            handler.sendEmptyMessage(1001);
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                        handler.sendEmptyMessage(1001);
                    }
                }, true, mContext.getResources().getString(R.string.loading)), id);
    }

    /**
     * 设置Country数据
     */
    private void setCountryData() {
        if (mCountryList != null && mCountryList.size() > 0) {
            // A fresh name list is built on each call, in mCountryList order.
            mCountryNameList = new ArrayList<>();
            for (int i = 0; i < mCountryList.size(); i++) {
                mCountryNameList.add(mCountryList.get(i).name);
            }
            mCIV0.setClickListener(new ClickListener() {
                @Override
                public void click() {
                    SinglePicker singlePicker = new SinglePicker<>(mContext, mCountryNameList);
                    singlePicker.setCanLoop(false);
                    singlePicker.setItemWidth(200);
                    singlePicker.setOnItemPickListener(new OnItemPickListener() {
                        @Override
                        public void onItemPicked(int index, Object item) {
                            mCIV0.setRightText(item.toString());

                            // 换了国家，之前选的省份不再属于它
                            if (mCountryId != mCountryList.get(index).id) {
                                mStateOrProvinceId = 0;
                                mCIV1.setRightText("");
                            }
                            // The id is recorded after the comparison above, so the check compares
                            // with the previous pick; the first pick compares with 0.
                            mCountryId = mCountryList.get(index).id;
                            // Rebinds the province item to this country's cached provinces.
                            setProvinceData(mCountryList.get(index).id);
                        }
                    });
                    singlePicker.show();
                }
            });
        }
    }

    /**
     * 设置Province数据
     */
    private void setProvinceData(int countryID) {
        // This relies on the preload having stored this country's provinces. If the country has
        // not been fetched yet, or its fetch failed, the province picker offers none.
        final List<ProvinceBean> provinecBeanList = mMap.get(countryID) != null ? mMap.get(countryID) : new ArrayList<ProvinceBean>();

        // Names keep the order of the bean list, so the index a picker returns gives the matching
        // province id.
        final List<String> provinceNameList = new ArrayList<>();
        for (int i = 0; i < provinecBeanList.size(); i++) {
            provinceNameList.add(provinecBeanList.get(i).name);
        }

        // Each country pick replaces this listener, so the province picker always shows the latest
        // country's provinces.
        mCIV1.setClickListener(new ClickListener() {
            @Override
            public void click() {
                SinglePicker singlePicker = new SinglePicker<>(mContext, provinceNameList);
                singlePicker.setItemWidth(200);
                singlePicker.setCanLoop(false);
                singlePicker.setOnItemPickListener(new OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        mStateOrProvinceId = provinecBeanList.get(index).id;
                        mCIV1.setRightText(item.toString());
                    }
                });
                singlePicker.show();
            }
        });
    }

    /**
     * 下一步
     */
    @OnClick(R.id.tv_next)
    public void nextClick() {
        // The checks run in item order and stop at the first empty one; they test the shown text,
        // not the stored ids, and because a country change clears the province text, a new country
        // needs a new province pick.
        if (TextUtils.isEmpty(mCIV0.getRightText())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses8));
        } else if (TextUtils.isEmpty(mCIV1.getRightText())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses9));
        } else if (TextUtils.isEmpty(mCIV2.getRightText())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses10));
        } else {
            // The bean is filled before it is passed, so the next screen receives the address.
            setReleaseHousesBean();
            UIManager.getInstance().showReleaseHousesFiveActivity(mContext, mReleaseHousesBean);
        }
    }

    /**
     * A new AddressBean is built on each call, replacing any address already on the bean.
     */
    private void setReleaseHousesBean(){
        ReleaseHousesBean.AddressBean addressBean = new ReleaseHousesBean.AddressBean();
        addressBean.countryId = mCountryId;
        addressBean.stateOrProvinceId = mStateOrProvinceId;
        // Uses the full text kept in mAddress, not the shortened display text.
        addressBean.addressLine1 = mAddress;
        mReleaseHousesBean.address = addressBean;
    }
}
