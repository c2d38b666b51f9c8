/*
 * Caches LayoutCalculator instances, one per combination of content width, child aspect ratio and
 * column count, so going back to an earlier combination reuses its computed children.
 * getLayoutCalculator looks for a match through equals, and when none is found it creates a new
 * calculator and appends it. The whole list is written and read as a typed list, so the cache can
 * be saved as state.
 */
package com.belvibex.verticals.base.layoutmanagers.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Store a list of the layout calculators that has been used.
 * The layout calculator can be used as savedState
 */
class LayoutCalculatorManager implements Parcelable {
    private ArrayList<LayoutCalculator> layoutCalculators;

    public LayoutCalculatorManager() {
        layoutCalculators = new ArrayList<>();
    }

    public LayoutCalculatorManager(Parcel in, int flags) {
        this(in);
    }

    /**
     * Returns the cached calculator for an equal configuration. On a miss, the new calculator is
     * appended, so a later call with the same three values gets that same instance with its
     * children already computed.
     */
    public LayoutCalculator getLayoutCalculator(int contentWidth, float childAspectRatio, int numberOfColumns) {
        LayoutCalculator calculator = getExistingLayoutCalculatorForConfiguration(contentWidth, childAspectRatio, numberOfColumns);
        if (calculator == null) {
            calculator = new LayoutCalculator(contentWidth, childAspectRatio, numberOfColumns);
            layoutCalculators.add(calculator);
        }
        return calculator;
    }

    private LayoutCalculator getExistingLayoutCalculatorForConfiguration(int windowWidth, float childAspectRatio, int numberOfColumns) {
        // Builds a temporary calculator only to compare with equals, which checks just
        // contentWidth, childAspectRatio and numOfColumns. The first matching entry is returned.
        LayoutCalculator layoutCalculator = new LayoutCalculator(windowWidth, childAspectRatio, numberOfColumns);
        for (LayoutCalculator calculator : layoutCalculators) {
            if (calculator.equals(layoutCalculator)) {
                return calculator;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.layoutCalculators);
    }

    private LayoutCalculatorManager(Parcel in) {
        this.layoutCalculators = in.createTypedArrayList(LayoutCalculator.CREATOR);
    }

    public static final Parcelable.Creator<LayoutCalculatorManager> CREATOR = new Parcelable.Creator<LayoutCalculatorManager>() {
        @Override
        public LayoutCalculatorManager createFromParcel(Parcel source) {
            return new LayoutCalculatorManager(source, 0);
        }

        @Override
        public LayoutCalculatorManager[] newArray(int size) {
            return new LayoutCalculatorManager[size];
        }
    };
}
