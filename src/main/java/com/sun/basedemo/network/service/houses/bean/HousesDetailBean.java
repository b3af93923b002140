/*
 * Holds one housing unit's full detail as the detail endpoint returns it, with nested address,
 * provider and note types, and lets the object move between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair. A Parcel carries no field names, so the
 * constructor must read each value with the matching type and in exactly the order it was written.
 * CREATOR is the entry point Android uses to rebuild instances, and it delegates to that
 * constructor.
 */
package com.sun.basedemo.network.service.houses.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sun.basedemo.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class HousesDetailBean extends BaseBean implements Parcelable{

    public int id;
    public String name;
    public String summary;
    public int propertyTypeId;
    public String propertyTypeName;
    public int propertyId;
    public String propertyName;
    public int roomTypeId;
    public String roomTypeName;
    public int size;
    public boolean isMultiPrice;
    /**
     * The prices are BigDecimal, so decimal amounts keep their exact digits instead of binary
     * floating-point approximations.
     */
    public BigDecimal oldPrice;
    public BigDecimal weekdayPrice;
    public BigDecimal weekendPrice;
    public BigDecimal displayPrice;
    public int reviewCount;
    public double reviewRatingAverage;
    public int maxOccupancyAdultQuantity;
    public int maxOccupancyChildQuantity;
    public int livingRoomQuantity;
    public int bathroomQuantity;
    public int roomCount;
    public int bedCount;
    public String description;
    public String neighbourhood;
    public String gettingHere;
    public String accessYourPlace;
    public String thingsNote;
    public String houseRule;
    public String greetGuest;
    public String createdOn;
    public String updatedOn;
    public PropertyAddressBean propertyAddress;
    public boolean isCollection;
    public List<ProviderBean> providers;
    public List<String> tags;
    public List<String> unitMedias;
    public List<String> roomTypeMedias;
    public List<String> propertyMedias;
    public List<NotesInsBean> notesIns;


    /**
     * Reads values back in writeToParcel's order. If a field is added, dropped or reordered on one
     * side only, every later read lands on the wrong value. For example, skipping the size read
     * would make the isMultiPrice read consume the int written for size.
     */
    protected HousesDetailBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        summary = in.readString();
        propertyTypeId = in.readInt();
        propertyTypeName = in.readString();
        propertyId = in.readInt();
        propertyName = in.readString();
        roomTypeId = in.readInt();
        roomTypeName = in.readString();
        size = in.readInt();
        // Booleans travel as a byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        isMultiPrice = in.readByte() != 0;
        reviewCount = in.readInt();
        reviewRatingAverage = in.readDouble();
        maxOccupancyAdultQuantity = in.readInt();
        maxOccupancyChildQuantity = in.readInt();
        livingRoomQuantity = in.readInt();
        bathroomQuantity = in.readInt();
        roomCount = in.readInt();
        bedCount = in.readInt();
        isCollection = in.readByte() != 0;
        description = in.readString();
        neighbourhood = in.readString();
        gettingHere = in.readString();
        accessYourPlace = in.readString();
        thingsNote = in.readString();
        houseRule = in.readString();
        greetGuest = in.readString();
        createdOn = in.readString();
        updatedOn = in.readString();
        // A list written as null comes back as null here. An empty list comes back as a new empty
        // ArrayList.
        unitMedias = in.createStringArrayList();
        roomTypeMedias = in.createStringArrayList();
        propertyMedias = in.createStringArrayList();
        tags = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(summary);
        dest.writeInt(propertyTypeId);
        dest.writeString(propertyTypeName);
        dest.writeInt(propertyId);
        dest.writeString(propertyName);
        dest.writeInt(roomTypeId);
        dest.writeString(roomTypeName);
        dest.writeInt(size);
        dest.writeByte((byte) (isMultiPrice ? 1 : 0));
        dest.writeInt(reviewCount);
        dest.writeDouble(reviewRatingAverage);
        dest.writeInt(maxOccupancyAdultQuantity);
        dest.writeInt(maxOccupancyChildQuantity);
        dest.writeInt(livingRoomQuantity);
        dest.writeInt(bathroomQuantity);
        dest.writeInt(roomCount);
        dest.writeInt(bedCount);
        dest.writeByte((byte) (isCollection ? 1 : 0));
        dest.writeString(description);
        dest.writeString(neighbourhood);
        dest.writeString(gettingHere);
        dest.writeString(accessYourPlace);
        dest.writeString(thingsNote);
        dest.writeString(houseRule);
        dest.writeString(greetGuest);
        dest.writeString(createdOn);
        dest.writeString(updatedOn);
        dest.writeStringList(unitMedias);
        dest.writeStringList(roomTypeMedias);
        dest.writeStringList(propertyMedias);
        dest.writeStringList(tags);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when it unmarshals the
     * bean. Renaming it or making it non-static stops the bean from being read back from a Bundle
     * or Intent.
     */
    public static final Parcelable.Creator<HousesDetailBean> CREATOR = new Parcelable.Creator<HousesDetailBean>() {
        @Override
        public HousesDetailBean createFromParcel(Parcel in) {
            return new HousesDetailBean(in);
        }

        @Override
        public HousesDetailBean[] newArray(int size) {
            return new HousesDetailBean[size];
        }
    };
    /**
     * Address record nested in the detail. It does not implement Parcelable itself, and this class
     * has no read or write for it.
     */
    public static class PropertyAddressBean {

        public int id;
        public String fullAddress;
        public String company;
        public String addressLine1;
        public String addressLine2;
        public int countryId;
        public String countryName;
        public int stateOrProvinceId;
        public String stateOrProvinceName;
        public String city;
        public String zipCode;
        public String street;
        /**
         * lat and lng are doubles, so a coordinate keeps its fractional part.
         */
        public double lat;
        public double lng;
        public int mediaId;
        public String mediaUrl;
        public String createdOn;
        public String updatedOn;

    }

    /**
     * One provider entry. HousesProvidersService also returns a list of these directly, so both
     * endpoints share this shape.
     */
    public static class ProviderBean {

        public int id;
        public String name;
        public int providerType;
        public int displayOrder;

    }

    /**
     * A title and content pair; notesIns holds a list of them.
     */
    public static class NotesInsBean {

        public String title;
        public String content;

    }
}
