/*
 * Eighth step of the house-publishing flow, collecting weekday and weekend prices as whole
 * numbers. The ReleaseHousesBean arrives in the intent. Once both fields are filled, nextClick
 * parses them into the bean and passes it to the ninth step through UIManager.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.ToastUtil;

/**
 * 发布房源第八步：平日及周末价格
 */
public class ReleaseHousesEightActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;


    @BindView(R.id.ed_price1)
    EditText mPrice1;
    @BindView(R.id.ed_price2)
    EditText mPrice2;

    private ReleaseHousesEightActivity mContext;
    private ReleaseHousesBean mReleaseHousesBean;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_eight);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.release_houses_title8);
        mReleaseHousesBean = getIntent().getParcelableExtra("release_houses_bean");
    }

    @OnClick(R.id.tv_next)
    public void nextClick() {
        // Fields are checked in order, so with both empty only the weekday message shows. The next
        // screen opens only after both checks pass.
        if (TextUtils.isEmpty(mPrice1.getText().toString().trim())) {
            ToastUtil.showToast(R.string.release_houses_eight_4);
        } else if (TextUtils.isEmpty(mPrice2.getText().toString().trim())) {
            ToastUtil.showToast(R.string.release_houses_eight_5);
        } else {
            setReleaseHousesBean();
            UIManager.getInstance().showReleaseHousesNineActivity(mContext, mReleaseHousesBean);
        }
    }


    /**
     * Runs only after the empty checks, so parseInt never receives an empty string. For example,
     * inputs " 300 " and "450" store 300 and 450.
     */
    private void setReleaseHousesBean() {
        mReleaseHousesBean.weekdayPrice = Integer.parseInt(mPrice1.getText().toString().trim());
        mReleaseHousesBean.weekendPrice = Integer.parseInt(mPrice2.getText().toString().trim());
    }
}
