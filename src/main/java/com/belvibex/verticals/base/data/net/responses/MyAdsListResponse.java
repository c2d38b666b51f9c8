package com.belvibex.verticals.base.data.net.responses;

import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of the user's ads of one {@link Type}, and what the account may show with them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyAdsListResponse {

    @JsonProperty("ads")
    public List<MyAccountAd> ads;

    @JsonProperty("page")
    public int page;

    @JsonProperty("total_ads")
    public String totalAds = "0";

    @JsonProperty("can_show_ranking")
    public boolean canShowRanking;

    @JsonProperty("can_show_ranking_by_price")
    public boolean canShowRankingByPrice;

    @JsonProperty("can_show_price_recommendation")
    public boolean canShowPriceRecommendation;

    /**
     * The lists of my ads; value is the list's name in the request.
     */
    public enum Type {
        Active("active"),
        Waiting("waiting"),
        Moderated("moderated"),
        Draft("draft"),
        Archive("archive");

        public final String value;

        Type(String value) {
            this.value = value;
        }
    }
}
