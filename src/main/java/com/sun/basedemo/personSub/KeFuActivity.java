package com.sun.basedemo.personSub;

import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;

/**
 * 联系客服
 */
public class KeFuActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_ke_fu);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.home_person_kefu);
    }
}
