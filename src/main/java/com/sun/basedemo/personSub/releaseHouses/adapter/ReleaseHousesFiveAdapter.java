/*
 * Shows provider entries as rows with an icon, a name and a selected or unselected mark. The mark
 * depends on whether the row's position is in a selection list that the caller supplies. Row taps
 * go to one listener along with the position. The adapter never changes the selection list itself,
 * so the caller must update it and refresh the adapter to move the marks.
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

import com.sun.basedemo.R;
import com.sun.basedemo.homeSub.housesDetail.ProviderUtil;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;

import java.util.List;

public class ReleaseHousesFiveAdapter extends
    RecyclerView.Adapter<ReleaseHousesFiveAdapter.BettingRecordViewHolder> {

    private Context mContext;
    private List<HousesDetailBean.ProviderBean> mList;
    /**
     * Holds row positions, not provider ids. The caller shares this list, so its changes show up
     * at the next bind.
     */
    private List<Integer> mSelectedList;
    private ItemClickListener mItemClickListener;

    public ReleaseHousesFiveAdapter(Context context,
        List<HousesDetailBean.ProviderBean> list, List<Integer> selectedlist) {
        mContext = context;
        mList = list;
        mSelectedList = selectedlist;
    }

    @NonNull @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view =
            LayoutInflater.from(mContext).inflate(R.layout.item_release_houses_five, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BettingRecordViewHolder holder, final int position) {
        final HousesDetailBean.ProviderBean providerBean = mList.get(position);
        holder.mIcon.setImageResource(
            ProviderUtil.getInstance().getProviderIconId(providerBean.id));
        holder.mName.setText(providerBean.name);
        // The icon is chosen by the provider id, but the selection is checked by list position.
        if (mSelectedList.contains(position)) {
            holder.mSelect.setImageResource(R.drawable.icon_selected);
        } else {
            holder.mSelect.setImageResource(R.drawable.icon_unselected);
        }
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Taps that arrive before setItemClickListener is called are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.click(v, position);
                }
            }
        });
    }

    @Override public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item) RelativeLayout mItem;
        @BindView(R.id.iv_icon) ImageView mIcon;
        @BindView(R.id.tv_name) TextView mName;
        @BindView(R.id.iv_select) ImageView mSelect;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // A freshly inflated row has no parent, so this step only runs for an item view that
            // is already attached somewhere. In that case it removes all of that parent's children
            // without a layout pass.
            ViewGroup parentView = (ViewGroup) itemView.getParent();
            if (parentView != null) {
                parentView.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
