package com.sun.basedemo.personSub;

import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;

/**
 * 常见问题详情
 */
public class QuestionDetailActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_question_detail);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.screens_question_detail);
    }
}
