/*
 * Holds the pixel width and height of one gallery child as public mutable fields, and lets them
 * travel in a Parcel. CREATOR rebuilds a Size through the protected Parcel constructor.
 */
package com.belvibex.verticals.base.layoutmanagers.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Width and height of one child in the gallery layout, in pixels.
 */
public class Size implements Parcelable {
  public int width;
  public int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Reads width and then height, the order writeToParcel writes them, so changing one side alone
   * would swap or garble the dimensions.
   */
  protected Size(Parcel in) {
    this.width = in.readInt();
    this.height = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.width);
    dest.writeInt(this.height);
  }

  public static final Creator<Size> CREATOR = new Creator<Size>() {
    @Override
    public Size createFromParcel(Parcel source) {
      return new Size(source);
    }

    @Override
    public Size[] newArray(int size) {
      return new Size[size];
    }
  };
}
