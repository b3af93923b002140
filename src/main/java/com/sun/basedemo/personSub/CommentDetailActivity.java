/*
 * Shows one comment passed in the starting Intent under the key comment_list_bean. setUpView sets
 * mContext, reads the parcelable bean and hands it to setData, which fills the circle-cropped
 * avatar, name, date, rating text, five star images and comment text. The stars come from
 * ScoreStarUtil, given the rating as a string. A three-column grid of the comment's media URLs is
 * built through CommentPicAdapter only when that list has entries; otherwise the RecyclerView gets
 * no adapter or layout manager.
 */
package com.sun.basedemo.personSub;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.homeSub.housesDetail.ScoreStarUtil;

public class CommentDetailActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    private CommentDetailActivity mContext;

    @BindView(R.id.iv_user_icon)
    ImageView mUserIcon;
    @BindView(R.id.tv_phone_num)
    TextView mUserPhone;

    @BindView(R.id.tv_date)
    TextView mDate;

    @BindView(R.id.tv_score)
    TextView mUserScore;

    @BindView(R.id.iv_star_5)
    ImageView mUserStart5;

    @BindView(R.id.iv_star_4)
    ImageView mUserStart4;

    @BindView(R.id.iv_star_3)
    ImageView mUserStart3;

    @BindView(R.id.iv_star_2)
    ImageView mUserStart2;

    @BindView(R.id.iv_star_1)
    ImageView mUserStart1;

    @BindView(R.id.tv_desc)
    TextView mUserDesc;

    @BindView(R.id.recycle_view)
    RecyclerView mPicRecycleView;

    private CommentPicAdapter mCommentPicAdapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_comment_detail);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        // Must be set before setData, which passes it to Glide and to the adapter.
        mContext = this;
        mCenterTitle.setText(R.string.person_comment_detail);

        // If the extra is absent, bean is null and setData throws a NullPointerException on its
        // first field read.
        CommentListBean.ListBean listBean = getIntent().getParcelableExtra("comment_list_bean");
        setData(listBean);
    }

    private void setData(CommentListBean.ListBean bean) {
        // A null or empty avatar skips the load, leaving the image the layout provides.
        if (!TextUtils.isEmpty(bean.avatar)) {
            Glide.with(mContext).load(bean.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mUserIcon);
        }
        mUserPhone.setText(bean.reviewerName);
        mDate.setText(bean.createdOnForDate);
        // Appending "" turns the rating into a CharSequence, so the text overload of setText is
        // used rather than the one taking a resource id.
        mUserScore.setText(bean.rating + "");
        mUserDesc.setText(bean.comment);

        ScoreStarUtil scoreStarUtil = new ScoreStarUtil();
        // The five star views are passed from 5 down to 1, and the rating goes in as text, the
        // same string shown in mUserScore.
        scoreStarUtil.setStar(mUserStart5, mUserStart4, mUserStart3, mUserStart2, mUserStart1, bean.rating + "");

        if (bean.mediaUrls != null && bean.mediaUrls.size() > 0) {
            mCommentPicAdapter = new CommentPicAdapter(mContext, bean.mediaUrls);
            mPicRecycleView.setAdapter(mCommentPicAdapter);
            mPicRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
    }
}
