/*
 * Holds one gallery item's size and top-left position and derives its edges from them, in the same
 * coordinate space as the position. It can be written to and rebuilt from a Parcel.
 */
package com.belvibex.verticals.base.layoutmanagers.gallery;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public class Child implements Parcelable {
  public Size size;
  public Point position;

  /**
   * Each edge adds a size component to the position: position.y 100 and height 50 give a bottom of
   * 150. Both fields must be set before any getter is called.
   */
  public int getBottom() {
    return position.y + size.height;
  }

  public int getLeft() {
    return position.x;
  }

  public int getRight() {
    return position.x + size.width;
  }

  public int getTop() {
    return position.y;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.size, flags);
    dest.writeParcelable(this.position, flags);
  }

  public Child() {
  }

  public Child(Parcel in) {
    // Reads size and then position, the same order writeToParcel writes them, so the two orders
    // must change together.
    this.size = in.readParcelable(Size.class.getClassLoader());
    this.position = in.readParcelable(Point.class.getClassLoader());
  }

  public static final Creator<Child> CREATOR = new Creator<Child>() {
    @Override
    public Child createFromParcel(Parcel source) {
      return new Child(source);
    }

    @Override
    public Child[] newArray(int size) {
      return new Child[size];
    }
  };
}
