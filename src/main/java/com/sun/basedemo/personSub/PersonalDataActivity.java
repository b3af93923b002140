package com.sun.basedemo.personSub;

import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_personal_data);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.screens_personal_data);
    }
}
