/*
 * Carries the data of a house listing and lets Android pass it between components as a Parcelable,
 * with nested Parcelable types for the address, the rooms and each room's beds. Each class writes
 * its fields in writeToParcel and reads them back in its Parcel constructor, which CREATOR calls.
 * The reads must follow the writes field for field, in the same order and type, because a Parcel
 * holds no field names. Nested objects are written inside their parent's data: the address through
 * writeParcelable, rooms and beds as typed lists.
 */
package com.sun.basedemo.personSub.releaseHouses.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sun.basedemo.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ReleaseHousesBean extends BaseBean implements Parcelable {
    public int propertyTypeId;//住所类型,
    public int checkInTimeForMinute;//入住时间信息,
    public int checkOutTimeForMinute;//退房时间信息,
    public int minNight;//最少天数（租期）,
    public int maxNight;//最大天数（租期）,
    public AddressBean address;
    public int size;//房间面积,
    public int maxOccupancyAdultQuantity;//最大成人人数,
    public int maxOccupancyChildQuantity;//最大小孩人数,
    public int livingRoomQuantity;//客厅数量,
    public int bathroomQuantity;//浴室数量,
    public int weekdayPrice;//平日价格,
    public int weekendPrice;//周末价格,
    public List<RoomsBean> rooms;
    public String unitName;//房源名称,
    public String summary;//摘要,
    public String description;//房东说,
    public String neighbourhood;//周围环境,
    public String gettingHere;//交通指南,
    public String accessYourPlace;
    public String thingsNote;//注意事项,
    public String houseRule;//房间规则,
    public String greetGuest;//问候客人,
    public String contractPeriodStartOn;//起始日期,
    public String contractPeriodEndOn;//截止日期
    /**
     * These lists start empty because the Parcel constructor reads into them with readList, which
     * fills an existing list and does not create one; a default-built object also starts with
     * empty lists, not null.
     */
    public List<Integer> providerIds = new ArrayList<>();
    public List<Integer> mediaIds = new ArrayList<>();

    /**
     * The address part of a listing; its ints and strings are written and read in the same mixed
     * order as they are declared.
     */
    public static class AddressBean extends BaseBean implements Parcelable {
        public int countryId;//国家id,
        public int stateOrProvinceId;//城市id,
        public int mediaId;
        public String city;
        public String street;
        public String addressLine1;//详细地址1,
        public String addressLine2;
        public int lng;
        public int lat;
        public String zipCode;
        public String company;

        public AddressBean() {
        }

        protected AddressBean(Parcel in) {
            countryId = in.readInt();
            stateOrProvinceId = in.readInt();
            mediaId = in.readInt();
            city = in.readString();
            street = in.readString();
            addressLine1 = in.readString();
            addressLine2 = in.readString();
            lng = in.readInt();
            lat = in.readInt();
            zipCode = in.readString();
            company = in.readString();
        }

        /**
         * CREATOR must be a public static field with exactly this name, because the Parcel
         * framework finds it by reflection when it rebuilds this type; newArray supports arrays of
         * it.
         */
        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel in) {
                return new AddressBean(in);
            }

            @Override
            public AddressBean[] newArray(int size) {
                return new AddressBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the written contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(countryId);
            dest.writeInt(stateOrProvinceId);
            dest.writeInt(mediaId);
            dest.writeString(city);
            dest.writeString(street);
            dest.writeString(addressLine1);
            dest.writeString(addressLine2);
            dest.writeInt(lng);
            dest.writeInt(lat);
            dest.writeString(zipCode);
            dest.writeString(company);
        }
    }

    /**
     * A room with its display order and bed list; the beds go through writeTypedList and
     * createTypedArrayList, so each bed is written without its class name and rebuilt with
     * BedsBean.CREATOR.
     */
    public static class RoomsBean extends BaseBean implements Parcelable {
        public String name;//房间名称,
        public int displayOrder;//显示顺序,
        public List<BedsBean> beds;

        public static class BedsBean extends BaseBean implements Parcelable {
            public int bedType;
            public int quantity;

            public BedsBean() {
            }

            /**
             * Reads bedType and then quantity, the same order writeToParcel uses.
             */
            protected BedsBean(Parcel in) {
                bedType = in.readInt();
                quantity = in.readInt();
            }

            public static final Creator<BedsBean> CREATOR = new Creator<BedsBean>() {
                @Override
                public BedsBean createFromParcel(Parcel in) {
                    return new BedsBean(in);
                }

                @Override
                public BedsBean[] newArray(int size) {
                    return new BedsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(bedType);
                dest.writeInt(quantity);
            }
        }

        public RoomsBean() {
        }

        protected RoomsBean(Parcel in) {
            name = in.readString();
            displayOrder = in.readInt();
            // A beds list that was null when written comes back null, and an empty one comes back
            // as an empty ArrayList.
            beds = in.createTypedArrayList(BedsBean.CREATOR);
        }

        public static final Creator<RoomsBean> CREATOR = new Creator<RoomsBean>() {
            @Override
            public RoomsBean createFromParcel(Parcel in) {
                return new RoomsBean(in);
            }

            @Override
            public RoomsBean[] newArray(int size) {
                return new RoomsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(displayOrder);
            dest.writeTypedList(beds);
        }
    }

    public ReleaseHousesBean() {
    }

    protected ReleaseHousesBean(Parcel in) {
        propertyTypeId = in.readInt();
        checkInTimeForMinute = in.readInt();
        checkOutTimeForMinute = in.readInt();
        minNight = in.readInt();
        maxNight = in.readInt();
        // readParcelable reads the class name that writeParcelable stored and needs a class loader
        // to load that class; a null address comes back as null.
        address = in.readParcelable(AddressBean.class.getClassLoader());
        size = in.readInt();
        maxOccupancyAdultQuantity = in.readInt();
        maxOccupancyChildQuantity = in.readInt();
        livingRoomQuantity = in.readInt();
        bathroomQuantity = in.readInt();
        weekdayPrice = in.readInt();
        weekendPrice = in.readInt();
        // Typed lists carry no per-item class names, so reading them needs RoomsBean.CREATOR
        // rather than a class loader.
        rooms = in.createTypedArrayList(RoomsBean.CREATOR);
        unitName = in.readString();
        summary = in.readString();
        description = in.readString();
        neighbourhood = in.readString();
        gettingHere = in.readString();
        accessYourPlace = in.readString();
        thingsNote = in.readString();
        houseRule = in.readString();
        greetGuest = in.readString();
        contractPeriodStartOn = in.readString();
        contractPeriodEndOn = in.readString();
        // readList appends the values into the lists set up at the field declarations; writeList
        // tags each element with its type, so the reader can rebuild each Integer.
        in.readList(providerIds, Integer.class.getClassLoader());
        in.readList(mediaIds, Integer.class.getClassLoader());
    }

    public static final Creator<ReleaseHousesBean> CREATOR = new Creator<ReleaseHousesBean>() {
        @Override
        public ReleaseHousesBean createFromParcel(Parcel in) {
            return new ReleaseHousesBean(in);
        }

        @Override
        public ReleaseHousesBean[] newArray(int size) {
            return new ReleaseHousesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(propertyTypeId);
        dest.writeInt(checkInTimeForMinute);
        dest.writeInt(checkOutTimeForMinute);
        dest.writeInt(minNight);
        dest.writeInt(maxNight);
        // flags are passed on to the nested address so it is written under the same conditions as
        // this object.
        dest.writeParcelable(address, flags);
        dest.writeInt(size);
        dest.writeInt(maxOccupancyAdultQuantity);
        dest.writeInt(maxOccupancyChildQuantity);
        dest.writeInt(livingRoomQuantity);
        dest.writeInt(bathroomQuantity);
        dest.writeInt(weekdayPrice);
        dest.writeInt(weekendPrice);
        dest.writeTypedList(rooms);
        dest.writeString(unitName);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeString(neighbourhood);
        dest.writeString(gettingHere);
        dest.writeString(accessYourPlace);
        dest.writeString(thingsNote);
        dest.writeString(houseRule);
        dest.writeString(greetGuest);
        dest.writeString(contractPeriodStartOn);
        dest.writeString(contractPeriodEndOn);
        // These two lists close the record; any new field must be written and read at the same
        // point in both methods.
        dest.writeList(providerIds);
        dest.writeList(mediaIds);
    }
}
