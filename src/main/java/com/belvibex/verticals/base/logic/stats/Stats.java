/*
 * Turns user actions on ads (views, map and favourites screens, phone clicks, calls, SMS) into
 * analytics events. Every public method funnels into sendEvent, which wraps the data in an
 * AnalyticsBundleFile and hands it to the StatsDispatcher singleton obtained with the given
 * CarsNetworkFacade. Single-ad actions put the one id in a list, use the current time in
 * milliseconds as the aggregation tag, and are never store-only. List events take the caller's
 * timestamp and are store-only unless the caller marks them as filter events.
 */
package com.belvibex.verticals.base.logic.stats;

import android.content.Context;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.stats.offline.AnalyticsBundleFile;
import com.belvibex.verticals.base.utils.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Stats {
    private static final String TAG = Stats.class.getSimpleName();

    /**
     * The private constructor keeps this a static-only helper.
     */
    private Stats(){
    }

    public static void sendAdPageView(Context context, CarsNetworkFacade carsNetworkFacade, String adId) {
        Logger2.log(TAG, "sendStatsAdPage() - Sending stats ad page view" + adId);
        // A mutable ArrayList is used because AnalyticsBundleFile keeps this list by reference and
        // mergeIds later appends to it.
        List<String> adIds = new ArrayList<>();
        adIds.add(adId);
        // The millisecond time as aggregation tag means two ad-page views at, say, 1000 and 1001
        // ms get different keys, so hasSameKey will not pair them.
        sendEvent(context, carsNetworkFacade, StatsEventType.view_ad_page, StatsEventGroup.ADS, adIds, String.valueOf(System.currentTimeMillis()), false);
    }

    public static void sendMapView(Context context, CarsNetworkFacade carsNetworkFacade, String idToken, StatsEventGroup eventGroup) {
        sendEvent(context, carsNetworkFacade, StatsEventType.show_map, eventGroup, Collections.singletonList(idToken), String.valueOf(System.currentTimeMillis()), false);
    }

    public static void sendFavView(Context context, CarsNetworkFacade carsNetworkFacade, String idToken) {
        sendEvent(context, carsNetworkFacade, StatsEventType.show_fav, StatsEventGroup.ADS, Collections.singletonList(idToken), String.valueOf(System.currentTimeMillis()), false);
    }

    public static void sendPhoneClick(Context context, CarsNetworkFacade carsNetworkFacade, String adId) {
        Logger2.log(TAG, "sendStatsPhoneClicks() - Sending stats for phone onClick in Ad with id=" + adId);
        List<String> adIds = new ArrayList<>();
        adIds.add(adId);
        sendEvent(context, carsNetworkFacade, StatsEventType.phone_clicks, StatsEventGroup.ADS, adIds, String.valueOf(System.currentTimeMillis()), false);
    }

    public static void sendPhoneCall(Context context, CarsNetworkFacade carsNetworkFacade, String adId) {
        Logger2.log(TAG, "sendStatsPhoneClicks() called with id = [" + adId + "]");
        List<String> adIds = new ArrayList<>();
        adIds.add(adId);
        sendEvent(context, carsNetworkFacade, StatsEventType.phone_calls, StatsEventGroup.ADS, adIds, String.valueOf(System.currentTimeMillis()), false);
    }

    public static void sendSms(Context context, CarsNetworkFacade carsNetworkFacade, String adId) {
        Logger2.log(TAG, "sendStatsSms() - Sending stats for SMS in Ad with id=" + adId);
        List<String> adIds = new ArrayList<>();
        adIds.add(adId);
        sendEvent(context, carsNetworkFacade, StatsEventType.sms, StatsEventGroup.ADS, adIds, String.valueOf(System.currentTimeMillis()), false);
    }

    /**
     * storeOnly is the inverse of isFilterEvent: false gives a store-only dispatch, and true gives
     * storeOnly false.
     */
    public static void storeListingAdsStats(Context context, CarsNetworkFacade carsNetworkFacade, List<String> adIds, String eventTimestamp, boolean isFilterEvent) {
        Logger2.log(TAG, "storeStatsAdsInListingPage() - Storing stats for listing ads");
        sendEvent(context, carsNetworkFacade, StatsEventType.view_results, StatsEventGroup.ADS, adIds, eventTimestamp, !isFilterEvent);
    }

    public static void sendDealerPageStats(Context context, CarsNetworkFacade carsNetworkFacade, List<String> adIds, String eventTimestamp, boolean isFilterEvent) {
        Logger2.log(TAG, "sendStatsAdsInDealerPage() - Storing stats for Ads in dealer pages");
        sendEvent(context, carsNetworkFacade, StatsEventType.view_dealer_page, StatsEventGroup.ADS, adIds, eventTimestamp, !isFilterEvent);
    }

    public static void sendSimilarAdsStats(Context context, CarsNetworkFacade carsNetworkFacade, List<String> adIds, String eventTimestamp, boolean isFilterEvent) {
        Logger2.log(TAG, "sendStatsSimilarAds() - Storing stats for similar ads");
        sendEvent(context, carsNetworkFacade, StatsEventType.view_similar, StatsEventGroup.ADS, adIds, eventTimestamp, !isFilterEvent);
    }

    public static void sendPromotedAdsStats(Context context, CarsNetworkFacade carsNetworkFacade, List<String> adIds, String eventTimestamp, boolean isFilterEvent) {
        Logger2.log(TAG, "sendStatsPromotedAds() - Storing stats for promoted ads");
        // Promoted ads are reported under the view_home event type.
        sendEvent(context, carsNetworkFacade, StatsEventType.view_home, StatsEventGroup.ADS, adIds, eventTimestamp, !isFilterEvent);
    }

    private static void sendEvent(final Context context, CarsNetworkFacade carsNetworkFacade, final StatsEventType eventType,
                                  final StatsEventGroup eventGroup, final List<String> idToken, final String aggregationTag, boolean storeOnly) {
        // Bundles start with 3 retries. The group is sent lowercased ("ads"), and the type as the
        // exact enum constant name ("phone_clicks").
        final AnalyticsBundleFile bundleFile = new AnalyticsBundleFile(3, eventGroup.toString(), eventType.name(), idToken, aggregationTag);
        StatsDispatcher.getInstance(carsNetworkFacade).dispatch(context, bundleFile, storeOnly);
    }

    /**
     * This enum is public because callers pick the group passed to sendMapView.
     */
    public enum StatsEventGroup {
        ADS, DEALERS;


        @Override
        public String toString() {
            // Lowercases the constant name, e.g. DEALERS becomes "dealers".
            return super.toString().toLowerCase();
        }
    }

    /**
     * Constant names are sent verbatim as eventType, so renaming one changes what is reported.
     */
    private enum StatsEventType {
        phone_clicks, phone_calls, sms, message, view_dealer_page, view_home, view_similar, view_results, view_ad_page, show_map, show_fav;
    }
}
