package com.sun.basedemo.personSub;

import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;

/**
 * 常见问题列表
 */
public class QuestionGridActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_question_grid);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.home_person_help);
    }
}
