/*
 * Step three of the house-listing flow, where the user chooses the number of bathrooms. Tapping
 * the item row opens a non-looping single picker over "0" to "5", and the chosen text is shown as
 * the row's right text. Next refuses to continue while that text is empty. Otherwise it parses the
 * text into the bean's bathroomQuantity and opens step four with the same bean.
 */
package com.sun.basedemo.personSub.releaseHouses;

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
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.CustomItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布房源3
 */
public class ReleaseHousesThreeActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.civ_0)
    CustomItemView mCIV0;
    private ReleaseHousesThreeActivity mContext;
    private ReleaseHousesBean mReleaseHousesBean;
    private List<String> mList;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_three);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        this.mContext = this;
        mCenterTitle.setText(R.string.release_houses_title1);
        mReleaseHousesBean=getIntent().getParcelableExtra("release_houses_bean");
        // The options are digit strings, so the picked text is shown directly and can later be
        // read back with parseInt.
        mList = new ArrayList<>();
        mList.add("0");
        mList.add("1");
        mList.add("2");
        mList.add("3");
        mList.add("4");
        mList.add("5");
        mCIV0.setClickListener(new ClickListener() {
            @Override
            public void click() {
                SinglePicker singlePicker = new SinglePicker<>(mContext, mList);
                // Scrolling stops at "0" and "5" instead of wrapping around.
                singlePicker.setCanLoop(false);
                singlePicker.setOnItemPickListener(new OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        // The row's right text is the only place the choice is kept, and nextClick
                        // and setReleaseHousesBean read it from there.
                        mCIV0.setRightText(item.toString());
                    }
                });
                singlePicker.show();
            }
        });
    }

    @OnClick(R.id.tv_next)
    public void nextClick() {
        // Empty text means no value has been picked yet, so the bean is left untouched and the
        // user stays on this step.
        if (TextUtils.isEmpty(mCIV0.getRightText())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses7));
        } else {
            setReleaseHousesBean();
            UIManager.getInstance().showReleaseHousesFourActivity(mContext,mReleaseHousesBean);
        }
    }

    private void setReleaseHousesBean() {
        // A value set by the picker is one of "0" to "5", which becomes 0 to 5 here.
        mReleaseHousesBean.bathroomQuantity = Integer.parseInt(mCIV0.getRightText());
    }
}
