/*
 * Parcelable holder for a payment error code and its description, passed between Android
 * components. writeToParcel and the private Parcel constructor must keep the same field order,
 * error then errorDescription. CREATOR builds instances through the public (Parcel, int)
 * constructor, which forwards to the private one.
 */
package com.belvibex.verticals.base.data.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentErrorResult implements Parcelable {


    protected String error;
    private String errorDescription;

    /**
     * The flags argument is ignored; reading is the same for any value.
     */
    public PaymentErrorResult(Parcel in, int flags) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order in the private constructor; changing one without the
        // other swaps the two strings.
        dest.writeString(error);
        dest.writeString(errorDescription);
    }

    public PaymentErrorResult(String error, String errorDescription) {
        this.error = error;
        this.errorDescription = errorDescription;
    }

    public PaymentErrorResult() {
    }

    private PaymentErrorResult(Parcel parcel) {
        error = parcel.readString();
        errorDescription = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are carried.
        return 0;
    }

    public static final Creator<PaymentErrorResult> CREATOR = new Creator<PaymentErrorResult>() {
        @Override
        public PaymentErrorResult createFromParcel(Parcel in) {
            return new PaymentErrorResult(in, 0);
        }

        @Override
        public PaymentErrorResult[] newArray(int size) {
            return new PaymentErrorResult[size];
        }
    };

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
