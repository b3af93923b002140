/*
 * RecyclerView adapter for a list of notes, with each cell showing one bean's title above its
 * content. onCreateViewHolder inflates the note layout for a holder, whose constructor binds the
 * two text views, and onBindViewHolder copies the bean at that position into them.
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
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;

import java.util.List;

/**
 * 入住须知：每条一个标题和内容。
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesViewHolder> {

    private Context mContext;
    private List<HousesDetailBean.NotesInsBean> mList;

    public NotesAdapter(Context context, List<HousesDetailBean.NotesInsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public NotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notes, parent, false);
        return new NotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotesViewHolder holder, int position) {
        // The bean's title and content go straight to setText, and TextView shows a null value as
        // empty text.
        HousesDetailBean.NotesInsBean bean = mList.get(position);
        holder.mTitle.setText(bean.title);
        holder.mContent.setText(bean.content);
    }

    @Override
    public int getItemCount() {
        // With no list, the adapter reports zero cells and never binds.
        return mList == null ? 0 : mList.size();
    }

    public static class NotesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_content)
        TextView mContent;

        public NotesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
