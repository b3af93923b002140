/*
 * Renders one month's days as grid cells and reports taps on them. Each DayBean supplies the day
 * text and a bgStaute code that picks the cell's look. -1 and 0 set grey or dark text and hide the
 * description. 1 and 3 set white text, a background drawable and a visible description string. 2
 * gives a translucent solid fill. Taps go to the ItemClickListener set by setItemClickListener,
 * which ChooseDateAdapter uses to pass the day position on together with its month.
 */
package com.sun.basedemo.homeSub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sun.basedemo.R;
import com.sun.basedemo.intf.ClickListener;
import com.sun.basedemo.intf.ItemClickListener;

import java.util.List;

public class ChooseDateSubAdapter extends RecyclerView.Adapter<ChooseDateSubAdapter.BettingRecordViewHolder> {

    private Context mContext;
    private List<CalendarBean.DayBean> mList;
    private ItemClickListener mItemClickListener;
    private ClickListener mClickListener;

    public ChooseDateSubAdapter(Context context, List<CalendarBean.DayBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_date_sub, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BettingRecordViewHolder holder, final int position) {
        CalendarBean.DayBean dayBean = mList.get(position);
        holder.mDay.setText(dayBean.day);
        // For today only the description text is set here. Whether it shows depends on the branch
        // below: -1, 0 and a non-empty day under 2 hide it.
        if (dayBean.isToday) {
            holder.mDesc.setText(R.string.home_choose_date_in_desc);
        }
        // Values outside -1 to 3 match no branch, so the holder's views keep whatever an earlier
        // bind left on them.
        switch (dayBean.bgStaute) {
            case -1:
                holder.mDesc.setVisibility(View.INVISIBLE);
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_c9c9c9));
                break;
            case 0:
                holder.mDesc.setVisibility(View.INVISIBLE);
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case 1:
                holder.mDesc.setVisibility(View.VISIBLE);
                holder.mDesc.setText(R.string.home_choose_date_in_desc);
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                holder.mLLDay.setBackground(mContext.getResources().getDrawable(R.drawable.solid_fd3f57_5_left_top_bottom_shape));

                break;
            case 2:
                // With an empty day string, case 2 changes nothing, and the cell keeps its earlier
                // look.
                if (!TextUtils.isEmpty(dayBean.day)) {
                    holder.mDesc.setVisibility(View.INVISIBLE);
                    holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                    holder.mLLDay.setBackgroundColor(mContext.getResources().getColor(R.color.color_FD3F57));
                    // Alpha applies to the whole container, so the day text is dimmed to 0.7 as
                    // well.
                    holder.mLLDay.setAlpha(0.7f);
                }
                break;
            case 3:
                holder.mDesc.setVisibility(View.VISIBLE);
                holder.mDesc.setText(R.string.home_choose_date_out_desc);
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                holder.mLLDay.setBackground(mContext.getResources().getDrawable(R.drawable.solid_fd3f57_5_right_top_bottom_shape));
                break;
        }
        // Only cells whose code isn't -1 get a listener from this bind, so greyed cells report no
        // taps through it.
        if (dayBean.bgStaute != -1) {
            holder.mLLDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //一级监听
                    if (mItemClickListener != null) {
                        // position is the adapter position captured at bind time. It is passed
                        // straight on as the day index.
                        mItemClickListener.click(v, position);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    /**
     * ViewHolder
     */
    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView mDay;
        @BindView(R.id.tv_desc)
        TextView mDesc;
        @BindView(R.id.ll_date)
        LinearLayout mLLDay;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // If the view already has a parent, that parent's children are removed without a
            // layout pass before the fields are bound.
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
