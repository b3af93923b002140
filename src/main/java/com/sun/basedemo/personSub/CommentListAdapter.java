/*
 * Fills a RecyclerView with reviews: each row shows the reviewer's avatar, name, date, numeric
 * rating with matching stars and comment text. When the review has pictures, the row also gets a
 * three-column grid of them, run by CommentPicAdapter. The adapter reads straight from the list it
 * was given, so changes to that list appear only after the owner calls a notify method. A row
 * click is forwarded with its position to the listener set through setItemClickListener; the
 * handler reads the field at click time, so a listener set after binding still receives clicks.
 */
package com.sun.basedemo.personSub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.homeSub.housesDetail.ScoreStarUtil;
import com.sun.basedemo.intf.ItemClickListener;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ChooseAddressViewHolder> {
    private Context mContext;
    private List<CommentListBean.ListBean> mList;
    private ItemClickListener mItemClickListener;
    /**
     * Holds only the picture adapter made for the latest bound row that had pictures; each such
     * row gets its own new instance.
     */
    private CommentPicAdapter mCommentPicAdapter;

    public CommentListAdapter(Context context, List<CommentListBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ChooseAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_review_list, parent, false);
        return new ChooseAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAddressViewHolder holder, int position) {
        CommentListBean.ListBean bean = mList.get(position);
        // With an empty avatar the default icon shows, so a reused row does not keep the
        // previous reviewer's icon.
        if (!TextUtils.isEmpty(bean.avatar)) {
            Glide.with(mContext).load(bean.avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.mUserIcon);
        } else {
            holder.mUserIcon.setImageResource(R.drawable.user_icon_def);
        }
        holder.mUserPhone.setText(bean.reviewerName);
        holder.mDate.setText(bean.createdOnForDate);
        // Appending an empty string passes the rating as text, so setText never receives it as a
        // bare number.
        holder.mUserScore.setText(bean.rating + "");
        holder.mUserDesc.setText(bean.comment);
        ScoreStarUtil scoreStarUtil = new ScoreStarUtil();
        // A fresh ScoreStarUtil is made on every bind; the stars go from 5 down to 1, with the
        // rating again passed as a string.
        scoreStarUtil.setStar(holder.mUserStart5, holder.mUserStart4, holder.mUserStart3, holder.mUserStart2, holder.mUserStart1, bean.rating + "");
        // The grid only gets an adapter when there are pictures; a recycled row with no pictures
        // drops the grid of the review it showed before.
        if (bean.mediaUrls != null && bean.mediaUrls.size() > 0) {
            mCommentPicAdapter = new CommentPicAdapter(mContext, bean.mediaUrls);
            holder.mPicRecycleView.setAdapter(mCommentPicAdapter);
            // Three spans per row, so seven pictures lay out as 3, 3 and 1; the layout manager is
            // replaced on every bind that has pictures.
            holder.mPicRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            holder.mPicRecycleView.setAdapter(null);
        }
        holder.mLLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is the one this row was bound with, captured by the click
                    // handler.
                    mItemClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public static class ChooseAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout mLLItem;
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
        @BindView(R.id.recycle_view_pic)
        RecyclerView mPicRecycleView;

        public ChooseAddressViewHolder(View itemView) {
            super(itemView);
            // 清除已有父布局中的视图
            ViewGroup parent = (ViewGroup) itemView.getParent();
            // Rows from onCreateViewHolder are inflated with attachToRoot false, so they have no
            // parent and this branch is skipped for them.
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }
}
