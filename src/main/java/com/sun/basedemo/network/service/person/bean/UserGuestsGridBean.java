/*
 * Response payload holding a list of guest entries; each ListBean can be written to a Parcel and
 * rebuilt from one, for example to travel in an Intent or Bundle.
 */
package com.sun.basedemo.network.service.person.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sun.basedemo.base.BaseBean;

import java.util.List;

/**
 * One page of the user's guests (入住人) from UserGuestsGridService.
 */
public class UserGuestsGridBean extends BaseBean {

    public List<ListBean> list;

    /**
     * Passed between screens as a Parcelable; read order must follow write order.
     */
    public static class ListBean extends BaseBean implements Parcelable {

        public int id;
        public String firstName;
        public String lastName;
        public String phoneNumber;
        public String passportNo;

        /**
         * Adding a field means adding it at the same place here and in writeToParcel; otherwise
         * every later value is read into the wrong field.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            firstName = in.readString();
            lastName = in.readString();
            phoneNumber = in.readString();
            passportNo = in.readString();
        }

        /**
         * Android uses this to rebuild entries from a Parcel; newArray only allocates the array
         * and leaves its entries null.
         */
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
            // Zero, because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(phoneNumber);
            dest.writeString(passportNo);
        }
    }
}
