/*
 * Compound RelativeLayout row with a description, a number, plus and minus icons and a bottom
 * divider line. On construction it inflates its layout into itself, binds the child views, and
 * applies the XML attributes for text, starting number and line visibility. The plus and minus
 * clicks change an int counter and write it back into the number text. getNum() reads the text,
 * and setNum() writes both the text and the counter.
 */
package com.sun.basedemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sun.basedemo.R;
import com.sun.basedemo.utils.ToastUtil;

/**
 * <房源套餐View>
 *
 */

public class HousesItemView extends RelativeLayout{

    /**
     * Kept for the resource lookup of the toast text when the count cannot go lower.
     */
    private Context mContext;
    @BindView(R.id.tv_left_text)
    TextView mDesc;
    @BindView(R.id.tv_num)
    TextView mNum;
    @BindView(R.id.iv_reduce)
    ImageView mReduce;
    @BindView(R.id.iv_add)
    ImageView mAdd;
    @BindView(R.id.view_line)
    View mViewLine;
    /**
     * The plus button has no upper bound; the minus button only lowers the count while it is above
     * 1.
     */
    private int mChooseNum = 0;

    /**
     * Built in code: inflated and bound as from XML with no attributes, so the defaults apply.
     */
    public HousesItemView(Context context) {
        this(context, null);
    }

    public HousesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // With attachToRoot true, inflate returns this view, so the binding searches this view's
        // own children.
        View viewGroup = LayoutInflater.from(mContext).inflate(R.layout.view_houses_item_view, this, true);
        ButterKnife.bind(this, viewGroup);

        // The attributes default to a number of 1 and a visible line when the XML leaves them out;
        // the description is null then.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HousesItemView);
        String textDesc = typedArray.getString(R.styleable.HousesItemView_houses_desc);
        int number = typedArray.getInteger(R.styleable.HousesItemView_houses_desc_num, 1);
        boolean isShowLine = typedArray.getBoolean(R.styleable.HousesItemView_houses_desc_line_visible, true);
        // The TypedArray is recycled only after all three values are read into locals.
        typedArray.recycle();
        mDesc.setText(textDesc);
        mNum.setText(number+"");
        // mChooseNum mirrors the shown number; setNum() sets both.
        mChooseNum = number;
        if (!isShowLine){
            mViewLine.setVisibility(GONE);
        }

        mAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseNum++;
                mNum.setText(mChooseNum+"");
            }
        });

        mReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of 2 drops to 1; at 1 the count stays and a toast is shown. A starting
                // value of 0 from XML also just shows the toast.
                if (mChooseNum>1){
                    mChooseNum--;
                    mNum.setText(mChooseNum+"");
                }else {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses2));

                }
            }
        });
    }

    /**
     * Returns the displayed text, trimmed, not the int counter.
     */
    public String getNum() {
        return mNum.getText().toString().trim();
    }

    public void setNum(String textNum) {
        mNum.setText(textNum);
        // The text is set before parsing, so a non-numeric string leaves the new text shown, keeps
        // the old counter and throws NumberFormatException.
        mChooseNum = Integer.parseInt(textNum);
    }
}
