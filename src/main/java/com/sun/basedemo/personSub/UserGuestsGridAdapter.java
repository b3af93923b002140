/*
 * Shows a list of guests in a RecyclerView, one row per UserGuestsGridBean.ListBean, with each row
 * showing the name, passport number and phone number. The selection list given to the constructor
 * picks the mode for the adapter's whole lifetime. When it is null, each row shows a forward arrow
 * and a tap anywhere on the row goes to the item listener. When it is not null, the trailing icon
 * shows whether the guest's id is in that list, and only the icon sends taps to the selected
 * listener. Listeners are set with the setters and checked for null when a tap happens.
 */
package com.sun.basedemo.personSub;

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

public class UserGuestsGridAdapter extends RecyclerView.Adapter<UserGuestsGridAdapter.BettingRecordViewHolder> {

    private Context mContext;
    private List<UserGuestsGridBean.ListBean> mList;
    /**
     * Holds the ids of the selected guests. This list is read on every bind and never copied, so
     * the caller must change it and refresh the adapter to update the icons.
     */
    private List<Integer> mSelectedList;

    public UserGuestsGridAdapter(Context context, List<UserGuestsGridBean.ListBean> list,List<Integer> selectedList) {
        this.mContext = context;
        this.mList = list;
        this.mSelectedList = selectedList;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_guests_grid, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BettingRecordViewHolder holder, final int position) {
        UserGuestsGridBean.ListBean bean = mList.get(position);
        // The first and last names are joined with no separator, so "Li" and "Ming" appear as
        // "LiMing".
        holder.mName.setText(bean.firstName + bean.lastName);
        holder.mID.setText(bean.passportNo);
        holder.mPhone.setText(bean.phoneNumber);
        if (mSelectedList != null){
            // The check uses the row's bean id. For example, with a selection list of [7, 12], a
            // guest whose id is 12 gets icon_selected and a guest whose id is 5 gets
            // icon_unselected.
            holder.mMore.setImageResource(mSelectedList.contains(mList.get(position).id) ? R.drawable.icon_selected : R.drawable.icon_unselected);
        }else {
            holder.mMore.setImageResource(R.drawable.next);
        }

        // The mode never changes after construction, so each reused holder always gets a listener
        // on the same view. The position is captured when the row is bound and is passed to the
        // listener unchanged.
        if (mSelectedList != null){
            holder.mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedClickListener != null) {
                        mSelectedClickListener.click(v, position);
                    }
                }
            });
        }else {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.click(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null guest list counts as empty, so the adapter shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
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
        @BindView(R.id.iv_more)
        ImageView mMore;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            ViewGroup parentView = (ViewGroup) itemView.getParent();
            if (parentView != null) {
                parentView.removeAllViewsInLayout();
            }
            // Binding runs once per holder. The fields then point into this itemView for every
            // later onBindViewHolder call.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The listener is read only when a tap happens, so it may be set before or after rows are
     * bound.
     */
    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private ItemClickListener mSelectedClickListener;
    public void setSelectedClickListener(ItemClickListener selectedClickListener) {
        this.mSelectedClickListener = selectedClickListener;
    }

}
