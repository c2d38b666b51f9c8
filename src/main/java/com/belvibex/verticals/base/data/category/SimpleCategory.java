/*
 * Copies from a Category what a picked category needs, turning the related flag into a plain
 * boolean and the children into a count, and writes those fields to a Parcel.
 */
package com.belvibex.verticals.base.data.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The part of a {@link Category} that a picked category carries between screens.
 */
public class SimpleCategory implements Parcelable {

    public String id;
    public String code;
    public String name;
    public String icon;
    public String counter;
    public boolean isRelated;
    public int childrenCount;
    public SearchRoutingParams searchRoutingParams;

    public SimpleCategory(Category category) {
        this.id = category.id;
        this.code = category.code;
        this.name = category.name;
        this.icon = category.icon;
        this.counter = category.counter;
        // A null relatedCategory gives false, as only Boolean.TRUE equals TRUE.
        this.isRelated = Boolean.TRUE.equals(category.relatedCategory);
        // Only the number of children is kept; a null list counts as 0.
        this.childrenCount = category.childs == null ? 0 : category.childs.size();
        this.searchRoutingParams = category.searchRoutingParams;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; changing a field in one
     * method but not the other shifts every later read.
     */
    protected SimpleCategory(Parcel in) {
        id = in.readString();
        code = in.readString();
        name = in.readString();
        icon = in.readString();
        counter = in.readString();
        // The flag travels as one byte, 1 for true.
        isRelated = in.readByte() != 0;
        childrenCount = in.readInt();
        // A null value is written and read back as null.
        searchRoutingParams = (SearchRoutingParams) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(counter);
        dest.writeByte((byte) (isRelated ? 1 : 0));
        dest.writeInt(childrenCount);
        dest.writeSerializable(searchRoutingParams);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleCategory> CREATOR = new Creator<SimpleCategory>() {
        @Override
        public SimpleCategory createFromParcel(Parcel in) {
            return new SimpleCategory(in);
        }

        @Override
        public SimpleCategory[] newArray(int size) {
            return new SimpleCategory[size];
        }
    };
}
