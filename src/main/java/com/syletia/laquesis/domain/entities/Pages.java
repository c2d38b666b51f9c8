/*
 * Holds one survey page: its layout, its questions, its id, its position and the id of its survey,
 * and its rules, and carries them between Android components through Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Pages sort ascending by order through compareTo.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Pages implements Parcelable, Comparable<Pages> {

    private List<Questions> questions;
    private String layout;
    private String id;
    private int order;
    private String surveyId;
    private List<Rules> rules;

    public Pages(String layout, List<Questions> questions, String id, int order, String surveyId, List<Rules> rules) {
        this.layout = layout;
        this.questions = questions;
        this.id = id;
        this.order = order;
        this.surveyId = surveyId;
        this.rules = rules;
    }

    /**
     * Reads layout, questions, id, order, surveyId and rules in the same sequence writeToParcel
     * uses; any mismatch would shift every later field. Questions are read into a fresh list, and
     * rules into a list created by the Parcel.
     */
    public Pages(Parcel in) {
        layout = in.readString();
        questions = new ArrayList<>();
        in.readList(questions, Questions.class.getClassLoader());
        id = in.readString();
        order = in.readInt();
        surveyId = in.readString();
        rules = in.readArrayList(Rules.class.getClassLoader());
    }

    public static final Creator<Pages> CREATOR = new Creator<Pages>() {
        @Override
        public Pages createFromParcel(Parcel in) {
            return new Pages(in);
        }

        @Override
        public Pages[] newArray(int size) {
            return new Pages[size];
        }
    };

    @Override
    public int compareTo(Pages pages) {

        // Ascending by order: a page with order 1 sorts before one with order 3. Integer.compare
        // gives the sign without the overflow a subtraction could hit.
        return Integer.compare(getOrder(), pages.order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(layout);
        dest.writeList(questions);
        dest.writeString(id);
        dest.writeInt(order);
        dest.writeString(surveyId);
        dest.writeList(rules);
    }

    public String getId() {
        return id;
    }

    public String getLayout() {
        return layout;
    }

    public int getOrder() {
        return order;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public List<Rules> getRules() {
        return rules;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }
}
