/*
 * RecyclerView adapter that shows each string of a list as one text cell, inflating the tag layout
 * for each holder and setting the string as its text on bind. The list is held by reference, so
 * later changes to it show only after the adapter is told to refresh.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sun.basedemo.R;

import java.util.List;

/**
 * 房源标签（标题下两列显示）；没有标签时列表为 null。
 */
public class HousesDetailTagAdapter extends RecyclerView.Adapter<HousesDetailTagAdapter.TagViewHolder> {

    private Context mContext;
    private List<String> mList;

    public HousesDetailTagAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_houses_detail_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so a null list is never read
        // here.
        holder.mTag.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView mTag;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
