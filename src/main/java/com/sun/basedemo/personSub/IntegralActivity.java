package com.sun.basedemo.personSub;

import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;

/**
 * 我的积分
 */
public class IntegralActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_integral);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.home_person_integral);
    }
}
