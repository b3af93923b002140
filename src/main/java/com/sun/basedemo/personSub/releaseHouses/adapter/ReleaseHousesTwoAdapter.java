/*
 * Shows a list of BedroomBean rows in a RecyclerView, one inflated item per bedroom. Each row gets
 * the bedroom name, a comma-joined summary of bed names and counts, a divider except under the
 * last row, and a click handler. The handler passes the row position to an optional
 * ItemClickListener set through setItemClickListener. The list is kept as given, not copied, so
 * later changes to it show on the next bind.
 */
package com.sun.basedemo.personSub.releaseHouses.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.personSub.releaseHouses.bean.BedroomBean;

import java.util.List;

public class ReleaseHousesTwoAdapter extends RecyclerView.Adapter<ReleaseHousesTwoAdapter.BettingRecordViewHolder> {

    private Context mContext;
    private List<BedroomBean> mList;
    private ItemClickListener mItemClickListener;

    public ReleaseHousesTwoAdapter(Context mContext,List<BedroomBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }


    @NonNull
    @Override
    public ReleaseHousesTwoAdapter.BettingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params without adding the
        // view; the RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_release_houses_two, parent, false);
        return new ReleaseHousesTwoAdapter.BettingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReleaseHousesTwoAdapter.BettingRecordViewHolder holder, int position) {
         final BedroomBean bean = mList.get(position);
         holder.mName.setText(bean.bedroomName);
        // The summary is built only when both lists are non-empty; otherwise a fixed placeholder
        // string is shown.
        if (bean.bedNameList != null && bean.bedNameList.size() > 0
                && bean.bedNumList != null && bean.bedNumList.size() > 0) {
            String bedName = "";
            for (int i = 0;i < bean.bedNameList.size();i++) {
                // Pairs names and counts by index, e.g. names [Double, Single] with counts [1, 2]
                // give "Doublex1,Singlex2,", and the trailing comma is then cut.
                bedName = bedName + bean.bedNameList.get(i) + "x" + bean.bedNumList.get(i) + ",";
            }
            if (!TextUtils.isEmpty(bedName)) {
            holder.mBedName.setText(bedName.substring(0, (bedName.length() - 1)));
            }
        }else {
            holder.mBedName.setText(mContext.getResources().getString(R.string.release_houses_title2));
        }


        // The divider is hidden only under the last item
        if (position == mList.size() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind, replacing the one from the row this holder showed
        // before; mItemClickListener is read at click time, so a listener set after binding still
        // applies.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public static class BettingRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout mItem;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_bed_name)
        TextView mBedName;
        @BindView(R.id.view_line)
        View mViewLine;

        public BettingRecordViewHolder(View itemView) {
            super(itemView);
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
