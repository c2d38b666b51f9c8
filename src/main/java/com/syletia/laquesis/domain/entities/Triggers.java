/*
 * Describes when a survey should fire: an event name, a language and grouped conditions tested
 * against event data. conditionsFulfill reads each condition's property from that data, turns it
 * into text and hands it, with the condition's value, to OperationComparison for the condition's
 * operation. The groups combine into one yes or no, and an absent or empty condition list always
 * passes.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Triggers implements Parcelable {

    private String eventName;
    private String language;
    private List<List<Conditions>> conditions;

    public Triggers(String eventName, String language, List<List<Conditions>> conditions) {
        this.eventName = eventName;
        this.language = language;
        this.conditions = conditions;
    }

    public Triggers(Parcel in) {
        eventName = in.readString();
        language = in.readString();
        conditions = new ArrayList<List<Conditions>>();
        // Reads eventName, language and conditions in the order writeToParcel writes them.
        in.readList(conditions, Conditions.class.getClassLoader());
    }

    public static final Creator<Triggers> CREATOR = new Creator<Triggers>() {
        @Override
        public Triggers createFromParcel(Parcel in) {
            return new Triggers(in);
        }

        @Override
        public Triggers[] newArray(int size) {
            return new Triggers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        dest.writeString(language);
        dest.writeList(conditions);
    }

    public String getEventName() {
        return eventName;
    }

    public String getLanguage() {
        return language;
    }

    public List<List<Conditions>> getConditions() {
        return conditions;
    }

    public void setConditions(List<List<Conditions>> conditions) {
        this.conditions = conditions;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    private String convertToStringOrNull(final Object object) {
        // Keeps null as null so a missing property stays distinct from the text "null"; other
        // values become text, 5 turning into "5".
        return object != null ? String.valueOf(object) : null;
    }

    public boolean conditionsFulfill(Map<String, Object> dataToTrigger) {
        List<List<Conditions>> conditionsList = getConditions();

        if (conditionsList != null && !conditionsList.isEmpty()) {
            //Copies the trigger data into a case-insensitive map, so property lookups ignore case
            TreeMap<String, Object> dataCaseInsensitive = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            dataCaseInsensitive.putAll(dataToTrigger);

            List<Boolean> mainList = new ArrayList<>();

            //Conditions inside a group are OR-combined; every group has to hold
            for (List<Conditions> conditions : conditionsList) {
                List<Boolean> conditionBooleanList = new ArrayList<>();

                for (Conditions conditionSeparated : conditions) {
                    // A property absent from the data yields null here, and that null is passed to
                    // the comparison as is.
                    String property = convertToStringOrNull(dataCaseInsensitive.get(conditionSeparated.getProperty()));
                    conditionBooleanList.add(new OperationComparison(conditionSeparated.conditionOperation()).compare(property, conditionSeparated.getValue()));
                }
                // An empty group counts as fulfilled, so it never blocks the trigger.
                if (conditionBooleanList.isEmpty() || conditionBooleanList.contains(true)) {
                    mainList.add(true);
                } else {
                    mainList.add(false);
                }
            }

            // Example: groups [[a, b], [c]] pass when c holds and at least one of a or b holds;
            // one false group makes the whole result false.
            return !mainList.contains(false);
        } else {
            return true;
        }
    }
}
