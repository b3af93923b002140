/*
 * Feeds a RecyclerView with house rows from a list of HousesGridBean.ListBean. Each row inflates
 * item_houses_list, the holder binds its views with ButterKnife, and onBindViewHolder fills in the
 * picture, favourite icon, name, type text and price. Taps on the whole row and on the favourite
 * area are passed, with the row's position, to two optional listeners set through setters. The
 * list is held by reference, so changes to it show once the adapter is notified.
 */
package com.sun.basedemo.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.service.houses.bean.HousesGridBean;
import com.sun.basedemo.utils.MoneyUtil;

import java.util.List;

public class HousesGridAdapter extends RecyclerView.Adapter<HousesGridAdapter.BettingRecordViewHolder> {
    private Context mContext;
    private List<HousesGridBean.ListBean> mList;
    private ItemClickListener mItemClickListener;
    private ItemClickListener mCollectionClickListener;

    public HousesGridAdapter(Context mContext, List<HousesGridBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_houses_list, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BettingRecordViewHolder holder, final int position) {
        HousesGridBean.ListBean bean = mList.get(position);

        // The rounded corners use a radius of 10 px; override(300, 300) has Glide size the decoded
        // image at 300 by 300.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        //通过RequestOptions扩展功能
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

        // Only the first media item is shown. With a null or empty list, no image request is made
        // for this row, and a recycled row's previous picture is cleared.
        if (bean.unitMedias != null && bean.unitMedias.size() > 0) {
            Glide.with(mContext).load(bean.unitMedias.get(0)).apply(options).into(holder.mBG);
        } else {
            Glide.with(mContext).clear(holder.mBG);
        }
        if (bean.isCollection) {
            holder.mCollection.setImageResource(R.drawable.collection);
        } else {
            holder.mCollection.setImageResource(R.drawable.uncollection);
        }

        holder.mName.setText(bean.name);
        // Property type and room type are joined with a dot; for example, "Flat" and "2 rooms"
        // give "Flat.2 rooms".
        holder.mDesc.setText(bean.propertyTypeName + "." + bean.roomTypeName);
        // The price text is the currency string, then displayPrice formatted by MoneyUtil, then
        // the home_houses_price suffix only when isMultiPrice is set.
        holder.mMoney.setText(mContext.getResources().getString(R.string.RMB) + MoneyUtil.setScaleMyselfZore(bean.displayPrice) + (bean.isMultiPrice ? mContext.getResources().getString(R.string.home_houses_price) : ""));

        // A new listener is set on every bind, replacing the one from the row's earlier data; it
        // reports the position this bind was given.
        holder.mHouses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks; taps made before any listener is set are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.click(view, position);
                }
            }
        });

        holder.mRLCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCollectionClickListener != null) {
                    mCollectionClickListener.click(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_houses)
        LinearLayout mHouses;

        @BindView(R.id.iv_bg)
        ImageView mBG;

        @BindView(R.id.tv_title)
        TextView mName;

        @BindView(R.id.rl_collection)
        RelativeLayout mRLCollection;

        @BindView(R.id.iv_collection)
        ImageView mCollection;

        @BindView(R.id.tv_desc)
        TextView mDesc;

        @BindView(R.id.tv_money)
        TextView mMoney;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // If the item view already has a parent, all of that parent's children are removed
            // from layout before binding.
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setCollectionClickListener(ItemClickListener itemClickListener) {
        mCollectionClickListener = itemClickListener;
    }
}
