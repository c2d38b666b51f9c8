/*
 * Holds a ranking reply deserialised by Jackson: a list of items plus a sort value, filled through
 * the setters. Each item is a map from an ad id to that ad's ranking data. The item accessors read
 * the map's first entry, so they assume one entry per item.
 */
package com.belvibex.verticals.cars.myaccount.ranking.api;


import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.belvibex.verticals.cars.myaccount.ranking.repository.Sort;

import java.util.ArrayList;
import java.util.HashMap;

public final class RankingResponse {
    private ArrayList<RankingItem> data;
    private Sort sort;

    @Override
    public String toString() {
        return "RankingResponse{sort=" + this.sort + ", data=" + this.data + '}';
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class RankingData {
        /**
         * String fields stay empty rather than null when the JSON omits them. The int fields
         * default to 0 and outdated to false.
         */
        @JsonProperty("lastUpdate")
        private String lastUpdate = "";
        @JsonProperty("link")
        private String link = "";
        @JsonProperty("page")
        private int page;
        @JsonProperty("ranking")
        private int ranking;
        @JsonProperty("sentence")
        private String sentence = "";
        @JsonProperty("total")
        private int total;
        @JsonProperty("outdated")
        private boolean outdated;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("RankingData{ranking=");
            builder.append(this.ranking);
            builder.append(", total=");
            builder.append(this.total);
            builder.append(", page=");
            builder.append(this.page);
            builder.append(", sentence='");
            builder.append(this.sentence);
            builder.append("', link='");
            builder.append(this.link);
            builder.append("', lastUpdate='");
            builder.append(this.lastUpdate);
            builder.append("', outdated=");
            builder.append(this.outdated);
            builder.append('}');
            return builder.toString();
        }

        public String getLastUpdate() {
            return this.lastUpdate;
        }

        public String getLink() {
            return this.link;
        }

        public int getPage() {
            return this.page;
        }

        public int getRanking() {
            return this.ranking;
        }

        public String getSentence() {
            return this.sentence;
        }

        public int getTotal() {
            return this.total;
        }

        public boolean isOutdated() {
            return this.outdated;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class RankingItem extends HashMap<String, RankingData> {
        /**
         * Returns the first key the map iterates. On an empty item next() throws
         * NoSuchElementException, and with several entries the HashMap ordering decides which id
         * comes back.
         */
        public String getAdId() {
            return keySet().iterator().next();
        }

        /**
         * Reads the value through its own entry iterator, which for a one-entry item pairs with
         * getAdId. The same empty-map exception applies.
         */
        public RankingData getData() {
            return entrySet().iterator().next().getValue();
        }
    }

    public ArrayList<RankingItem> getData() {
        return this.data;
    }

    public Sort getSort() {
        return this.sort;
    }

    /**
     * Jackson fills data through this setter, and until it runs getData returns null.
     */
    public void setData(ArrayList<RankingItem> data) {
        this.data = data;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }
}
