/*
 * Holds a car price quote parsed from JSON: errors and a message, the currency, the average price
 * texts, the percentage difference, the monthly means of the price history and the mileage points
 * with their regression. The nested classes mirror the JSON's nesting, and fields without a
 * JsonProperty are read under their own names.
 */
package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A car price quote: form errors, or the average price, the monthly price history and the prices
 * of ads against their mileage with the regression line through them.
 */
public class QuoteResponse implements Serializable {
    public Map<String, String> errors;
    public String message;
    public String currency;
    @JsonProperty("average_price") public AveragePrice averagePrice;
    /**
     * Primitive, so it reads 0 when absent.
     */
    @JsonProperty("percentage_diff") public float percentageDiff;
    @JsonProperty("price_history") public PriceHistory priceHistory;
    @JsonProperty("price_mileage") public PriceMileage priceMileage;

    public static class AveragePrice implements Serializable {
        public String title;
        public String description;
    }

    public static class PriceHistory implements Serializable {
        public String title;
        public List<HistoryEntry> results;
    }

    public static class HistoryEntry implements Serializable {
        public String label;
        public float mean;
    }

    public static class PriceMileage implements Serializable {
        public String title;
        public String description;
        public String message;
        public Results results;
    }

    public static class Results implements Serializable {
        /**
         * Regression values keyed by name as the server sends them.
         */
        @JsonProperty("linear_regression") public Map<String, Float> linearRegression;
        public List<Entry> points;
    }

    public static class Entry implements Serializable {
        public float x;
        public float y;
        /**
         * Boxed, so a point without an ad id stays null.
         */
        @JsonProperty("ad_id") public Long adId;
    }
}
