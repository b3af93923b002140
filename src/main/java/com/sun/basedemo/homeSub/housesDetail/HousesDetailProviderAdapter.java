/*
 * RecyclerView adapter that shows a house's facilities as cells, each with an icon chosen by the
 * facility id and its name, and that can add one extra "more" cell after them. getItemCount
 * decides whether that cell exists, and onBindViewHolder recognises it because its position equals
 * the list size. A click on it reaches the listener given to setClickListener. The list is held by
 * reference and is not copied.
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
import com.sun.basedemo.intf.ClickListener;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;

import java.util.List;

/**
 * 房源详情的服务设施（最多 8 个，四列）；isShowMore 时最后多一个“更多”格子，点击回调
 * ClickListener。
 */
public class HousesDetailProviderAdapter extends RecyclerView.Adapter<HousesDetailProviderAdapter.ProviderViewHolder> {

    private ClickListener mClickListener;
    private Context mContext;
    private List<HousesDetailBean.ProviderBean> mList;
    /**
     * When true, the item count is one more than the list size, so the last position holds the
     * "more" cell.
     */
    private boolean mIsShowMore;

    public HousesDetailProviderAdapter(Context context, List<HousesDetailBean.ProviderBean> list, boolean isShowMore) {
        this.mContext = context;
        this.mList = list;
        this.mIsShowMore = isShowMore;
    }

    @NonNull
    @Override
    public ProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_houses_detail_service_facilities, parent, false);
        return new ProviderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderViewHolder holder, int position) {
        // Only the extra cell has this position: with three facilities and the flag on, positions
        // 0 to 2 are facilities and 3 is "more".
        if (position == mList.size()) {
            //更多
            holder.mIcon.setVisibility(View.GONE);
            holder.mName.setVisibility(View.GONE);
            holder.mMore.setVisibility(View.VISIBLE);
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so one set after binding still
                    // receives it; with none set, the click does nothing.
                    if (mClickListener != null) {
                        mClickListener.click();
                    }
                }
            });
        } else {
            HousesDetailBean.ProviderBean bean = mList.get(position);
            // Visibility and the click listener are reset on every bind because a recycled holder
            // may last have shown the "more" cell.
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.mName.setVisibility(View.VISIBLE);
            holder.mMore.setVisibility(View.GONE);
            holder.mIcon.setImageResource(ProviderUtil.getInstance().getProviderIconId(bean.id));
            holder.mName.setText(bean.name);
            holder.mItem.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells at all, not even the "more" cell.
        if (mList == null) {
            return 0;
        }
        return mIsShowMore ? mList.size() + 1 : mList.size();
    }

    public static class ProviderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout mItem;
        @BindView(R.id.iv_icon)
        ImageView mIcon;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_more)
        TextView mMore;

        public ProviderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
