package com.sun.basedemo.personSub;

import android.os.Parcel;
import android.os.Parcelable;

import com.sun.basedemo.base.BaseBean;

import java.util.List;

/**
 * One page of reviews, from ReviewsGridService (my reviews) or HousesReviewsPostService (one
 * unit's reviews).
 */
public class CommentListBean extends BaseBean {

    /**
     * One entry per review on this page.
     */
    public List<ListBean> list;

    /**
     * One review, passed to CommentDetailActivity as a Parcelable; read order must follow write
     * order.
     */
    public static class ListBean extends BaseBean implements Parcelable {

        public String avatar;
        public String reviewerName;
        public int rating;
        public String comment;
        public String createdOnForDate;
        /**
         * May be null when the review has no pictures.
         */
        public List<String> mediaUrls;

        /**
         * Fields are read in exactly the order writeToParcel writes them. Reordering either method
         * without the other puts values into the wrong fields.
         */
        protected ListBean(Parcel in) {
            avatar = in.readString();
            reviewerName = in.readString();
            rating = in.readInt();
            comment = in.readString();
            createdOnForDate = in.readString();
            // A null list written by writeStringList comes back as null here, so mediaUrls keeps
            // its "no pictures" meaning across the parcel.
            mediaUrls = in.createStringArrayList();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(reviewerName);
            dest.writeInt(rating);
            dest.writeString(comment);
            dest.writeString(createdOnForDate);
            // Must remain the last write, to match the last read in the Parcel constructor.
            dest.writeStringList(mediaUrls);
        }
    }
}
