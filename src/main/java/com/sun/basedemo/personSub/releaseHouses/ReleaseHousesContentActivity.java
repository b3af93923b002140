/*
 * A single-field text entry screen, set up entirely from intent extras: title, hint, whether input
 * is required, a result code and a step number. setUpView reads those extras once and fills in the
 * title and hint. nextClick then checks the input and does one of two things. It either hands the
 * trimmed text back to the caller through setResult, or, at step 6 of the house-publishing flow,
 * writes it into the ReleaseHousesBean as the unit name and opens the seventh step.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.content.Intent;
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

public class ReleaseHousesContentActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.tv_content)
    EditText mContent;

    private ReleaseHousesContentActivity mContext;
    /**
     * Read from the release_houses_bean extra, and only read or changed on the step-6 path.
     */
    private ReleaseHousesBean mReleaseHousesBean;
    // 输入框默认显示
    private String mHintText;
    // 是否必输
    private boolean mIsNecessary;
    // StartActivityForResult的返回码
    private int mCode;
    // 不等于0则走添加房屋流程
    private int mStep;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_content);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        mReleaseHousesBean = getIntent().getParcelableExtra("release_houses_bean");
        String title = getIntent().getStringExtra("release_houses_content_title");
        mHintText = getIntent().getStringExtra("release_houses_content_hint_text");
        mIsNecessary = getIntent().getBooleanExtra("release_houses_content_is_necessary",false);
        mCode = getIntent().getIntExtra("release_houses_content_code",0);
        mStep = getIntent().getIntExtra("release_houses_content_step",0);

        mCenterTitle.setText(title);
        mContent.setHint(mHintText);
    }

    @OnClick(R.id.tv_next)
    public void nextClick() {
        // A required field rejects blank input: text that trims to empty, such as three spaces,
        // shows the hint as the toast and leaves the screen open.
        if (mIsNecessary) {
            if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
                ToastUtil.showToast(mHintText);
                return;
            }
        }

        // Step 0 passes mCode as the result code, not a request code, so the caller sees it as
        // resultCode. A step value other than 0 or 6 makes the button do nothing.
        if (mStep == 0) {
            Intent intent = new Intent();
            intent.putExtra("release_houses_content_result",mContent.getText().toString().trim());
            setResult(mCode, intent);
            finish();
        } else if (mStep == 6) {
            // The bean is updated before it is passed on, so the seventh step receives the unit
            // name.
            setReleaseHousesBean();
            UIManager.getInstance().showReleaseHousesSevenActivity(mContext, mReleaseHousesBean);
        }
    }

    private void setReleaseHousesBean() {
        mReleaseHousesBean.unitName = mContent.getText().toString().trim();
    }
}
