package com.belvibex.verticals.base.layoutmanagers.gallery;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * This class defines the math calculations that a the GalleryLayoutManager needs to know when it needs to know the actual size and position of the children on bind adapter before instantiate the view
 */
class LayoutCalculator implements Parcelable {
  private static final int DEFAULT_NUMBER_OF_COLUMNS = 1;
  private static final float DEFAULT_CHILD_ASPECT_RATIO = 1f;
  /**
   * Children are placed lazily in index order and never moved. A change of width, ratio or column
   * count clears them.
   */
  private ArrayList<Child> children;
  private int numOfColumns;
  private int columnWidth;
  private int contentWidth;
  private float childAspectRatio;
  /**
   * Per column, the last pixel row occupied, or 0 when the column is empty. Boxed so Arrays.asList
   * and writeSerializable can take it.
   */
  private Integer[] columnsHeight;
  /**
   * Sorted ascending with no duplicates; holds the top and bottom of every placed child.
   */
  private ArrayList<Integer> verticalLayoutChanges; //Controls the layout changes vertical positions. Used to contain the number of visible children per view place and to calculate the next View position to appear off-screen
  private Size normalChildSize;
  private Size bigChildSize;

  /**
   * Content width stays 0 here, so every child size computes to 0 by 0.
   */
  public LayoutCalculator() {
    children = new ArrayList<>();
    verticalLayoutChanges = new ArrayList<>();
    setNumberOfColumns(DEFAULT_NUMBER_OF_COLUMNS);
    childAspectRatio = DEFAULT_CHILD_ASPECT_RATIO;
  }


  /**
   * setNumberOfColumns runs last. The earlier setters may reset while the column count is still 0,
   * and only this call sizes columnsHeight and the widths for the real count. numberOfColumns must
   * be above 0.
   */
  public LayoutCalculator(int contentWidthInPixels, float childAspectRatio, int numberOfColumns) {

    children = new ArrayList<>();
    verticalLayoutChanges = new ArrayList<>();
    setContentWidth(contentWidthInPixels);
    setChildAspectRatio(childAspectRatio);
    setNumberOfColumns(numberOfColumns);

  }

  public LayoutCalculator(Parcel in, int flags) {
    this(in);
  }

  /**
   * Positions already computed are returned unchanged. A later index first computes every child in
   * between.
   */
  public Child childAtPosition(int position) {
    if (position >= children.size()) {

      computeChildrenSizesUpToPosition(position);
    }
    return children.get(position);
  }

  /**
   * Children are appended in index order, so each position depends on all earlier random choices.
   */
  private void computeChildrenSizesUpToPosition(int position) {
    for (int i = children.size(); i < (position + 1); i++) {
      //It can't have more than available columns of ChildSize.NORMAL size
      if (getAvailableColumnsCount() == 1) {
        addAChild(ChildSize.NORMAL);
      } else {
        ChildSize sizeType = getRandomChildSizeType();
        //At least two columns are available here, so ChildSize.BIG fits
        if (sizeType == ChildSize.BIG) {
          addAChild(ChildSize.BIG);
        } else {
          addAChild(ChildSize.NORMAL);
        }
      }
    }
  }

  /**
   * Compares one instance with another. Two instances are consider equal if they share the same contentWidth, childAspectRatio and numberOfColumns.
   * If some of this rules apply, it should be considered a new layout configuration where the actual configuration of its layout should be discard
   *
   * @param obj Compare that instance to this instance.
   * @return boolean if passes the rules
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof LayoutCalculator)) {
      return false;
    }
    int contentWidth = this.contentWidth;
    LayoutCalculator layoutCalculator = (LayoutCalculator) obj;

    // Only the configuration is compared, not the placed children. Aspect ratios must match
    // exactly as floats.
    return contentWidth == layoutCalculator.contentWidth && childAspectRatio == layoutCalculator.childAspectRatio && numOfColumns == layoutCalculator.numOfColumns;
  }


  public ArrayList<Integer> getVerticalLayoutChanges() {
    return verticalLayoutChanges;
  }

  /**
   * Stays 0 while no child is placed.
   */
  public int getHigherColumnHeight() {
    int max = 0;
    for (Integer intValue : columnsHeight) {
      if (intValue > max) {
        max = intValue;
      }
    }
    return max;
  }

