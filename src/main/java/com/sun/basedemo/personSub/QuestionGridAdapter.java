/*
 * Displays a list of question beans as rows whose text is each bean's title, and forwards row taps
 * with the row's position to an optional listener. The holder gets its views through ButterKnife
 * binding when it is created, and onBindViewHolder fills them. The item count follows the list
 * passed in, which is kept by reference.
 */
package com.sun.basedemo.personSub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.service.person.bean.QuestionGridBean;

import java.util.List;

public class QuestionGridAdapter extends RecyclerView.Adapter<QuestionGridAdapter.BettingRecordViewHolder> {

    private ItemClickListener mItemClickListener;
    private Context mContext;
    private List<QuestionGridBean.ListBean> mList;

    public QuestionGridAdapter(Context context, List<QuestionGridBean.ListBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView adds the row itself while the parent's
        // layout params still apply to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_grid, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BettingRecordViewHolder holder, final int position) {
        QuestionGridBean.ListBean bean = mList.get(position);
        holder.mQuestion.setText(bean.title);

        // The click listener is replaced on every bind and holds the position that this bind
        // received.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before setItemClickListener, or after it was given null, do
                // nothing.
                if (mItemClickListener!=null){
                    mItemClickListener.click(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout mItem;
        @BindView(R.id.tv_question)
        TextView mQuestion;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // If itemView already sits in a parent, every child of that parent is removed without
            // a layout pass; views from onCreateViewHolder are inflated unattached, so their
            // parent is null here.
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }

            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
