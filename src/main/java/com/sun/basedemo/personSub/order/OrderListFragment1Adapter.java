/*
 * Renders each order in a shared list as a row showing name, rounded thumbnail, unit, stay dates
 * and amount, and reports row taps to an optional listener. The list comes from the fragment and
 * is not copied, so rows appended there appear after notifyDataSetChanged. Each holder binds its
 * views through ButterKnife when it is constructed.
 */
package com.sun.basedemo.personSub.order;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.service.houses.bean.OrderListBean;

import java.util.List;

public class OrderListFragment1Adapter extends RecyclerView.Adapter<OrderListFragment1Adapter.BettingRecordViewHolder> {
    private ItemClickListener mItemClickListener;
    private Context mContext;
    private List<OrderListBean.ListBean> mList;

    public OrderListFragment1Adapter(Context context, List<OrderListBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it (false), so RecyclerView can add the row
        // itself while layout params still come from parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BettingRecordViewHolder holder, final int position) {
        OrderListBean.ListBean listBean = mList.get(position);

        holder.mName.setText(listBean.propertyName);

        // RoundedCorners takes its radius in pixels.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        //通过RequestOptions扩展功能,override:采样率,因为ImageView就这么大,可以压缩图片,降低内存消耗
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        // Rows with no image URL show the placeholder, after cancelling a load still pending for a
        // recycled row.
        if (!TextUtils.isEmpty(listBean.image)){
            Glide.with(mContext).load(listBean.image).apply(options).into(holder.mIcon);
        } else {
            Glide.with(mContext).clear(holder.mIcon);
            holder.mIcon.setImageResource(R.drawable.home_houses_bg);
        }

        holder.mDesc.setText(listBean.unitName);
        // Keeps the first 11 characters of the check-in and check-out strings and joins them with
        // "-". Both strings must be at least 11 characters long, or substring throws.
        holder.mDate.setText(listBean.checkInOn.substring(0, 11) + "-" + listBean.checkOutOn.substring(0, 11));
        // Concatenating an empty string turns the amount into text, whatever its type.
        holder.mPrice.setText(listBean.collectedAmount + "");

        // Each bind sets a new listener that captures this bind's position. It does nothing until
        // setItemClickListener has been called.
        holder.mLLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null){
                    mItemClickListener.click(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout mLLItem;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_status)
        TextView mStatus;
        @BindView(R.id.iv_icon)
        ImageView mIcon;
        @BindView(R.id.tv_desc)
        TextView mDesc;
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.tv_price)
        TextView mPrice;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // If the row view already has a parent, all of that parent's children are removed,
            // without a layout request, before binding. Rows from onCreateViewHolder are inflated
            // unattached, so for them parent is null.
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
