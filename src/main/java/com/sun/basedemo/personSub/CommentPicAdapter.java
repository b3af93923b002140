/*
 * Shows one review's picture URLs as a list of image cells: each cell's ImageView receives a Glide
 * load of the string at its position, and a null list produces no cells. The layout manager is
 * supplied by whoever attaches this adapter; CommentListAdapter gives it a three-column grid.
 */
package com.sun.basedemo.personSub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sun.basedemo.R;

import java.util.List;

public class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.ChooseAddressViewHolder> {
    private Context mContext;
    private List<String> mList;

    public CommentPicAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ChooseAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_pic, parent, false);
        return new ChooseAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAddressViewHolder holder, int position) {
        // Glide loads asynchronously; a recycled cell's new request replaces the one still pending
        // for the same ImageView.
        Glide.with(mContext).load(mList.get(position)).into(holder.mPic);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ChooseAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView mPic;

        public ChooseAddressViewHolder(View itemView) {
            super(itemView);
            // 清除已有父布局中的视图
            ViewGroup parent = (ViewGroup) itemView.getParent();
            // Cells come from inflate with attachToRoot false, so this branch is skipped for them.
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

}
