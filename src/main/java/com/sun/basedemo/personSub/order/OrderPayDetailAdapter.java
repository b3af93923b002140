/*
 * Adapts a list of OrderPayDetailBean to one row per fee item, inflating item_order_pay_detail and
 * filling the date, description and amount in onBindViewHolder.
 */
package com.sun.basedemo.personSub.order;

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
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.service.houses.bean.OrderPayDetailBean;

import java.util.List;

/**
 * 费用明细 adapter
 */
public class OrderPayDetailAdapter extends RecyclerView.Adapter<OrderPayDetailAdapter.BettingRecordViewHolder> {

    private Context mContext;
    /**
     * Kept by reference and never changed here; a null list shows zero rows.
     */
    private List<OrderPayDetailBean> mList;
    private ItemClickListener mItemClickListener;

    public OrderPayDetailAdapter(Context context, List<OrderPayDetailBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pay_detail, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BettingRecordViewHolder holder, final int position) {
        OrderPayDetailBean bean = mList.get(position);

        // Keeps only the first ten characters of date; a shorter value throws
        // StringIndexOutOfBoundsException.
        holder.mDate.setText(bean.date.substring(0, 10));
        holder.mDesc1.setText(bean.describes);
        // A minus sign in the amount is replaced by the RMB string, e.g. -25.5 shows as that
        // string followed by 25.5; positive amounts show unchanged.
        holder.mMoney.setText((bean.money + "").replace("-", mContext.getResources().getString(R.string.RMB)));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public void setItemClickListener(ItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }


    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.tv_money_desc1)
        TextView mDesc1;
        @BindView(R.id.tv_money_desc2)
        TextView mDesc2;
        @BindView(R.id.tv_money)
        TextView mMoney;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // If itemView already has a parent, that parent's children are removed without a
            // relayout before the fields are bound.
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

}
