/*
 * Holds one page-jump rule of a survey as raw strings plus an answer list, and parses the type
 * into RuleType only when asked. It travels between components as a Parcelable whose read order
 * mirrors its write order.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A page jump of a survey: after the answers to questionId, go to the page whose id is value, when
 * the rule type says the answers match answersIn.
 */
public class Rules implements Parcelable {

    public enum RuleType {
        NEXT_PAGE,
        NEXT_PAGE_IF_ONE,
        NEXT_PAGE_IF_ALL,
        UNKNOWN;

        /**
         * Matches the trimmed text against the constant names, ignoring case, so "
         * next_page_if_all " gives NEXT_PAGE_IF_ALL; null or any unmatched text gives UNKNOWN
         * instead of throwing.
         */
        public static RuleType fromString(String type) {
            if (type != null) {
                for (RuleType ruleType : values()) {
                    if (ruleType.name().equalsIgnoreCase(type.trim())) return ruleType;
                }
            }
            return UNKNOWN;
        }
    }

    private String type;
    private String questionId;
    private List<String> answersIn;
    private String value;

    public Rules(String type, String questionId, List<String> answersIn, String value) {
        this.type = type;
        this.questionId = questionId;
        this.answersIn = answersIn;
        this.value = value;
    }

    /**
     * Rebuilds answersIn as a new ArrayList filled from the parcel, so the receiver does not hold
     * the sender's list object; the four reads follow the order of writeToParcel.
     */
    protected Rules(Parcel in) {
        type = in.readString();
        questionId = in.readString();
        answersIn = new ArrayList<>();
        in.readStringList(answersIn);
        value = in.readString();
    }

    public static final Creator<Rules> CREATOR = new Creator<Rules>() {
        @Override
        public Rules createFromParcel(Parcel in) {
            return new Rules(in);
        }

        @Override
        public Rules[] newArray(int size) {
            return new Rules[size];
        }
    };

    public String getType() {
        return type;
    }

    /**
     * The raw type is kept, so a parcel round trip preserves the original text; the enum is
     * derived afresh on each call.
     */
    public RuleType getRuleType() {
        return RuleType.fromString(type);
    }

    public String getQuestionId() {
        return questionId;
    }

    public List<String> getAnswersIn() {
        return answersIn;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(questionId);
        dest.writeStringList(answersIn);
        dest.writeString(value);
    }
}
