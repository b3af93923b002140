/*
 * Draws one month's days as cells and styles each by its bgStaute value. The possible looks are a
 * grey untappable day, a plain priced day, the start, middle or end of a chosen stay, or a day
 * that cannot be booked. A priced cell takes price when isUserDefaultData is set and otherwise
 * data_price, passes it through MoneyUtil.setScaleMyselfZore and prefixes the RMB string. A tap on
 * any cell except state -1 reports the cell's position to the ItemClickListener set by
 * setItemClickListener, which the month adapter uses to pass the pick upward.
 */
package com.sun.basedemo.homeSub.housesDetail;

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
import com.sun.basedemo.utils.MoneyUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 选择入住和离店的
 */
public class ChooseHousesDateSubAdapter extends RecyclerView.Adapter<ChooseHousesDateSubAdapter.BettingRecordViewHolder>  {

    private ClickListener mClickListener;
    private Context mContext;
    /**
     * Read by position in onBindViewHolder; a null list counts as zero cells.
     */
    private List<ChooseHousesCalendarBean.DayBean> mList;

    public ChooseHousesDateSubAdapter(Context context, List<ChooseHousesCalendarBean.DayBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_date_sub, parent, false);
        return new BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BettingRecordViewHolder holder, final int position) {
        ChooseHousesCalendarBean.DayBean dayBean = mList.get(position);
        // day is shown as text, and an empty value gives a blank cell, which state 2 checks for.
        holder.mDay.setText(dayBean.day);
        // In each state, only some of the visual properties are set. Background, alpha and the
        // desc text color are reset first for the states that skip them, so a recycled holder does
        // not keep values from an earlier state.
        holder.mLLDay.setBackground(null);
        holder.mLLDay.setAlpha(1f);
        holder.mDesc.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // A bgStaute outside -1 to 5 matches no case, so the cell keeps only the reset values
        // above and still gets a click listener.
        switch (dayBean.bgStaute) {
            // State -1 hides the price and greys out the day. The click listener is also taken off
            // for this state, below.
            case -1:
                /**
                 * 1.灰色的不可点击的日期
                 */
                holder.mDesc.setVisibility(View.INVISIBLE);
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_c9c9c9));
                break;
            case 0:
                /**
                 * 2.默认的可以住的日期
                 */
                BigDecimal price = null;
                 // Example: with isUserDefaultData true, price is formatted and shown after the
                 // RMB string; with it false, data_price is used instead.
                 if (dayBean.isUserDefaultData) {
                     price = MoneyUtil.setScaleMyselfZore(dayBean.price);
                 }else {
                     price = MoneyUtil.setScaleMyselfZore(dayBean.data_price);
                 }
                holder.mDesc.setVisibility(View.VISIBLE);
                holder.mDesc.setText(mContext.getResources().getString(R.string.RMB) + price);
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case 1:
                /**
                 * 3.选中的日期，左侧圆角背景
                 */
                BigDecimal inPrice = null;
                if (dayBean.isUserDefaultData) {
                    inPrice = MoneyUtil.setScaleMyselfZore(dayBean.price);
                }else {
                    inPrice = MoneyUtil.setScaleMyselfZore(dayBean.data_price);
                }
                holder.mDesc.setVisibility(View.VISIBLE);
                holder.mDesc.setText(mContext.getResources().getString(R.string.RMB) + inPrice);
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                // The left-rounded shape marks the first chosen day, and state 3 uses the
                // right-rounded one for the last, so the start, middle and end cells join into one
                // band.
                holder.mLLDay.setBackground(mContext.getResources().getDrawable(R.drawable.solid_fd3f57_5_left_top_bottom_shape));
                break;
            case 2:
                /**
                 * 4.入住和离店之间的哪个日期 选中
                 */
                if (!TextUtils.isEmpty(dayBean.day)) {
                    BigDecimal centerPrice = null;
                    if (dayBean.isUserDefaultData) {
                        centerPrice = MoneyUtil.setScaleMyselfZore(dayBean.price);
                    } else {
                        centerPrice = MoneyUtil.setScaleMyselfZore(dayBean.data_price);
                    }
                    holder.mDesc.setVisibility(View.VISIBLE);
                    holder.mDesc.setText(mContext.getResources().getString(R.string.RMB) + centerPrice);
                    /**
                     * 1.设置背景颜色，设置透明度，其他都不变
                     */
                    holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                    holder.mLLDay.setBackgroundColor(mContext.getResources().getColor(R.color.color_FD3F57));
                    // The 0.7 alpha fades the whole container, including both texts, and the reset
                    // to 1 at the top undoes it when this holder is reused.
                    holder.mLLDay.setAlpha(0.7f);
                }
                break;
            case 3:
                /**
                 * 5.选中的日期，右侧圆角背景
                 */
                BigDecimal outPrice = null;
                if (dayBean.isUserDefaultData) {
                    outPrice = MoneyUtil.setScaleMyselfZore(dayBean.price);
                } else {
                    outPrice = MoneyUtil.setScaleMyselfZore(dayBean.data_price);
                }

                holder.mDesc.setVisibility(View.VISIBLE);
                holder.mDesc.setText(mContext.getResources().getString(R.string.RMB) + outPrice);
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                holder.mLLDay.setBackground(mContext.getResources().getDrawable(R.drawable.solid_fd3f57_5_right_top_bottom_shape));
                break;
            case 4:
                /**
                 * 6.不可预订的日期
                 */
                holder.mDesc.setVisibility(View.VISIBLE);
                // States 4 and 5 show a fixed string resource in grey, which is why the desc color
                // is reset to the default for every other state.
                holder.mDesc.setText(R.string.home_choose_date_not_order);
                holder.mDesc.setTextColor(mContext.getResources().getColor(R.color.color_c9c9c9));
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_c9c9c9));
                holder.mLLDay.setBackground(mContext.getResources().getDrawable(R.drawable.calendar_not_choose));
                break;
            case 5:
                /**
                 * 7.不可预订的日期，右侧圆角背景
                 */
                holder.mDesc.setVisibility(View.VISIBLE);
                holder.mDesc.setText(R.string.home_choose_date_not_order);
                holder.mDesc.setTextColor(mContext.getResources().getColor(R.color.color_c9c9c9));
                holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_c9c9c9));
                holder.mLLDay.setBackground(mContext.getResources().getDrawable(R.drawable.solid_fd3f57_5_right_top_bottom_shape));
                break;
        }

        //不可点击的日期不设置点击事件
        if (dayBean.bgStaute != -1) {
            holder.mLLDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //正常的日期可以点击的
                    if (mItemClickListener != null) {
                        // position is the bind parameter captured when this listener was made,
                        // while mItemClickListener is read at click time.
                        mItemClickListener.click(v, position);
                    }
                }
            });
        } else {
            holder.mLLDay.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView mDay;
        @BindView(R.id.tv_desc)
        TextView mDesc;
        @BindView(R.id.ll_date)
        LinearLayout mLLDay;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            // Same parent check as the month holder: an existing parent's children are cleared
            // without a layout pass before binding.
            ViewGroup itemParent = (ViewGroup) itemView.getParent();
            if (itemParent != null) {
                itemParent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemClickListener mItemClickListener;

    /**
     * A null listener makes cell taps do nothing.
     */
    public void setItemClickListener(ItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }




}
