/*
 * Shows a vertical list of months, each row holding a year.month label and a seven-column grid of
 * days driven by ChooseDateSubAdapter. A day tap travels from the inner adapter's
 * ItemClickListener to this adapter's ItemClickListener2, which receives the view, the month row
 * position and the day position. The outer listener is read only when a day is tapped, so setting
 * it after rows are bound still works.
 */
package com.sun.basedemo.homeSub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.intf.ItemClickListener2;

import java.util.List;

public class ChooseDateAdapter extends RecyclerView.Adapter<ChooseDateAdapter.BettingRecordViewHolder> {

    private Context mContext;
    private List<CalendarBean> mList;
    private ChooseDateSubAdapter mAdapter;
    private ItemClickListener2 mItemClickListener2;

    public ChooseDateAdapter(Context context, List<CalendarBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_date, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BettingRecordViewHolder holder, final int position) {
        CalendarBean calendarBean = mList.get(position);
        // yearAndMonth needs at least six characters with digits at positions 4-5, or substring or
        // parseInt throws. Characters 0-3 become the year, and the two-digit month is parsed and
        // raised by one: a parsed 8 shows as ".09" and a parsed 11 as ".12".
        String year = calendarBean.yearAndMonth.substring(0, 4);
        String month = calendarBean.yearAndMonth.substring(4, 6);
        int monthResult = Integer.parseInt(month) + 1;
        if (monthResult < 10) {
            holder.mDate.setText(year + ".0" + (monthResult));
        } else {
            holder.mDate.setText(year + "." + (monthResult));
        }
        // A new inner adapter and layout manager are built on every bind, so a recycled row always
        // shows its current month's days. mAdapter keeps only the most recently bound one.
        mAdapter = new ChooseDateSubAdapter(mContext, calendarBean.dayBeanList);
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        holder.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void click(View view, int pos) {
                // 将月份位置和日期位置一起传给二级监听
                if (mItemClickListener2 != null) {
                    mItemClickListener2.click(view, position, pos);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener2(ItemClickListener2 itemClickListener2) {
        mItemClickListener2 = itemClickListener2;
    }

    /**
     * ViewHolder
     */
    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.recycle_view)
        RecyclerView mRecyclerView;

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
