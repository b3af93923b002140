/*
 * Shows related houses as RecyclerView rows, one HousesRelatedBean per row. Each row gets the
 * bean's first media picture with rounded corners at 300x300, its name, a "property.room" type
 * line and a formatted price. A click on a row is forwarded with its position to the listener
 * given to setItemClickListener, if there is one. The row fields are injected by ButterKnife when
 * the holder is built.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.service.houses.bean.HousesRelatedBean;
import com.sun.basedemo.utils.MoneyUtil;

import java.util.List;

public class HousesRelatedsAdapter extends RecyclerView.Adapter<HousesRelatedsAdapter.ChooseAddressViewHolder> {

    private Context mContext;
    private List<HousesRelatedBean> mList;
    private ItemClickListener mItemClickListener;

    public HousesRelatedsAdapter(Context context, List<HousesRelatedBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ChooseAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_houses_relateds, parent, false);
        return new ChooseAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAddressViewHolder holder, final int position) {
        HousesRelatedBean bean = mList.get(position);

        // A 10 px corner radius and a 300x300 override apply to every row picture loaded from
        // media.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        // With no media the ImageView is cleared back to the layout's picture, so a recycled
        // holder does not keep the previous row's picture.
        if (bean.unitMedias != null && bean.unitMedias.size()>0) {
            Glide.with(mContext).load(bean.unitMedias.get(0)).apply(options).into(holder.mPic);
        } else {
            Glide.with(mContext).clear(holder.mPic);
            holder.mPic.setImageResource(R.drawable.home_houses_bg);
        }

        holder.mTitle.setText(bean.name);
        holder.mDesc.setText(bean.propertyTypeName + "." + bean.roomTypeName);
        // The price reads as the RMB resource, then displayPrice formatted by
        // MoneyUtil.setScaleMyselfZore, then the home_houses_price suffix only when isMultiPrice
        // is true.
        holder.mPrice.setText(mContext.getResources().getString(R.string.RMB)
                + MoneyUtil.setScaleMyselfZore(bean.displayPrice)
                + (bean.isMultiPrice ? mContext.getResources().getString(R.string.home_houses_price) : ""));

        // A new listener is set on each bind and captures that bind's position. mItemClickListener
        // is read at click time, so a listener set after binding is still used.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.click(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public static class ChooseAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout mItem;
        @BindView(R.id.iv_pic)
        ImageView mPic;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_desc)
        TextView mDesc;
        @BindView(R.id.tv_price)
        TextView mPrice;

        /**
         * onCreateViewHolder inflates with attachToRoot false, so from that path the view has no
         * parent and the removal below is skipped.
         */
        public ChooseAddressViewHolder(View itemView) {
            super(itemView);
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                // If the view were attached, every child of that parent would be dropped without a
                // layout pass before binding.
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }


}
