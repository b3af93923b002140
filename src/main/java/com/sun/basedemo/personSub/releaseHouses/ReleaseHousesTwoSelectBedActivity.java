/*
 * Shows eight bed-type counters, each paired by index with a name string. On the next button,
 * every counter above zero goes into three dash-joined strings of names, indexes and counts, which
 * are returned to the caller as the activity result before the activity closes. setUpView must run
 * before nextClick, because it fills the two parallel lists that the loop reads by the same index.
 * If nothing was chosen, the activity stays open and shows a toast.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.HousesItemView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseHousesTwoSelectBedActivity extends BaseActivity {

    private ReleaseHousesTwoSelectBedActivity mContext;

    /**
     * Counters are held in order 0 to 7. Entry i here matches entry i of mNameList, and i becomes
     * the id reported for that bed type.
     */
    private List<HousesItemView> mList;

    private List<String> mNameList;

    /**
     * These accumulators start empty and are only appended to in nextClick, one entry plus a "-"
     * for each counter that passes.
     */
    private String name = "";
    private String id = "";
    private String num = "";

    @Override public void setContent() {
        setContentView(R.layout.activity_release_houses_two_select_bed);
    }

    @Override public void setModel() {
    }

    @BindView(R.id.center_title) TextView mCenterTitle;
    @BindView(R.id.hiv_0) HousesItemView mHIV0;
    @BindView(R.id.hiv_1) HousesItemView mHIV1;
    @BindView(R.id.hiv_2) HousesItemView mHIV2;
    @BindView(R.id.hiv_3) HousesItemView mHIV3;
    @BindView(R.id.hiv_4) HousesItemView mHIV4;
    @BindView(R.id.hiv_5) HousesItemView mHIV5;
    @BindView(R.id.hiv_6) HousesItemView mHIV6;
    @BindView(R.id.hiv_7) HousesItemView mHIV7;

    @Override public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.release_houses_title2);

        mList = new ArrayList<>();
        mList.add(mHIV0);
        mList.add(mHIV1);
        mList.add(mHIV2);
        mList.add(mHIV3);
        mList.add(mHIV4);
        mList.add(mHIV5);
        mList.add(mHIV6);
        mList.add(mHIV7);

        mNameList = new ArrayList<>();
        mNameList.add(mContext.getResources().getString(R.string.release_houses_two_select_bed0));
        mNameList.add(mContext.getResources().getString(R.string.release_houses_two_select_bed1));
        mNameList.add(mContext.getResources().getString(R.string.release_houses_two_select_bed2));
        mNameList.add(mContext.getResources().getString(R.string.release_houses_two_select_bed3));
        mNameList.add(mContext.getResources().getString(R.string.release_houses_two_select_bed4));
        mNameList.add(mContext.getResources().getString(R.string.release_houses_two_select_bed5));
        mNameList.add(mContext.getResources().getString(R.string.release_houses_two_select_bed6));
        mNameList.add(mContext.getResources().getString(R.string.release_houses_two_select_bed7));
    }

    @OnClick(R.id.tv_next) public void nextClick() {
        // Build "-"-separated lists of the selected bed types; the trailing "-" is cut off below
        for (int i = 0; i < mList.size(); i++) {
            // getNum must return an integer string; anything else makes parseInt throw
            // NumberFormatException. Only counts above zero are collected.
            if (Integer.parseInt(mList.get(i).getNum()) > 0) {
                name += mNameList.get(i) + "-";
                id += i + "-";
                num += mList.get(i).getNum() + "-";
            }
        }

        // Example: counters 1 and 3 hold "2" and "1", with names A and B. Then name is "A-B-", id
        // is "1-3-" and num is "2-1-", and the substrings below drop the last dash to give "A-B",
        // "1-3" and "2-1".
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(num)) {
            Intent intent = new Intent();
            intent.putExtra("release_houses_select_bed_name_result",
                name.substring(0, name.length() - 1));
            intent.putExtra("release_houses_select_bed_id_result",
                id.substring(0, id.length() - 1));
            intent.putExtra("release_houses_select_bed_num_result",
                num.substring(0, num.length() - 1));
            setResult(Constants.RELEASE_HOUSES_SELECT_BED_RESULT_CODE, intent);
            finish();
        } else {
            // When every counter is zero, all three strings are still empty, so no result is set
            // and the activity stays open.
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses3));
        }
    }
}
