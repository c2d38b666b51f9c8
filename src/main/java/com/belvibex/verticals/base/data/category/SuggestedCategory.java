/*
 * Adds a JSON path list to a category, from which prepareLabelFromPath builds the label.
 */
package com.belvibex.verticals.base.data.category;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SuggestedCategory extends Category {
    @JsonProperty("path")
    public ArrayList<String> path = new ArrayList<>();

    public void prepareLabelFromPath() {
        // Path [Cars, Sedans, BMW] becomes the label "Cars > Sedans". Because the last element is
        // removed from path itself, each further call shortens it again.
        if (this.path.size() > 1) {
            this.path.remove(this.path.size() - 1);
            this.label = TextUtils.join(" > ", this.path.toArray());
        }
    }
}
