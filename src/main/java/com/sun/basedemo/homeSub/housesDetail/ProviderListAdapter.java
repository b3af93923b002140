/*
 * Fills a grid of facilities, each cell showing an icon and a name from one list entry. The icon
 * comes from ProviderUtil, which maps the entry's id to a drawable, so each entry only supplies an
 * id and a name.
 */
package com.sun.basedemo.homeSub.housesDetail;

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
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;

import java.util.List;

/**
 * 设施列表
 */

public class ProviderListAdapter extends RecyclerView.Adapter<ProviderListAdapter.BettingRecordViewHolder> {
    /**
     * Kept by reference from the constructor. getItemCount treats null as empty.
     */
    private List<HousesDetailBean.ProviderBean> mList;
    private Context mContext;

    public ProviderListAdapter(Context context, List<HousesDetailBean.ProviderBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_houses_detail_service_facilities, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BettingRecordViewHolder holder, final int position) {
        HousesDetailBean.ProviderBean bean = mList.get(position);
        // Id 3 gives provider_3. Any id outside 1 to 105 falls back to provider_1.
        holder.mIcon.setImageResource(ProviderUtil.getInstance().getProviderIconId(bean.id));
        holder.mName.setText(bean.name);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout mItem;
        @BindView(R.id.iv_icon)
        ImageView mIcon;
        @BindView(R.id.tv_name)
        TextView mName;
        /**
         * onBindViewHolder never sets it, so it keeps whatever the layout gives it.
         */
        @BindView(R.id.tv_more)
        TextView mMore;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // onCreateViewHolder inflates with attachToRoot false, so this parent is null and the
            // branch is skipped.
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
