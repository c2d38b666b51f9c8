/*
 * Models one survey question with its options and a free-form properties map, and can pass through
 * Android Parcels. Helper methods read typed settings out of properties, such as randomising,
 * range border texts, an "other" option id, answers carried from another question and hint text.
 * Each returns false or null when the map is empty or the key is absent. getRandomizedOptions
 * depends on areOptionsRandomized and getOtherId and caches its first shuffle in randomized, so
 * later calls return the same order. Questions sort ascending by order.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Questions implements Parcelable, Comparable<Questions> {

    private List<Options> options;
    /**
     * Cache of the shuffled order; empty means not shuffled yet. It is not written to the parcel,
     * so a question rebuilt from a parcel starts with an empty cache.
     */
    private List<Options> randomized = new ArrayList<>();
    private Map<String, Object> properties;
    private String id;
    private String type;
    private String title;
    private int order;
    private boolean required;
    private String nextButtonText;
    private String backButtonText;

    public Questions(List<Options> options, String id, String type, String title, boolean required, int order, Map<String, Object> properties) {
        // Null options and properties are replaced with empty collections, so on objects built
        // here the property helpers can call isEmpty directly.
        this.options = options == null ? new ArrayList<>() : options;
        this.id = id;
        this.type = type;
        this.title = title;
        this.order = order;
        this.required = required;
        this.properties = properties == null ? new HashMap<>() : properties;
    }

    public Questions(Parcel in) {
        options = new ArrayList<>();
        in.readList(options, Options.class.getClassLoader());
        id = in.readString();
        type = in.readString();
        title = in.readString();
        order = in.readInt();
        // The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
        required = in.readInt() == 1;
        properties = in.readHashMap(HashMap.class.getClassLoader());
        nextButtonText = in.readString();
        backButtonText = in.readString();
    }

    public static final Creator<Questions> CREATOR = new Creator<Questions>() {
        @Override
        public Questions createFromParcel(Parcel in) {
            return new Questions(in);
        }

        @Override
        public Questions[] newArray(int size) {
            return new Questions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads: options, id, type, title, order,
     * required, properties, then the two button texts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(options);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeInt(order);
        dest.writeInt(required ? 1 : 0);
        dest.writeMap(properties);
        dest.writeString(nextButtonText);
        dest.writeString(backButtonText);
    }

    @Override
    public int compareTo(Questions o) {
        return Integer.compare(getOrder(), o.getOrder());
    }

    public String getBackButtonText() {
        return backButtonText;
    }

    public String getId() {
        return id;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    public List<Options> getOptions() {
        return options;
    }

    public int getOrder() {
        return order;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setBackButtonText(String backButtonText) {
        this.backButtonText = backButtonText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNextButtonText(String nextButtonText) {
        this.nextButtonText = nextButtonText;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The random property counts only when it is a Boolean true or the exact String "true".
     * "TRUE", any other type or a missing key gives false.
     */
    public boolean areOptionsRandomized() {

        if(properties.isEmpty()) {
            return false;
        } else {

            if(properties.get("random") != null) {
                Object random = properties.get("random");
                if(random instanceof Boolean) {
                    return (Boolean) random;
                } else if (random instanceof String) {
                    return random.equals("true");
                }
            } else {
                return false;
            }
        }

        return false;
    }

    public String rightRangeText() {
        if(properties.isEmpty()) {
            return null;
        } else {

            if(properties.get("right_range_border_text") != null) {
                return (String) properties.get("right_range_border_text");
            } else {
                return null;
            }
        }
    }

    public String leftRangeText() {

        if(properties.isEmpty()) {
            return null;
        } else {

            if(properties.get("left_range_border_text") != null) {
                return (String) properties.get("left_range_border_text");
            } else {
                return null;
            }
        }
    }

    public String getOtherId() {

        if(properties.isEmpty()) {
            return null;
        } else if(properties.get("other_id") != null) {
            return (String) properties.get("other_id");
        } else {
            return null;
        }
    }

    public boolean hasOtherOption() {
        return getOtherId() != null;
    }


    /**
     * The shuffle works on the list returned by getOptions, so the stored options are reordered in
     * place and randomized ends up being that same list. When an other id is set and non-empty,
     * the last option is taken out before shuffling and appended afterwards, keeping it last: with
     * A, B, C, Other only A, B and C move. Without randomising, the options come back in stored
     * order.
     */
    public List<Options> getRandomizedOptions() {

        List<Options> options = getOptions();

        if(areOptionsRandomized()) {
            // Shuffles only while the cache is empty; afterwards the cached order is returned, so
            // the displayed order stays the same across calls.
            if(randomized.isEmpty()) {
                if(getOtherId() != null && !getOtherId().equals("")) {
                    Options other = options.remove(options.size() - 1);
                    Collections.shuffle(options);
                    options.add(other);
                } else {
                    Collections.shuffle(options);
                }
                randomized = options;
            } else {
                options = randomized;
            }
        }

        return options;
    }

    public boolean useSelectedAnswers() {
        if(properties.isEmpty()) {
            return false;
        } else {
            Object useSelectedAnswers = properties.get("use_selected_answers");
            // A missing key gives false; otherwise the value is cast to boolean.
            return useSelectedAnswers != null && (boolean)useSelectedAnswers;
        }
    }

    /**
     * Linear search by id; returns the first match, or null when no option has that id.
     */
    public Options getOptionForId(String id) {

        for(Options op : options) {
            if(op.getId().equals(id)) {
                return op;
            }
        }

        return null;
    }

    /**
     * Returns the id stored under use_answers_from, or null when the map is empty or the key is
     * absent.
     */
    public String userPreviousAnswersFromQuestionId() {
        if(properties.isEmpty()) {
            return null;
        } else {
            Object fromId = properties.get("use_answers_from");

            return fromId != null ? (String) fromId : null;
        }
    }

    public String otherHintText() {
        if(properties.isEmpty()) {
            return null;
        } else {
            return properties.get("other_hint_text") != null ? (String) properties.get("other_hint_text") : null;
        }
    }
}
