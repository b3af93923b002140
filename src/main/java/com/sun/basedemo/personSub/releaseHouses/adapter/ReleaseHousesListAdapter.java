/*
 * Lists housing units from a list of unit beans, each row showing a name, a rounded thumbnail and
 * publish and stop buttons. Each row has three tap targets: the whole row, publish and stop. Each
 * reports the row position to its own optional listener, set through its own setter. The publish
 * label comes from the bean's published flag, so after the caller changes that flag it must
 * refresh the row for the text to follow.
 */
package com.sun.basedemo.personSub.releaseHouses.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.service.person.bean.HousesUnitGridBean;

import java.util.List;

public class ReleaseHousesListAdapter extends
    RecyclerView.Adapter<ReleaseHousesListAdapter.BettingRecordViewHolder> {

    private Context mContext;
    private List<HousesUnitGridBean.ListBean> mList;
    private List<Integer> mSelectedList;
    private ItemClickListener mItemClickListener;
    /**
     * The three listeners are independent, and any one left unset makes its taps do nothing.
     */
    private ItemClickListener mPublishClickListener;
    private ItemClickListener mStopClickListener;

    public ReleaseHousesListAdapter(Context context, List<HousesUnitGridBean.ListBean> list,
        List<Integer> selectedlist) {
        mContext = context;
        mList = list;
        mSelectedList = selectedlist;
    }

    @NonNull @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
            LayoutInflater.from(mContext).inflate(R.layout.item_houses_unit_grid, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BettingRecordViewHolder holder, final int position) {
        final HousesUnitGridBean.ListBean bean = mList.get(position);
        holder.mName.setText(bean.propertyName);
        // Images are requested at 300 by 300 pixels and drawn with corners rounded by a 10-pixel
        // radius.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        // Only the first media entry is shown. With a null or empty list the placeholder is set,
        // after cancelling a load still pending for a recycled row, so it cannot land later.
        if (bean.unitMedias != null && bean.unitMedias.size() > 0) {
            // Glide ties the load to this ImageView, so a later load for a recycled row replaces
            // the earlier request on it.
            Glide.with(mContext).load(bean.unitMedias.get(0)).apply(options).into(holder.mPic);
        } else {
            Glide.with(mContext).clear(holder.mPic);
            holder.mPic.setImageResource(R.drawable.home_houses_bg);
        }

        // A published unit gets the button_unpublish label, and an unpublished one gets
        // button_publish.
        if (bean.isPublished) {
            holder.mPublish.setText(mContext.getResources().getString(R.string.button_unpublish));
        } else {
            holder.mPublish.setText(mContext.getResources().getString(R.string.button_publish));
        }

        // Listeners are set again on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.click(v, position);
                }
            }
        });

        holder.mPublish.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mPublishClickListener != null) {
                    mPublishClickListener.click(v, position);
                }
            }
        });

        holder.mStop.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mStopClickListener != null) {
                    mStopClickListener.click(v, position);
                }
            }
        });
    }

    @Override public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item) RelativeLayout mItem;
        @BindView(R.id.tv_name) TextView mName;
        @BindView(R.id.iv_pic) ImageView mPic;
        @BindView(R.id.tv_publish) TextView mPublish;
        @BindView(R.id.tv_stop) TextView mStop;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // A freshly inflated row has no parent, so this only runs for an item view that is
            // already attached. It removes all of that parent's children without requesting a
            // layout.
            ViewGroup parentView = (ViewGroup) itemView.getParent();
            if (parentView != null) {
                parentView.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The publish listener gets the tapped row's position. Changing the bean and its label is left
     * to the caller.
     */
    public void setPublishClickListener(ItemClickListener itemClickListener) {
        mPublishClickListener = itemClickListener;
    }

    /**
     * Stop taps come here with the row position. The row itself shows no stop state.
     */
    public void setStopClickListener(ItemClickListener itemClickListener) {
        mStopClickListener = itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
