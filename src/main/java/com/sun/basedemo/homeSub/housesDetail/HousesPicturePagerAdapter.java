/*
 * Pages through a list of picture sources in a ViewPager, inflating one page per entry that loads
 * its picture with Glide and shows its position as "n/total". Each page is added to the container
 * when it is created and removed when it is destroyed. The page view itself is the key object the
 * pager compares in isViewFromObject.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sun.basedemo.R;

import java.util.List;

public class HousesPicturePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mList;

    public HousesPicturePagerAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.item_houses_picture, null);
        ImageView pic = view.findViewById(R.id.iv_pic);
        TextView desc = view.findViewById(R.id.tv_desc);

        // Only a one-entry list is checked for the literal "test", which loads the bundled
        // home_houses_bg drawable instead of a source. In a longer list every string goes to Glide
        // as it is.
        if (mList.size() == 1) {
            if (mList.get(position).equals("test")) { //占位图片
                Glide.with(mContext).load(R.drawable.home_houses_bg).into(pic);
            }else {
                Glide.with(mContext).load(mList.get(position)).into(pic);
            }
        }else {
            Glide.with(mContext).load(mList.get(position)).into(pic);
        }

        // Positions are zero-based, so the third of five pages reads "3/5".
        desc.setText((position + 1) + "/" + mList.size());
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem, which reads mList directly, is
        // never reached for it.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