  /**
   * The column index and position are taken before the heights grow, so both refer to the same
   * lowest column.
   */
  private void addAChild(ChildSize type) {
    int minColumnHeight = getFirstAvailableColumnIndex();
    Child child = new Child();

    child.position = getAvailablePositionTopLeftPoint();


    if (type == ChildSize.NORMAL) {
      child.size = normalChildSize;
    } else {
      child.size = bigChildSize;
    }
    children.add(child);

    addVerticalLayoutChanges(child);
    //Increment the total column height for each
    incrementColumnHeightValues(child.size.height, type, minColumnHeight);
  }

  /**
   * Twice the normal size in both directions, spanning two columns and keeping the ratio. Example:
   * column 540 at 16/9 gives normal 540x304 and big 1080x608.
   */
  private void computeBigChildSize() {
    int swidth = normalChildSize.width * 2;
    int sHeight = normalChildSize.height * 2;
    bigChildSize = new Size(swidth, sHeight);
  }

  public int getLeftChildPositionAtHeight(int height) {
    for (int i = 0; i < children.size(); i++) {
      if (children.get(i).getBottom() > height) {
        return i;
      }
    }
    return -1;
  }

  private void addVerticalLayoutChanges(Child child) {
    //It's important to not first store all the Children's top and bottom position and then create the list of layout, because while inserting in itself
    //duplicates should not exist and for that it compares if they already exists.
    if (!verticalLayoutChanges.contains(child.getTop())) {
      verticalLayoutChanges.add(child.getTop());
    }
    if (!verticalLayoutChanges.contains(child.getBottom())) {
      verticalLayoutChanges.add(child.getBottom());
    }
    Collections.sort(verticalLayoutChanges);
  }

  /**
   * Even odds between NORMAL and BIG. Nothing is seeded, so the layout differs between instances
   * and persists only through saved state.
   */
  private ChildSize getRandomChildSizeType() {
    Random random = new Random();
    boolean normal = random.nextBoolean();
    return normal ? ChildSize.NORMAL : ChildSize.BIG;
  }

  /**
   * Ties go to the leftmost column.
   */
  private int getFirstAvailableColumnIndex() {
    int min = getMinColumnHeight();
    for (int i = 0; i < columnsHeight.length; i++) {
      if (columnsHeight[i] == min) {
        return i;
      }
    }
    return 0;
  }

  private Point getAvailablePositionTopLeftPoint() {
    Point point = new Point();
    int min = getMinColumnHeight();
    // Non-empty columns store bottom minus one, so min + 1 is the bottom of the column's last
    // child.
    if (min == 0) {
      point.y = 0;
    } else {
      point.y = min + 1;
    }
    point.x = getFirstAvailableColumnIndex() * columnWidth;
    return point;
  }

  private int getMinColumnHeight() {
    return Collections.min(Arrays.asList(columnsHeight));
  }

  private int getMaxColumnHeight() {
    return Collections.max(Arrays.asList(columnsHeight));
  }

  /**
   * Example: the first child of height 304 in a column gets top 0 and bottom 304. The column
   * becomes 303, and the next child's top is 304.
   */
  private void incrementColumnHeightValues(int height, ChildSize type, int firstAvailableColumnIndex) {
    if (type == ChildSize.BIG) {
      //Don't sum one if column is empty
      if (columnsHeight[firstAvailableColumnIndex] == 0) {
        --height;
      }
      columnsHeight[firstAvailableColumnIndex] += height;
      // BIG is only placed where this column and the next are equally low. Both therefore get the
      // same value, and index + 1 exists.
      columnsHeight[firstAvailableColumnIndex + 1] += height;
    } else if (type == ChildSize.NORMAL) {
      //Don't sum one if column is empty
      if (columnsHeight[firstAvailableColumnIndex] == 0) {
        --height;
      }
      columnsHeight[firstAvailableColumnIndex] += height;
    }
  }

