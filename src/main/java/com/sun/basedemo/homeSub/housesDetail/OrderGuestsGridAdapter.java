/*
 * Shows a list of guests, one row each with name, passport number, phone number, a delete icon and
 * a divider line. The caller passes in the list and may register a delete listener. For each row,
 * onBindViewHolder reads the entry at that position, fills the text views and wires the delete
 * icon to report the position to the listener. The list reference is kept rather than copied, so
 * edits by the caller appear once the adapter is notified.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.service.person.bean.UserGuestsGridBean;

import java.util.List;

/**
 * 客户信息输入列表
 */
public class OrderGuestsGridAdapter extends RecyclerView.Adapter<OrderGuestsGridAdapter.BettingRecordViewHolder> {
    private List<UserGuestsGridBean.ListBean> mList;
    private Context mContext;
    /**
     * Set through setDeleteClickListener. While it is null, taps on the delete icon do nothing.
     */
    private ItemClickListener mDeleteClickListener;

    public OrderGuestsGridAdapter(Context context, List<UserGuestsGridBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_guests_grid, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BettingRecordViewHolder holder, final int position) {
        final UserGuestsGridBean.ListBean bean = mList.get(position);
        // First and last name are joined with no space, so "Li" and "Ming" show as "LiMing".
        holder.mName.setText(bean.firstName + bean.lastName);
        holder.mID.setText(bean.passportNo);
        holder.mPhone.setText(bean.phoneNumber);

        // With three entries, rows 0 and 1 show the divider and row 2 hides it. The else branch is
        // needed because a recycled row may still be GONE from an earlier bind.
        if (position == mList.size() - 1) {
            // 最后一条数据隐藏分割线
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.click(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return mList == null ? 0 : mList.size();
    }

    public void setDeleteClickListener(ItemClickListener listener) {
        mDeleteClickListener = listener;
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout mItem;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_id)
        TextView mID;
        @BindView(R.id.tv_phone)
        TextView mPhone;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.iv_delete)
        ImageView mDelete;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // onCreateViewHolder inflates with attachToRoot false, so its views have no parent and
            // this branch is skipped for them.
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
