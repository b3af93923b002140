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

    public PaginationBean pagination;
    public List<ListBean> list;

    public static class PaginationBean {

        public int current;
        public int pageSize;
        public int total;
    }

    /**
     * One review, passed to CommentDetailActivity as a Parcelable; read order must follow write
     * order.
     */
    public static class ListBean extends BaseBean implements Parcelable {

        public int id;
        public String avatar;
        public String reviewerName;
        public int rating;
        public String title;
        public String comment;
        public String createdOnForDate;
        public String createdOn;
        public int supportCount;
        /**
         * May be null when the review has no pictures.
         */
        public List<String> mediaUrls;

        protected ListBean(Parcel in) {
            id = in.readInt();
            avatar = in.readString();
            reviewerName = in.readString();
            rating = in.readInt();
            title = in.readString();
            comment = in.readString();
            createdOnForDate = in.readString();
            createdOn = in.readString();
            supportCount = in.readInt();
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
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(avatar);
            dest.writeString(reviewerName);
            dest.writeInt(rating);
            dest.writeString(title);
            dest.writeString(comment);
            dest.writeString(createdOnForDate);
            dest.writeString(createdOn);
            dest.writeInt(supportCount);
            dest.writeStringList(mediaUrls);
        }
    }
}
