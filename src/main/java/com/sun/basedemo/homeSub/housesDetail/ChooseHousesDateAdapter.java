/*
 * Shows one row per calendar month, each with a month heading and a seven-column grid of its days
 * drawn by a ChooseHousesDateSubAdapter. A tap on a day goes from the day adapter's
 * ItemClickListener up to this adapter. This adapter adds the month's row position and forwards
 * both positions to the ItemClickListener2 set through setItemClickListener2. That listener is
 * read at tap time, so it can be set after rows are bound.
 */
package com.sun.basedemo.homeSub.housesDetail;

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

/**
 * 选择入住和离店的
 */
public class ChooseHousesDateAdapter extends RecyclerView.Adapter<ChooseHousesDateAdapter.BettingRecordViewHolder>  {

    private Context mContext;
    /**
     * Kept as the reference passed in; a null list shows no rows.
     */
    private List<ChooseHousesCalendarBean> mList;
    //日期的适配器
    private ChooseHousesDateSubAdapter mAdapter;

    public ChooseHousesDateAdapter(Context context, List<ChooseHousesCalendarBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_date, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BettingRecordViewHolder holder, final int position) {
        ChooseHousesCalendarBean calendarBean = mList.get(position);
        // yearAndMonth needs at least six characters, four for the year and then two for the
        // month, or substring throws. For example, "201805" gives year 2018 and month 5, and one
        // is added before display, so the heading reads 2018.06.
        String year = calendarBean.yearAndMonth.substring(0, 4);
        String month = calendarBean.yearAndMonth.substring(4, 6);
        int monthIndex = Integer.parseInt(month);
        int result = monthIndex + 1;
        // Zero-pads one-digit results, so 6 prints as 2018.06 and 11 as 2018.11.
        if (result < 10) {
            holder.mDate.setText(year + ".0" + result);
        }else {
            holder.mDate.setText(year + "." + result);
        }

        // A new day adapter is built on every bind, so this field only holds the one for the most
        // recently bound row.
        mAdapter = new ChooseHousesDateSubAdapter(mContext, calendarBean.dayBeanList);
        // Seven columns give one grid row per week of the month's dayBeanList.
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        holder.mRecyclerView.setAdapter(mAdapter);
        //点击事件
        mAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void click(View v, int pos) {
                //点击某个日期，回传月份位置和日期位置
                if (mItemClickListener2 != null) {
                    // position is the month row captured at bind time, and pos is the day's index
                    // within that month's list.
                    mItemClickListener2.click(v, position, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.recycle_view)
        RecyclerView mRecyclerView;


        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // If the inflated view already has a parent, that parent's children are removed
            // without a layout pass before the fields are bound.
            ViewGroup itemParent = (ViewGroup) itemView.getParent();
            if (itemParent != null) {
                itemParent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemClickListener2 mItemClickListener2;

    /**
     * A null listener makes day taps do nothing.
     */
    public void setItemClickListener2(ItemClickListener2 clickListener) {
        mItemClickListener2 = clickListener;
    }

}
