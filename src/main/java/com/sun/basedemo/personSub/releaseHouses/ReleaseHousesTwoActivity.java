/*
 * Step two of the house-listing flow, where beds are set up for each bedroom. It reads the bedroom
 * count from the intent and makes one list row per bedroom. Tapping a row records its position and
 * opens the bed-selection screen. That screen returns dash-joined strings of bed names, ids and
 * counts, which are split into three parallel lists on the chosen row. Next requires every room to
 * have a result, then converts the rows into RoomsBean and BedsBean entries on the listing bean
 * and opens step three.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.content.Intent;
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
import com.sun.basedemo.personSub.releaseHouses.adapter.ReleaseHousesTwoAdapter;
import com.sun.basedemo.personSub.releaseHouses.bean.BedroomBean;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发布房源2
 */
public class ReleaseHousesTwoActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private List<BedroomBean> mList;
    private ReleaseHousesTwoAdapter mAdapter;
    private ReleaseHousesTwoActivity mContext;
    private ReleaseHousesBean mReleaseHousesBean;
    //选中的哪一个，刷新数据作用
    private int mSelectedPos;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_two);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        this.mContext = this;
        mCenterTitle.setText(R.string.release_houses_title1);
        // Defaults to 1, so the screen shows a single room when the extra is absent.
        int bedroom = getIntent().getIntExtra("release_houses_bedroom_num", 1);
        mReleaseHousesBean=getIntent().getParcelableExtra("release_houses_bean");
        createData(bedroom);
    }

    private void createData(int bedroom) {
        mList = new ArrayList<>();
        String bedroomLabel = mContext.getResources().getString(R.string.release_houses_two_1);
        for (int i = 0; i < bedroom; i++) {
            // Rows are labelled with the shared label plus a 1-based number. The three null lists
            // mark a room whose beds have not been chosen yet.
            mList.add(new BedroomBean(bedroomLabel + (i + 1), null,null,null));
        }
        mAdapter = new ReleaseHousesTwoAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void click(View view, int pos) {
                mSelectedPos = pos;
                // The selection comes back through onActivityResult, which does not check the
                // request code.
                UIManager.getInstance().ReleaseHousesTwoSelectBedActivity(mContext);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves every room unchanged.
        if (data != null) {
            String bedNameResult = data.getStringExtra("release_houses_select_bed_name_result");
            String bedIDResult = data.getStringExtra("release_houses_select_bed_id_result");
            String bedNumResult = data.getStringExtra("release_houses_select_bed_num_result");
            // Existing lists are cleared rather than replaced, so a new selection overwrites the
            // room's earlier beds instead of adding to them.
            if (mList.get(mSelectedPos).bedNameList == null) {
                mList.get(mSelectedPos).bedNameList = new ArrayList<>();
            } else {
                mList.get(mSelectedPos).bedNameList.clear();
            }
            if (mList.get(mSelectedPos).bedIDList == null) {
                mList.get(mSelectedPos).bedIDList = new ArrayList<>();
            } else {
                mList.get(mSelectedPos).bedIDList.clear();
            }
            if (mList.get(mSelectedPos).bedNumList == null) {
                mList.get(mSelectedPos).bedNumList = new ArrayList<>();
            } else {
                mList.get(mSelectedPos).bedNumList.clear();
            }
            // The strings are split only when all three contain a dash; otherwise each is stored
            // as a single element. For example, ids "1-3" and counts "2-1" become bedIDList
            // ["1","3"] and bedNumList ["2","1"], paired by index.
            if (bedNameResult.contains("-") && bedIDResult.contains("-") && bedNumResult.contains("-")) {
                String bedName[] = bedNameResult.split("-");
                String bedId[] = bedIDResult.split("-");
                String bedNum[] = bedNumResult.split("-");
                mList.get(mSelectedPos).bedNameList.addAll(Arrays.asList(bedName));
                mList.get(mSelectedPos).bedIDList.addAll(Arrays.asList(bedId));
                mList.get(mSelectedPos).bedNumList.addAll(Arrays.asList(bedNum));
            } else {
                mList.get(mSelectedPos).bedNameList.add(bedNameResult);
                mList.get(mSelectedPos).bedIDList.add(bedIDResult);
                mList.get(mSelectedPos).bedNumList.add(bedNumResult);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_next)
    public void nextClick() {
        // A null bedNumList means the room never got a selection back. The toast puts the 1-based
        // room number between two strings and stops at the first such room.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).bedNumList == null) {
                ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses5) + (i+1) + mContext.getResources().getString(R.string.toast_release_houses6));
                return;
            }
        }
        setReleaseHousesBean();
        UIManager.getInstance().showReleaseHousesThreeActivity(mContext,mReleaseHousesBean);
    }

    /**
     * Each row becomes a RoomsBean whose displayOrder is its list index. Its beds are built by
     * parsing bedIDList and bedNumList at the same index. For example, ids ["1","3"] with counts
     * ["2","1"] give beds (type 1, quantity 2) and (type 3, quantity 1).
     */
    private void setReleaseHousesBean() {
        List<ReleaseHousesBean.RoomsBean> roomsBeans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            BedroomBean bedroomBean=mList.get(i);
            ReleaseHousesBean.RoomsBean roomsBean =new ReleaseHousesBean.RoomsBean();
            roomsBean.name=bedroomBean.bedroomName;
            roomsBean.displayOrder=i;
            List<ReleaseHousesBean.RoomsBean.BedsBean> bedsBeans = new ArrayList<>();
            // The loop follows bedIDList's length and reads bedNumList at the same index, relying
            // on onActivityResult having filled both lists together.
            for (int j = 0; j < bedroomBean.bedIDList.size(); j++) {
                ReleaseHousesBean.RoomsBean.BedsBean bedsBean=new ReleaseHousesBean.RoomsBean.BedsBean();
                bedsBean.bedType = Integer.parseInt(bedroomBean.bedIDList.get(j));
                bedsBean.quantity = Integer.parseInt(bedroomBean.bedNumList.get(j));
                bedsBeans.add(bedsBean);
            }
            roomsBean.beds = bedsBeans;
            roomsBeans.add(roomsBean);
        }
        mReleaseHousesBean.rooms=roomsBeans;
    }
}
