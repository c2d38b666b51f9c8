/*
 * Parcelable outcome of a payment: the payment URL, a Result value and optional error details.
 * writeToParcel and the private Parcel constructor must handle the three fields in the same order.
 * The enum is sent as its ordinal, and the error details travel as a nested PaymentErrorResult.
 */
package com.belvibex.verticals.base.data.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResult implements Parcelable {
	/**
	 * Parceling depends on declaration order, so reordering these constants changes which value an
	 * ordinal maps to.
	 */
	public enum Result {
		Success, Fail, Canceled
    }

	private String paymentUrl;
	protected Result result;
	private PaymentErrorResult errorResultData;

	public PaymentResult(Parcel in, int flags) {
		this(in);
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentUrl);
        // A null result is sent as -1, which no ordinal can equal.
        dest.writeInt(this.result == null ? -1 : this.result.ordinal());
        // The nested error object is written with its own writeToParcel; a null errorResultData is
        // written as null and read back as null.
        dest.writeParcelable(errorResultData, 0);
    }

	public PaymentResult(String paymentUrl, Result result) {
		this.paymentUrl = paymentUrl;
	    this.result = result;
    }
	
	/**
	 * Delegates to the two-argument constructor, then adds the error details.
	 */
	public PaymentResult(String paymentUrl, Result result, PaymentErrorResult errorResultData) {
		this(paymentUrl, result);
		this.errorResultData = errorResultData;
	}

	public PaymentResult() {}
	
	private PaymentResult(Parcel in) {
	    paymentUrl = in.readString();
	    
        int tmpPl = in.readInt();
        // -1 becomes null; any other int indexes the enum, so 2 gives Canceled.
        result = tmpPl == -1 ? null : Result.values()[tmpPl];
        
	    // PaymentErrorResult's class loader is passed so the nested Parcelable's CREATOR can be
	    // found.
	    errorResultData = in.readParcelable(PaymentErrorResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

	public static final Creator<PaymentResult> CREATOR = new Creator<PaymentResult>() {
        @Override
        public PaymentResult createFromParcel(Parcel in) {
            return new PaymentResult(in, 0);
        }

        @Override
        public PaymentResult[] newArray(int size) {
            return new PaymentResult[size];
        }
	};

	public PaymentErrorResult getErrorResultData() {
		return errorResultData;
	}

	public String getPaymentUrl() {
		return paymentUrl;
	}

	public Result getResult() {
		return result;
	}
}