  /**
   * Counts the adjacent lowest columns starting from the leftmost lowest one. Example: heights
   * 303, 0, 0 give 2, so BIG fits; 0, 303, 0 give 1.
   */
  private int getAvailableColumnsCount() {
    //Check if it is called at the beginning(when all the value of columnsHeight yet has the same value-Zero)
    if (getMinColumnHeight() == getMaxColumnHeight()) {
      return numOfColumns;
    }

    int index = getFirstAvailableColumnIndex();
    return getAvailableColumnsAfterIndex(index);

  }

  private int getAvailableColumnsAfterIndex(int startColumnIndex) {
    int counter = 0;
    int min = getMinColumnHeight();
    for (int i = startColumnIndex; i < columnsHeight.length; i++) {
      if (columnsHeight[i] == min) {
        counter++;
      } else {
        return counter;
      }
    }
    return counter;
  }

  /**
   * The setters act only on a real change. Any change discards all placed children, since
   * positions depend on the sizes.
   */
  private void setChildAspectRatio(float childAspectRatio) {
    if (this.childAspectRatio != childAspectRatio) {
      this.childAspectRatio = childAspectRatio;
      reset();
      computeNormalAndBigChildSizes();
    }
  }

  private void setContentWidth(int contentWidth) {
    if (this.contentWidth != contentWidth) {
      this.contentWidth = contentWidth;
      reset();
      computeColumnWidth();
      computeNormalAndBigChildSizes();
    }

  }

  private void setNumberOfColumns(int numberOfColumns) {
    if (this.numOfColumns != numberOfColumns) {
      this.numOfColumns = numberOfColumns;
      reset();
      computeColumnWidth();
      computeNormalAndBigChildSizes();
    }

  }

  private void computeColumnWidth() {
    // Rounded up, so the columns may exceed the content width by up to a pixel each. Example: 1081
    // px over 2 columns gives 541.
    columnWidth = (int) Math.ceil(contentWidth / (double) numOfColumns);
  }

  private void computeNormalAndBigChildSizes() {
    computeNormalChildSize();
    computeBigChildSize();
  }


  private void computeNormalChildSize() {
    // Example: 540 / (16/9) = 303.75, rounded up to 304.
    int calculatedHeight = (int) Math.ceil((double) columnWidth / childAspectRatio);
    normalChildSize = new Size(columnWidth, calculatedHeight);
  }

  private void reset() {
    children.clear();
    verticalLayoutChanges.clear();
    resetColumnsHeightArray();
  }

  private void resetColumnsHeightArray() {
    // Filled with 0 so unboxing in comparisons and sums never meets null.
    columnsHeight = new Integer[numOfColumns];
    for (int i = 0; i < columnsHeight.length; i++) {
      columnsHeight[i] = 0;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Read back in this order by LayoutCalculator(Parcel).
    dest.writeInt(this.numOfColumns);
    dest.writeInt(this.columnWidth);
    dest.writeInt(this.contentWidth);
    dest.writeFloat(this.childAspectRatio);
    dest.writeList(this.children);
    dest.writeSerializable(this.columnsHeight);
    dest.writeList(this.verticalLayoutChanges);
    dest.writeParcelable(this.normalChildSize, flags);
    dest.writeParcelable(this.bigChildSize, flags);
  }

  private LayoutCalculator(Parcel in) {
    this.numOfColumns = in.readInt();
    this.columnWidth = in.readInt();
    this.contentWidth = in.readInt();
    this.childAspectRatio = in.readFloat();
    this.children = new ArrayList<>();
    in.readList(this.children, Child.class.getClassLoader());
    this.columnsHeight = (Integer[]) in.readSerializable();
    this.verticalLayoutChanges = new ArrayList<>();
    in.readList(this.verticalLayoutChanges, Integer.class.getClassLoader());
    this.normalChildSize = in.readParcelable(Size.class.getClassLoader());
    this.bigChildSize = in.readParcelable(Size.class.getClassLoader());
  }

  public static final Parcelable.Creator<LayoutCalculator> CREATOR = new Parcelable.Creator<LayoutCalculator>() {
    @Override
    public LayoutCalculator createFromParcel(Parcel source) {
      return new LayoutCalculator(source, 0);
    }

    @Override
    public LayoutCalculator[] newArray(int size) {
      return new LayoutCalculator[size];
    }
  };

  //Enums
  public enum ChildSize {
    NORMAL, BIG
  }

}
