/*
 * Holds one batch of analytics events: group, type, item ids, aggregation tag, creation time and
 * remaining retries. It is Serializable so it can be stored. Package-level helpers let offline
 * code find bundles sharing a key (tag, group and type), merge their ids, test fullness and count
 * down retries. toMap builds the request parameters.
 */
package com.belvibex.verticals.base.logic.stats.offline;

import android.text.TextUtils;

import com.belvibex.verticals.base.utils.util.PriceUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AnalyticsBundleFile implements Serializable {
    private static final long serialVersionUID = 2L;

    /**
     * The creation time is set when the object is built and is separate from aggregationTag.
     */
    private long timestamp = System.currentTimeMillis();
    private String aggregationTag;
    private String eventGroup;
    private String eventType;
    private List<String> ids;
    private int numberOfRetries;

    public AnalyticsBundleFile(int numberOfRetries, String eventGroup, String eventType, List<String> ids, String aggregationTag) {
        this.numberOfRetries = numberOfRetries;
        this.eventGroup = eventGroup;
        this.eventType = eventType;
        // The list is kept by reference, so mergeIds changes the caller's list, and that list must
        // support addAll.
        this.ids = ids;
        this.aggregationTag = aggregationTag;
    }

    long getTimestamp() {
        return timestamp;
    }

    boolean hasSameKey(AnalyticsBundleFile otherFile) {
        // The key ignores ids, timestamp and retries.
        return this.equalsKey(otherFile.aggregationTag, otherFile.eventGroup, otherFile.eventType);
    }


    private boolean equalsKey(String anotherAggregationTag, String anotherEventGroup, String anotherEventType) {
        // TextUtils.equals treats two nulls as equal, so null tags still match.
        return TextUtils.equals(this.aggregationTag, anotherAggregationTag)
                && TextUtils.equals(this.eventGroup, anotherEventGroup)
                && TextUtils.equals(this.eventType, anotherEventType);
    }

    boolean isFull() {
        // A bundle is full from 76 ids upward.
        return this.ids.size() > 75;
    }


    void mergeIds(AnalyticsBundleFile otherFile) {
        addIds(otherFile.ids);
    }

    private void addIds(List<String> idsToMerge) {
        this.ids.addAll(idsToMerge);
    }


    public synchronized HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("eventGroup", eventGroup);
        map.put("eventType", eventType);
        // Only group, type and the joined ids are sent; the timestamp, tag and retry count are
        // not.
        map.put("itemIds",PriceUtils.join(ids));
        return map;
    }

    int decrementRetries() {
        // Returns the count after the decrement, so a bundle built with 3 yields 2 on its first
        // call.
        numberOfRetries--;
        return numberOfRetries;
    }
}
