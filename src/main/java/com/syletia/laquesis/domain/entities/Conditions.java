/*
 * Holds one trigger condition as three raw strings and carries it between components as a
 * Parcelable. The operator stays as text and is parsed only when conditionOperation is called.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

/** One condition of a survey trigger: the event property, its operator and the expected value. */
public class Conditions implements Parcelable {
    private String property;
    private String operator;
    private String value;

    public Conditions(String property, String operator, String value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing either order
     * would swap the fields after a round trip.
     */
    protected Conditions(Parcel in) {
        property = in.readString();
        operator = in.readString();
        value = in.readString();
    }

    public static final Creator<Conditions> CREATOR = new Creator<Conditions>() {
        @Override
        public Conditions createFromParcel(Parcel in) {
            return new Conditions(in);
        }

        @Override
        public Conditions[] newArray(int size) {
            return new Conditions[size];
        }
    };

    public String getProperty() {
        return property;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    /**
     * Parses on every call, so an operator such as ">" gives GREATER_THAN and an unknown one gives
     * null.
     */
    public ConditionOperation conditionOperation() {
        return ConditionOperation.fromString(operator);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(property);
        dest.writeString(operator);
        dest.writeString(value);
    }
}
