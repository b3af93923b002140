/*
 * A small Parcelable holding a name and a list of integers; its only constructor reads from a
 * Parcel, so instances come from CREATOR. The list is created before readList because readList
 * fills an existing list.
 */
package com.sun.basedemo.personSub.releaseHouses.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TestBean1 implements Parcelable {
    public String name;
    public List<Integer> list;

    protected TestBean1(Parcel in) {
        name = in.readString();
        list = new ArrayList<>();
        in.readList(list, Integer.class.getClassLoader());
    }

    public static final Creator<TestBean1> CREATOR = new Creator<TestBean1>() {
        @Override
        public TestBean1 createFromParcel(Parcel in) {
            return new TestBean1(in);
        }

        @Override
        public TestBean1[] newArray(int size) {
            return new TestBean1[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor: the name first, then the list.
        dest.writeString(name);
        dest.writeList(list);
    }
}
