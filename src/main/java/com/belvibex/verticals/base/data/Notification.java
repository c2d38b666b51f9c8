/*
 * Models a push notification read by Jackson: an envelope with id, type, alert text and device id,
 * plus a payload whose type the caller picks through T. Two payload shapes are declared, one of
 * string fields for message and link data and one of call counters. Unknown JSON properties are
 * ignored on the envelope and on both payload classes.
 */
package com.belvibex.verticals.base.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification<T> {

    @JsonProperty("id")
    public int id;
    @JsonProperty("type")
    public String type;
    /**
     * Holds the payload found under the data key; its Java type depends on how the caller binds T
     * when decoding.
     */
    @JsonProperty("data")
    public T data;
    @JsonProperty("alert")
    public String alert;
    @JsonProperty("device_id")
    public String deviceId;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NotificationData {

        /**
         * JSON keys differ from the field names here, e.g. count fills unreadCount and answer_id
         * fills lastAnswerId, and the count is kept as text.
         */
        @JsonProperty("count")
        public String unreadCount;
        @JsonProperty("header_id")
        public String headerId;
        @JsonProperty("answer_id")
        public String lastAnswerId;
        @JsonProperty("alog")
        public String autologin;
        @JsonProperty("url")
        public String url;
        @JsonProperty("ad_id")
        public String adId;
        @JsonProperty("id")
        public String id;
        @JsonProperty("ext_url")
        public String externalUrl;
        @JsonProperty("remote_image_url")
        public String remoteImageUrl;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CallTrackingData {
        @JsonProperty("value")
        public String value;
        @JsonProperty("received_calls")
        public int receivedCalls;
        @JsonProperty("answered_calls")
        public int answeredCalls;
        @JsonProperty("missed_calls")
        public int missedCalls;
        @JsonProperty("rejected_calls")
        public int rejectedCalls;
        /**
         * The empty-string defaults stay in place when the JSON omits tip or variation.
         */
        @JsonProperty("tip")
        public String tip = "";
        @JsonProperty("variation")
        public String variation = "";

        @Override
        public String toString() {
            return "CallTrackingData{" +
                    "tip='" + tip + '\'' +
                    ", variation='" + variation + '\'' +
                    ", value=" + value +
                    ", receivedCalls=" + receivedCalls +
                    ", answeredCalls=" + answeredCalls +
                    ", missedCalls=" + missedCalls +
                    ", rejectedCalls=" + rejectedCalls +
                    '}';
        }
    }
}
