/*
 * Shows a list of image path strings as ImageView items for a comment. An empty or null entry at
 * positions 0 through 8 becomes a take-photo tile whose taps go to the registered
 * ItemClickListener. Any other entry is loaded by Glide with rounded corners at 300 by 300. The
 * adapter keeps the list reference it was given, and the listener is read at click time, so one
 * set after binding still takes effect.
 */
package com.sun.basedemo.personSub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sun.basedemo.R;
import com.sun.basedemo.intf.ItemClickListener;

import java.util.List;

public class CommentAddPicAdapter extends RecyclerView.Adapter<CommentAddPicAdapter.ChooseAddressViewHolder> {

    private Context mContext;

    private List<String> mList;

    public CommentAddPicAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @NonNull
    @Override
    public ChooseAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_pic, parent, false);
        return new ChooseAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAddressViewHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", so either marks the add tile. An empty
        // entry at position 9 or later goes to the else branch and is handed to Glide as its path.
        if (TextUtils.isEmpty(mList.get(position)) && position <= 8) {
            holder.mPic.setImageResource(R.drawable.comment_add_take_photo);
            holder.mPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is the one captured by this bind call, not looked up when
                        // the tap happens.
                        mItemClickListener.click(v, position);
                    }
                }
            });
        } else {
            // Holders are recycled, so without this a view that was once the add tile would keep
            // firing clicks after it shows an image.
            holder.mPic.setOnClickListener(null);
            // override(300, 300) makes Glide size the loaded image to 300 by 300 pixels rather
            // than to the view's measured size.
            RoundedCorners roundedCorners = new RoundedCorners(10);//数值是像素
            // 通过RequestOptions扩展功能
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

            Glide.with(mContext)
                    .load(mList.get(position))
                    .apply(options)
                    .into(holder.mPic);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public static class ChooseAddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView mPic;

        public ChooseAddressViewHolder(View view) {
            super(view);
            // A view inflated with attachToRoot false usually has no parent, so this branch runs
            // only for a view that is already attached. It then removes every child of that parent
            // without a layout pass, not just this view.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViewsInLayout();
            }
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setItemClickListener is called; the click handler checks for null, so taps before
     * then do nothing.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }
}
