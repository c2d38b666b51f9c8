package com.belvibex.verticals.cars;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.databinding.ActivityAdDetailsMainBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivityAdvertBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivityChatBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivityInitializerBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivityMapMvvmBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivitySearchResultsBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivityTrackingCollectorBindingImpl;
import com.belvibex.verticals.cars.databinding.AdBadgeResponsiveBindingImpl;
import com.belvibex.verticals.cars.databinding.AdBottomBarWithoutShareBindingImpl;
import com.belvibex.verticals.cars.databinding.AdDetailPricePredictionBindingImpl;
import com.belvibex.verticals.cars.databinding.AdDetailsDealerBindingImpl;
import com.belvibex.verticals.cars.databinding.AdDetailsFeaturesBindingImpl;
import com.belvibex.verticals.cars.databinding.AdDetailsMainContentBindingImpl;
import com.belvibex.verticals.cars.databinding.AdDetailsMainContentV2BindingImpl;
import com.belvibex.verticals.cars.databinding.AdDetailsPriceInfoBindingImpl;
import com.belvibex.verticals.cars.databinding.AdPreviewLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.AdRankingViewBindingImpl;
import com.belvibex.verticals.cars.databinding.AdStatsButtonsBindingImpl;
import com.belvibex.verticals.cars.databinding.AdSuggestedPriceBindingImpl;
import com.belvibex.verticals.cars.databinding.AdSuggestedPriceV2BindingImpl;
import com.belvibex.verticals.cars.databinding.BarGraphLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.BuyersProfileActivitiesViewBindingImpl;
import com.belvibex.verticals.cars.databinding.BuyersProfileAdvertItemBindingImpl;
import com.belvibex.verticals.cars.databinding.BuyersProfileAdvertTabsViewBindingImpl;
import com.belvibex.verticals.cars.databinding.BuyersProfileBuyBenefitLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.BuyersProfileRecentSearchesViewBindingImpl;
import com.belvibex.verticals.cars.databinding.BuyersProfileSurveyLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.CarsAppbarBindingImpl;
import com.belvibex.verticals.cars.databinding.CarsToolbarBindingImpl;
import com.belvibex.verticals.cars.databinding.CarsToolbarScrollBindingImpl;
import com.belvibex.verticals.cars.databinding.DealerAddressBindingImpl;
import com.belvibex.verticals.cars.databinding.DialogFilterableMultiChoiceBindingImpl;
import com.belvibex.verticals.cars.databinding.DialogFilterableSingleChoiceBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentAdDetailsBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentAdDetailsBindingLandImpl;
import com.belvibex.verticals.cars.databinding.FragmentAdDetailsBindingSw600dpImpl;
import com.belvibex.verticals.cars.databinding.FragmentAdDetailsBindingSw600dpLandImpl;
import com.belvibex.verticals.cars.databinding.FragmentAdDetailsV2BindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentBuyerProfileAdvertTabBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentChatBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentConversationsBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentFullZoomablePhotoActionMessageBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentFullZoomablePhotoBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentGeneralStatsBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentInitializerBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentListWithRefreshDbBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentMyAccountBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentObsTabBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentPhoneSelectionDialogListDialogItemBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentStatsBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentTradeInDialogBindingImpl;
import com.belvibex.verticals.cars.databinding.GaugeStatsLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.GraphHeader2BindingImpl;
import com.belvibex.verticals.cars.databinding.GraphHeaderBindingImpl;
import com.belvibex.verticals.cars.databinding.HomeCardOfferOfTheDayBindingImpl;
import com.belvibex.verticals.cars.databinding.IncludeOnboardingSplashBindingImpl;
import com.belvibex.verticals.cars.databinding.ItemAdDetailsPhotoContainerBindingImpl;
import com.belvibex.verticals.cars.databinding.ItemTrackingCollectorBindingImpl;
import com.belvibex.verticals.cars.databinding.LayoutRefreshableRecyclerDbBindingImpl;
import com.belvibex.verticals.cars.databinding.ListitemAdDetailsTopContentBindingImpl;
import com.belvibex.verticals.cars.databinding.ListitemMyAccountAdBindingImpl;
import com.belvibex.verticals.cars.databinding.ListitemMyAccountAdV2BindingImpl;
import com.belvibex.verticals.cars.databinding.ListitemObsSearchBindingImpl;
import com.belvibex.verticals.cars.databinding.LoadingBindingImpl;
import com.belvibex.verticals.cars.databinding.MergeOnboardingLoadingBindingImpl;
import com.belvibex.verticals.cars.databinding.MyaccountAdStatsLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.MyaccountStatsItemBindingImpl;
import com.belvibex.verticals.cars.databinding.NoPhotoContainerBindingImpl;
import com.belvibex.verticals.cars.databinding.PagingFooterViewLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.PhotoActionDialogBindingImpl;
import com.belvibex.verticals.cars.databinding.PieGraphLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.RankingViewLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.RemoveAdLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.ReportBindingImpl;
import com.belvibex.verticals.cars.databinding.SellerListOfReviewsBindingImpl;
import com.belvibex.verticals.cars.databinding.SellerRatingsAverageDetailedBindingImpl;
import com.belvibex.verticals.cars.databinding.StandsPhoneChooserLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.StatsContainerLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.StatsOverviewItemBindingImpl;
import com.belvibex.verticals.cars.databinding.ViewStaticTooltipBindingImpl;
import com.belvibex.verticals.cars.databinding.WatchingAdLiveCountLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root-view tags to their binding classes. It also
 * lists further mappers for layouts it does not own. Every layout appears in several places that
 * must agree: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the
 * internalGetViewDataBinding methods, and a tag entry in InnerLayoutIdLookup. Leaving a layout out
 * of the id lookup makes getDataBinder return null for it. A missing case returns null, and a tag
 * string that disagrees throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 78 with no gaps. Zero stays unused because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as "not registered here". The number also
   * decides the dispatch method: 1 to 50 go to internalGetViewDataBinding0 and 51 to 78 to
   * internalGetViewDataBinding1. Renumbering a layout across the 50/51 boundary means moving its
   * case to the other switch.
   */
  private static final int LAYOUT_ACTIVITYADDETAILSMAIN = 1;

  private static final int LAYOUT_ACTIVITYADVERT = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYINITIALIZER = 4;

  private static final int LAYOUT_ACTIVITYMAPMVVM = 5;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTS = 6;

  private static final int LAYOUT_ACTIVITYTRACKINGCOLLECTOR = 7;

  private static final int LAYOUT_ADBADGERESPONSIVE = 8;

  private static final int LAYOUT_ADBOTTOMBARWITHOUTSHARE = 9;

  private static final int LAYOUT_ADDETAILPRICEPREDICTION = 10;

  private static final int LAYOUT_ADDETAILSDEALER = 11;

  private static final int LAYOUT_ADDETAILSFEATURES = 12;

  private static final int LAYOUT_ADDETAILSMAINCONTENT = 13;

  private static final int LAYOUT_ADDETAILSMAINCONTENTV2 = 14;

  private static final int LAYOUT_ADDETAILSPRICEINFO = 15;

  private static final int LAYOUT_ADPREVIEWLAYOUT = 16;

  private static final int LAYOUT_ADRANKINGVIEW = 17;

  private static final int LAYOUT_ADSTATSBUTTONS = 18;

  private static final int LAYOUT_ADSUGGESTEDPRICE = 19;

  private static final int LAYOUT_ADSUGGESTEDPRICEV2 = 20;

  private static final int LAYOUT_BARGRAPHLAYOUT = 21;

  private static final int LAYOUT_BUYERSPROFILEACTIVITIESVIEW = 22;

  private static final int LAYOUT_BUYERSPROFILEADVERTITEM = 23;

  private static final int LAYOUT_BUYERSPROFILEADVERTTABSVIEW = 24;

  private static final int LAYOUT_BUYERSPROFILEBUYBENEFITLAYOUT = 25;

  private static final int LAYOUT_BUYERSPROFILERECENTSEARCHESVIEW = 26;

  private static final int LAYOUT_BUYERSPROFILESURVEYLAYOUT = 27;

  private static final int LAYOUT_CARSAPPBAR = 28;

  private static final int LAYOUT_CARSTOOLBAR = 29;

  private static final int LAYOUT_CARSTOOLBARSCROLL = 30;

  private static final int LAYOUT_DEALERADDRESS = 31;

  private static final int LAYOUT_DIALOGFILTERABLEMULTICHOICE = 32;

  private static final int LAYOUT_DIALOGFILTERABLESINGLECHOICE = 33;

  private static final int LAYOUT_FRAGMENTADDETAILS = 34;

  private static final int LAYOUT_FRAGMENTADDETAILSV2 = 35;

  private static final int LAYOUT_FRAGMENTBUYERPROFILEADVERTTAB = 36;

  private static final int LAYOUT_FRAGMENTCHAT = 37;

  private static final int LAYOUT_FRAGMENTCONVERSATIONS = 38;

  private static final int LAYOUT_FRAGMENTFULLZOOMABLEPHOTO = 39;

  private static final int LAYOUT_FRAGMENTFULLZOOMABLEPHOTOACTIONMESSAGE = 40;

  private static final int LAYOUT_FRAGMENTGENERALSTATS = 41;

  private static final int LAYOUT_FRAGMENTINITIALIZER = 42;

  private static final int LAYOUT_FRAGMENTLISTWITHREFRESHDB = 43;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 44;

  private static final int LAYOUT_FRAGMENTOBSTAB = 45;

  private static final int LAYOUT_FRAGMENTPHONESELECTIONDIALOGLISTDIALOGITEM = 46;

  private static final int LAYOUT_FRAGMENTSTATS = 47;

  private static final int LAYOUT_FRAGMENTTRADEINDIALOG = 48;

  private static final int LAYOUT_GAUGESTATSLAYOUT = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so this case has to stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_GRAPHHEADER = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so this layout and every later one is handled
   * in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_GRAPHHEADER2 = 51;

  private static final int LAYOUT_HOMECARDOFFEROFTHEDAY = 52;

  private static final int LAYOUT_INCLUDEONBOARDINGSPLASH = 53;

  private static final int LAYOUT_ITEMADDETAILSPHOTOCONTAINER = 54;

  private static final int LAYOUT_ITEMTRACKINGCOLLECTOR = 55;

  private static final int LAYOUT_LAYOUTREFRESHABLERECYCLERDB = 56;

  private static final int LAYOUT_LISTITEMADDETAILSTOPCONTENT = 57;

  private static final int LAYOUT_LISTITEMMYACCOUNTAD = 58;

  private static final int LAYOUT_LISTITEMMYACCOUNTADV2 = 59;

  private static final int LAYOUT_LISTITEMOBSSEARCH = 60;

  private static final int LAYOUT_LOADING = 61;

  private static final int LAYOUT_MERGEONBOARDINGLOADING = 62;

  private static final int LAYOUT_MYACCOUNTADSTATSLAYOUT = 63;

  private static final int LAYOUT_MYACCOUNTSTATSITEM = 64;

  private static final int LAYOUT_NOPHOTOCONTAINER = 65;

  private static final int LAYOUT_PAGINGFOOTERVIEWLAYOUT = 66;

  private static final int LAYOUT_PHOTOACTIONDIALOG = 67;

  private static final int LAYOUT_PIEGRAPHLAYOUT = 68;

  private static final int LAYOUT_RANKINGVIEWLAYOUT = 69;

  private static final int LAYOUT_REMOVEADLAYOUT = 70;

  private static final int LAYOUT_REPORT = 71;

  private static final int LAYOUT_SELLERLISTOFREVIEWS = 72;

  private static final int LAYOUT_SELLERRATINGSAVERAGEDETAILED = 73;

  private static final int LAYOUT_STANDSPHONECHOOSERLAYOUT = 74;

  private static final int LAYOUT_STATSCONTAINERLAYOUT = 75;

  private static final int LAYOUT_STATSOVERVIEWITEM = 76;

  private static final int LAYOUT_VIEWSTATICTOOLTIP = 77;

  /**
   * Highest local id. A layout added after it takes 79, and (79 - 1) / 50 = 1 keeps it in the
   * second block. Id 101 would be the first to need a third dispatch method and a new case in
   * getDataBinder.
   */
  private static final int LAYOUT_WATCHINGADLIVECOUNTLAYOUT = 78;

  /**
   * Translates an R.layout resource id into the local id above. The capacity of 78 equals the
   * number of entries put below, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Each layout is registered once, under its base resource id, even when it has several
    // qualified variants. fragment_ad_details has four variants but a single entry here; the
    // variant is told apart later by the root view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_details_main, LAYOUT_ACTIVITYADDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert, LAYOUT_ACTIVITYADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initializer, LAYOUT_ACTIVITYINITIALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_mvvm, LAYOUT_ACTIVITYMAPMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_results, LAYOUT_ACTIVITYSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracking_collector, LAYOUT_ACTIVITYTRACKINGCOLLECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_badge_responsive, LAYOUT_ADBADGERESPONSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_bottom_bar_without_share, LAYOUT_ADBOTTOMBARWITHOUTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_detail_price_prediction, LAYOUT_ADDETAILPRICEPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_details_dealer, LAYOUT_ADDETAILSDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_details_features, LAYOUT_ADDETAILSFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_details_main_content, LAYOUT_ADDETAILSMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_details_main_content_v2, LAYOUT_ADDETAILSMAINCONTENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_details_price_info, LAYOUT_ADDETAILSPRICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_preview_layout, LAYOUT_ADPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_ranking_view, LAYOUT_ADRANKINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_stats_buttons, LAYOUT_ADSTATSBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_suggested_price, LAYOUT_ADSUGGESTEDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_suggested_price_v2, LAYOUT_ADSUGGESTEDPRICEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bar_graph_layout, LAYOUT_BARGRAPHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buyers_profile_activities_view, LAYOUT_BUYERSPROFILEACTIVITIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buyers_profile_advert_item, LAYOUT_BUYERSPROFILEADVERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buyers_profile_advert_tabs_view, LAYOUT_BUYERSPROFILEADVERTTABSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buyers_profile_buy_benefit_layout, LAYOUT_BUYERSPROFILEBUYBENEFITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buyers_profile_recent_searches_view, LAYOUT_BUYERSPROFILERECENTSEARCHESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buyers_profile_survey_layout, LAYOUT_BUYERSPROFILESURVEYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cars_appbar, LAYOUT_CARSAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cars_toolbar, LAYOUT_CARSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cars_toolbar_scroll, LAYOUT_CARSTOOLBARSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealer_address, LAYOUT_DEALERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filterable_multi_choice, LAYOUT_DIALOGFILTERABLEMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filterable_single_choice, LAYOUT_DIALOGFILTERABLESINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_details, LAYOUT_FRAGMENTADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_details_v2, LAYOUT_FRAGMENTADDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buyer_profile_advert_tab, LAYOUT_FRAGMENTBUYERPROFILEADVERTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversations, LAYOUT_FRAGMENTCONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_zoomable_photo, LAYOUT_FRAGMENTFULLZOOMABLEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_zoomable_photo_action_message, LAYOUT_FRAGMENTFULLZOOMABLEPHOTOACTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_stats, LAYOUT_FRAGMENTGENERALSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initializer, LAYOUT_FRAGMENTINITIALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_with_refresh_db, LAYOUT_FRAGMENTLISTWITHREFRESHDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obs_tab, LAYOUT_FRAGMENTOBSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_selection_dialog_list_dialog_item, LAYOUT_FRAGMENTPHONESELECTIONDIALOGLISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats, LAYOUT_FRAGMENTSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_in_dialog, LAYOUT_FRAGMENTTRADEINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gauge_stats_layout, LAYOUT_GAUGESTATSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.graph_header, LAYOUT_GRAPHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.graph_header_2, LAYOUT_GRAPHHEADER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_offer_of_the_day, LAYOUT_HOMECARDOFFEROFTHEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_onboarding_splash, LAYOUT_INCLUDEONBOARDINGSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_details_photo_container, LAYOUT_ITEMADDETAILSPHOTOCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tracking_collector, LAYOUT_ITEMTRACKINGCOLLECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refreshable_recycler_db, LAYOUT_LAYOUTREFRESHABLERECYCLERDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_ad_details_top_content, LAYOUT_LISTITEMADDETAILSTOPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_my_account_ad, LAYOUT_LISTITEMMYACCOUNTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_my_account_ad_v2, LAYOUT_LISTITEMMYACCOUNTADV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_obs_search, LAYOUT_LISTITEMOBSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_onboarding_loading, LAYOUT_MERGEONBOARDINGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_ad_stats_layout, LAYOUT_MYACCOUNTADSTATSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_stats_item, LAYOUT_MYACCOUNTSTATSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_photo_container, LAYOUT_NOPHOTOCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paging_footer_view_layout, LAYOUT_PAGINGFOOTERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_action_dialog, LAYOUT_PHOTOACTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pie_graph_layout, LAYOUT_PIEGRAPHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_view_layout, LAYOUT_RANKINGVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_ad_layout, LAYOUT_REMOVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report, LAYOUT_REPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_list_of_reviews, LAYOUT_SELLERLISTOFREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_ratings_average_detailed, LAYOUT_SELLERRATINGSAVERAGEDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stands_phone_chooser_layout, LAYOUT_STANDSPHONECHOOSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_container_layout, LAYOUT_STATSCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_overview_item, LAYOUT_STATSOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_static_tooltip, LAYOUT_VIEWSTATICTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watching_ad_live_count_layout, LAYOUT_WATCHINGADLIVECOUNTLAYOUT);
  }

  /**
   * Builds the binding for local ids 1 to 50. The root view's tag must equal the exact string
   * "layout/<name>_0" for that layout. Any other value, including the tag of a different layout,
   * throws IllegalArgumentException. The message names the expected layout and includes the tag
   * that was received. An id with no case in this switch returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Calling equals on the literal means a null tag just fails to match instead of throwing
        // NullPointerException; both public entry points reject null before getting here.
        case  LAYOUT_ACTIVITYADDETAILSMAIN: {
          if ("layout/activity_ad_details_main_0".equals(tag)) {
            return new ActivityAdDetailsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_details_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERT: {
          if ("layout/activity_advert_0".equals(tag)) {
            return new ActivityAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINITIALIZER: {
          if ("layout/activity_initializer_0".equals(tag)) {
            return new ActivityInitializerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_initializer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPMVVM: {
          if ("layout/activity_map_mvvm_0".equals(tag)) {
            return new ActivityMapMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_mvvm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULTS: {
          if ("layout/activity_search_results_0".equals(tag)) {
            return new ActivitySearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKINGCOLLECTOR: {
          if ("layout/activity_tracking_collector_0".equals(tag)) {
            return new ActivityTrackingCollectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracking_collector is invalid. Received: " + tag);
        }
        case  LAYOUT_ADBADGERESPONSIVE: {
          if ("layout/ad_badge_responsive_0".equals(tag)) {
            return new AdBadgeResponsiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_badge_responsive is invalid. Received: " + tag);
        }
        case  LAYOUT_ADBOTTOMBARWITHOUTSHARE: {
          if ("layout/ad_bottom_bar_without_share_0".equals(tag)) {
            return new AdBottomBarWithoutShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_bottom_bar_without_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDETAILPRICEPREDICTION: {
          if ("layout/ad_detail_price_prediction_0".equals(tag)) {
            return new AdDetailPricePredictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_detail_price_prediction is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDETAILSDEALER: {
          if ("layout/ad_details_dealer_0".equals(tag)) {
            return new AdDetailsDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_details_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDETAILSFEATURES: {
          if ("layout/ad_details_features_0".equals(tag)) {
            return new AdDetailsFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_details_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDETAILSMAINCONTENT: {
          if ("layout/ad_details_main_content_0".equals(tag)) {
            return new AdDetailsMainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_details_main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDETAILSMAINCONTENTV2: {
          if ("layout/ad_details_main_content_v2_0".equals(tag)) {
            return new AdDetailsMainContentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_details_main_content_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDETAILSPRICEINFO: {
          if ("layout/ad_details_price_info_0".equals(tag)) {
            return new AdDetailsPriceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_details_price_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPREVIEWLAYOUT: {
          if ("layout/ad_preview_layout_0".equals(tag)) {
            return new AdPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADRANKINGVIEW: {
          if ("layout/ad_ranking_view_0".equals(tag)) {
            return new AdRankingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_ranking_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSTATSBUTTONS: {
          if ("layout/ad_stats_buttons_0".equals(tag)) {
            // This binding class takes an array of root views. On the single-view path the one
            // inflated root is wrapped in a one-element array. Several roots arrive through the
            // View[] overload of getDataBinder instead.
            return new AdStatsButtonsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ad_stats_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSUGGESTEDPRICE: {
          if ("layout/ad_suggested_price_0".equals(tag)) {
            return new AdSuggestedPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_suggested_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSUGGESTEDPRICEV2: {
          if ("layout/ad_suggested_price_v2_0".equals(tag)) {
            return new AdSuggestedPriceV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_suggested_price_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_BARGRAPHLAYOUT: {
          if ("layout/bar_graph_layout_0".equals(tag)) {
            return new BarGraphLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_graph_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYERSPROFILEACTIVITIESVIEW: {
          if ("layout/buyers_profile_activities_view_0".equals(tag)) {
            return new BuyersProfileActivitiesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buyers_profile_activities_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYERSPROFILEADVERTITEM: {
          if ("layout/buyers_profile_advert_item_0".equals(tag)) {
            return new BuyersProfileAdvertItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buyers_profile_advert_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYERSPROFILEADVERTTABSVIEW: {
          if ("layout/buyers_profile_advert_tabs_view_0".equals(tag)) {
            return new BuyersProfileAdvertTabsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buyers_profile_advert_tabs_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYERSPROFILEBUYBENEFITLAYOUT: {
          if ("layout/buyers_profile_buy_benefit_layout_0".equals(tag)) {
            return new BuyersProfileBuyBenefitLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buyers_profile_buy_benefit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYERSPROFILERECENTSEARCHESVIEW: {
          if ("layout/buyers_profile_recent_searches_view_0".equals(tag)) {
            return new BuyersProfileRecentSearchesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buyers_profile_recent_searches_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYERSPROFILESURVEYLAYOUT: {
          if ("layout/buyers_profile_survey_layout_0".equals(tag)) {
            return new BuyersProfileSurveyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buyers_profile_survey_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARSAPPBAR: {
          if ("layout/cars_appbar_0".equals(tag)) {
            return new CarsAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cars_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CARSTOOLBAR: {
          if ("layout/cars_toolbar_0".equals(tag)) {
            return new CarsToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cars_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CARSTOOLBARSCROLL: {
          if ("layout/cars_toolbar_scroll_0".equals(tag)) {
            return new CarsToolbarScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cars_toolbar_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_DEALERADDRESS: {
          if ("layout/dealer_address_0".equals(tag)) {
            return new DealerAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dealer_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERABLEMULTICHOICE: {
          if ("layout/dialog_filterable_multi_choice_0".equals(tag)) {
            return new DialogFilterableMultiChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filterable_multi_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERABLESINGLECHOICE: {
          if ("layout/dialog_filterable_single_choice_0".equals(tag)) {
            return new DialogFilterableSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filterable_single_choice is invalid. Received: " + tag);
        }
        // fragment_ad_details has four resource variants: default, land, sw600dp and sw600dp-land.
        // Each variant has its own binding class. The tag carries the resource directory, so the
        // exact string decides which class is built. Every test is an exact equals, so the order
        // of the four checks does not change the result. A tag naming any other directory throws.
        case  LAYOUT_FRAGMENTADDETAILS: {
          if ("layout-sw600dp/fragment_ad_details_0".equals(tag)) {
            return new FragmentAdDetailsBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_ad_details_0".equals(tag)) {
            return new FragmentAdDetailsBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_ad_details_0".equals(tag)) {
            return new FragmentAdDetailsBindingSw600dpLandImpl(component, view);
          }
          if ("layout-land/fragment_ad_details_0".equals(tag)) {
            return new FragmentAdDetailsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDETAILSV2: {
          if ("layout/fragment_ad_details_v2_0".equals(tag)) {
            return new FragmentAdDetailsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_details_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYERPROFILEADVERTTAB: {
          if ("layout/fragment_buyer_profile_advert_tab_0".equals(tag)) {
            return new FragmentBuyerProfileAdvertTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buyer_profile_advert_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONS: {
          if ("layout/fragment_conversations_0".equals(tag)) {
            return new FragmentConversationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLZOOMABLEPHOTO: {
          if ("layout/fragment_full_zoomable_photo_0".equals(tag)) {
            return new FragmentFullZoomablePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_zoomable_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLZOOMABLEPHOTOACTIONMESSAGE: {
          if ("layout/fragment_full_zoomable_photo_action_message_0".equals(tag)) {
            return new FragmentFullZoomablePhotoActionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_zoomable_photo_action_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALSTATS: {
          if ("layout/fragment_general_stats_0".equals(tag)) {
            return new FragmentGeneralStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALIZER: {
          if ("layout/fragment_initializer_0".equals(tag)) {
            return new FragmentInitializerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initializer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTWITHREFRESHDB: {
          if ("layout/fragment_list_with_refresh_db_0".equals(tag)) {
            return new FragmentListWithRefreshDbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_with_refresh_db is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACCOUNT: {
          if ("layout/fragment_my_account_0".equals(tag)) {
            return new FragmentMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBSTAB: {
          if ("layout/fragment_obs_tab_0".equals(tag)) {
            return new FragmentObsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obs_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONESELECTIONDIALOGLISTDIALOGITEM: {
          if ("layout/fragment_phone_selection_dialog_list_dialog_item_0".equals(tag)) {
            return new FragmentPhoneSelectionDialogListDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_selection_dialog_list_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATS: {
          if ("layout/fragment_stats_0".equals(tag)) {
            return new FragmentStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEINDIALOG: {
          if ("layout/fragment_trade_in_dialog_0".equals(tag)) {
            return new FragmentTradeInDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_in_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GAUGESTATSLAYOUT: {
          if ("layout/gauge_stats_layout_0".equals(tag)) {
            return new GaugeStatsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gauge_stats_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GRAPHHEADER: {
          if ("layout/graph_header_0".equals(tag)) {
            return new GraphHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for graph_header is invalid. Received: " + tag);
        }
      }
    // Reached only for a local id that no case above handles.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 78, with the same tag rules as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_GRAPHHEADER2: {
          if ("layout/graph_header_2_0".equals(tag)) {
            return new GraphHeader2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for graph_header_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDOFFEROFTHEDAY: {
          if ("layout/home_card_offer_of_the_day_0".equals(tag)) {
            return new HomeCardOfferOfTheDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_offer_of_the_day is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEONBOARDINGSPLASH: {
          if ("layout/include_onboarding_splash_0".equals(tag)) {
            return new IncludeOnboardingSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_onboarding_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDETAILSPHOTOCONTAINER: {
          if ("layout/item_ad_details_photo_container_0".equals(tag)) {
            return new ItemAdDetailsPhotoContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_details_photo_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKINGCOLLECTOR: {
          if ("layout/item_tracking_collector_0".equals(tag)) {
            return new ItemTrackingCollectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tracking_collector is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHABLERECYCLERDB: {
          if ("layout/layout_refreshable_recycler_db_0".equals(tag)) {
            return new LayoutRefreshableRecyclerDbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refreshable_recycler_db is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDETAILSTOPCONTENT: {
          if ("layout/listitem_ad_details_top_content_0".equals(tag)) {
            return new ListitemAdDetailsTopContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_ad_details_top_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYACCOUNTAD: {
          if ("layout/listitem_my_account_ad_0".equals(tag)) {
            return new ListitemMyAccountAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_my_account_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYACCOUNTADV2: {
          if ("layout/listitem_my_account_ad_v2_0".equals(tag)) {
            return new ListitemMyAccountAdV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_my_account_ad_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOBSSEARCH: {
          if ("layout/listitem_obs_search_0".equals(tag)) {
            return new ListitemObsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_obs_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADING: {
          if ("layout/loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEONBOARDINGLOADING: {
          if ("layout/merge_onboarding_loading_0".equals(tag)) {
            // Built from a one-element array for the same reason as ad_stats_buttons. The View[]
            // overload handles the case of several roots.
            return new MergeOnboardingLoadingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_onboarding_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTADSTATSLAYOUT: {
          if ("layout/myaccount_ad_stats_layout_0".equals(tag)) {
            return new MyaccountAdStatsLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for myaccount_ad_stats_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTSTATSITEM: {
          if ("layout/myaccount_stats_item_0".equals(tag)) {
            return new MyaccountStatsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_stats_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOPHOTOCONTAINER: {
          if ("layout/no_photo_container_0".equals(tag)) {
            return new NoPhotoContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_photo_container is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGINGFOOTERVIEWLAYOUT: {
          if ("layout/paging_footer_view_layout_0".equals(tag)) {
            return new PagingFooterViewLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for paging_footer_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOACTIONDIALOG: {
          if ("layout/photo_action_dialog_0".equals(tag)) {
            return new PhotoActionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_action_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PIEGRAPHLAYOUT: {
          if ("layout/pie_graph_layout_0".equals(tag)) {
            return new PieGraphLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pie_graph_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGVIEWLAYOUT: {
          if ("layout/ranking_view_layout_0".equals(tag)) {
            return new RankingViewLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ranking_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOVEADLAYOUT: {
          if ("layout/remove_ad_layout_0".equals(tag)) {
            return new RemoveAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORT: {
          if ("layout/report_0".equals(tag)) {
            return new ReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERLISTOFREVIEWS: {
          if ("layout/seller_list_of_reviews_0".equals(tag)) {
            return new SellerListOfReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_list_of_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERRATINGSAVERAGEDETAILED: {
          if ("layout/seller_ratings_average_detailed_0".equals(tag)) {
            return new SellerRatingsAverageDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_ratings_average_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDSPHONECHOOSERLAYOUT: {
          if ("layout/stands_phone_chooser_layout_0".equals(tag)) {
            return new StandsPhoneChooserLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for stands_phone_chooser_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSCONTAINERLAYOUT: {
          if ("layout/stats_container_layout_0".equals(tag)) {
            return new StatsContainerLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for stats_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSOVERVIEWITEM: {
          if ("layout/stats_overview_item_0".equals(tag)) {
            return new StatsOverviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_overview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTATICTOOLTIP: {
          if ("layout/view_static_tooltip_0".equals(tag)) {
            return new ViewStaticTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_static_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHINGADLIVECOUNTLAYOUT: {
          if ("layout/watching_ad_live_count_layout_0".equals(tag)) {
            return new WatchingAdLiveCountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watching_ad_live_count_layout is invalid. Received: " + tag);
        }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Local ids start at
    // 1, so no registered layout can be mistaken for a miss. For an unregistered id, the view's
    // tag is never read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required for a registered layout, because the dispatch methods pick the binding
      // class from it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Each dispatch method handles 50 local ids. Id 50 gives (50 - 1) / 50 = 0 and goes to
      // internalGetViewDataBinding0; id 51 gives (51 - 1) / 50 = 1 and goes to
      // internalGetViewDataBinding1. There is no case past 1, so a local id above 100 would fall
      // through to the null at the end.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when methodIndex has no matching case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Returning early also keeps views[0] below from failing on an empty array.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views are passed to the binding as
      // they are, without their tags being read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only seven cases, so there is no 50-per-method split here; the switch works on the local
      // id directly.
      switch(localizedLayoutId) {
        case  LAYOUT_ADSTATSBUTTONS: {
          if ("layout/ad_stats_buttons_0".equals(tag)) {
            return new AdStatsButtonsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ad_stats_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGINGFOOTERVIEWLAYOUT: {
          if ("layout/paging_footer_view_layout_0".equals(tag)) {
            return new PagingFooterViewLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for paging_footer_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGVIEWLAYOUT: {
          if ("layout/ranking_view_layout_0".equals(tag)) {
            return new RankingViewLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ranking_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEONBOARDINGLOADING: {
          if ("layout/merge_onboarding_loading_0".equals(tag)) {
            return new MergeOnboardingLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_onboarding_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTADSTATSLAYOUT: {
          if ("layout/myaccount_ad_stats_layout_0".equals(tag)) {
            return new MyaccountAdStatsLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for myaccount_ad_stats_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDSPHONECHOOSERLAYOUT: {
          if ("layout/stands_phone_chooser_layout_0".equals(tag)) {
            return new StandsPhoneChooserLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for stands_phone_chooser_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSCONTAINERLAYOUT: {
          if ("layout/stats_container_layout_0".equals(tag)) {
            return new StatsContainerLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for stats_container_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. Checking for null before returning avoids
    // unboxing null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belvibex.ds.DataBinderMapperImpl());
    result.add(new com.belvibex.messaging.ui.DataBinderMapperImpl());
    result.add(new com.belvibex.savedsearch.ui.DataBinderMapperImpl());
    result.add(new com.belvibex.search.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table read by convertBrIdToString. Keys run 0 to 12 with no gaps, and the capacity
   * of 13 equals the entry count. After id 0, the names are in alphabetical order and numbered in
   * that order.
   */
  public static class InnerBrLookup {
    /**
     * Package-private so that convertBrIdToString reads it directly; nothing here ever changes it
     * after the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is the entry "_all" and comes before the sorted names.
      sKeys.put(0, "_all");
      sKeys.put(1, "ad");
      sKeys.put(2, "adActionsVm");
      sKeys.put(3, "adId");
      sKeys.put(4, "adsVm");
      sKeys.put(5, "handler");
      sKeys.put(6, "item");
      sKeys.put(7, "standsVm");
      sKeys.put(8, "statsFragment");
      sKeys.put(9, "statsVm");
      sKeys.put(10, "view");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "vm");
    }

    /**
     * The class holds only a static table; the private constructor stops it from being
     * instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. It holds 81 entries rather than 78 because
   * fragment_ad_details contributes four tags, one per variant, all mapping to one resource id: 77
   * single-tag layouts plus 4 gives 81. Each key must match, character for character, the tag
   * literal tested in the dispatch methods for the same layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Filled once in the static block and only read afterwards, by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      sKeys.put("layout/activity_ad_details_main_0", com.belvibex.verticals.cars.R.layout.activity_ad_details_main);
      sKeys.put("layout/activity_advert_0", com.belvibex.verticals.cars.R.layout.activity_advert);
      sKeys.put("layout/activity_chat_0", com.belvibex.verticals.cars.R.layout.activity_chat);
      sKeys.put("layout/activity_initializer_0", com.belvibex.verticals.cars.R.layout.activity_initializer);
      sKeys.put("layout/activity_map_mvvm_0", com.belvibex.verticals.cars.R.layout.activity_map_mvvm);
      sKeys.put("layout/activity_search_results_0", com.belvibex.verticals.cars.R.layout.activity_search_results);
      sKeys.put("layout/activity_tracking_collector_0", com.belvibex.verticals.cars.R.layout.activity_tracking_collector);
      sKeys.put("layout/ad_badge_responsive_0", com.belvibex.verticals.cars.R.layout.ad_badge_responsive);
      sKeys.put("layout/ad_bottom_bar_without_share_0", com.belvibex.verticals.cars.R.layout.ad_bottom_bar_without_share);
      sKeys.put("layout/ad_detail_price_prediction_0", com.belvibex.verticals.cars.R.layout.ad_detail_price_prediction);
      sKeys.put("layout/ad_details_dealer_0", com.belvibex.verticals.cars.R.layout.ad_details_dealer);
      sKeys.put("layout/ad_details_features_0", com.belvibex.verticals.cars.R.layout.ad_details_features);
      sKeys.put("layout/ad_details_main_content_0", com.belvibex.verticals.cars.R.layout.ad_details_main_content);
      sKeys.put("layout/ad_details_main_content_v2_0", com.belvibex.verticals.cars.R.layout.ad_details_main_content_v2);
      sKeys.put("layout/ad_details_price_info_0", com.belvibex.verticals.cars.R.layout.ad_details_price_info);
      sKeys.put("layout/ad_preview_layout_0", com.belvibex.verticals.cars.R.layout.ad_preview_layout);
      sKeys.put("layout/ad_ranking_view_0", com.belvibex.verticals.cars.R.layout.ad_ranking_view);
      sKeys.put("layout/ad_stats_buttons_0", com.belvibex.verticals.cars.R.layout.ad_stats_buttons);
      sKeys.put("layout/ad_suggested_price_0", com.belvibex.verticals.cars.R.layout.ad_suggested_price);
      sKeys.put("layout/ad_suggested_price_v2_0", com.belvibex.verticals.cars.R.layout.ad_suggested_price_v2);
      sKeys.put("layout/bar_graph_layout_0", com.belvibex.verticals.cars.R.layout.bar_graph_layout);
      sKeys.put("layout/buyers_profile_activities_view_0", com.belvibex.verticals.cars.R.layout.buyers_profile_activities_view);
      sKeys.put("layout/buyers_profile_advert_item_0", com.belvibex.verticals.cars.R.layout.buyers_profile_advert_item);
      sKeys.put("layout/buyers_profile_advert_tabs_view_0", com.belvibex.verticals.cars.R.layout.buyers_profile_advert_tabs_view);
      sKeys.put("layout/buyers_profile_buy_benefit_layout_0", com.belvibex.verticals.cars.R.layout.buyers_profile_buy_benefit_layout);
      sKeys.put("layout/buyers_profile_recent_searches_view_0", com.belvibex.verticals.cars.R.layout.buyers_profile_recent_searches_view);
      sKeys.put("layout/buyers_profile_survey_layout_0", com.belvibex.verticals.cars.R.layout.buyers_profile_survey_layout);
      sKeys.put("layout/cars_appbar_0", com.belvibex.verticals.cars.R.layout.cars_appbar);
      sKeys.put("layout/cars_toolbar_0", com.belvibex.verticals.cars.R.layout.cars_toolbar);
      sKeys.put("layout/cars_toolbar_scroll_0", com.belvibex.verticals.cars.R.layout.cars_toolbar_scroll);
      sKeys.put("layout/dealer_address_0", com.belvibex.verticals.cars.R.layout.dealer_address);
      sKeys.put("layout/dialog_filterable_multi_choice_0", com.belvibex.verticals.cars.R.layout.dialog_filterable_multi_choice);
      sKeys.put("layout/dialog_filterable_single_choice_0", com.belvibex.verticals.cars.R.layout.dialog_filterable_single_choice);
      // These four tags share one resource id. getLayoutId cannot tell the variants apart; only
      // the tag checks in getDataBinder pick the matching binding class.
      sKeys.put("layout-sw600dp/fragment_ad_details_0", com.belvibex.verticals.cars.R.layout.fragment_ad_details);
      sKeys.put("layout/fragment_ad_details_0", com.belvibex.verticals.cars.R.layout.fragment_ad_details);
      sKeys.put("layout-sw600dp-land/fragment_ad_details_0", com.belvibex.verticals.cars.R.layout.fragment_ad_details);
      sKeys.put("layout-land/fragment_ad_details_0", com.belvibex.verticals.cars.R.layout.fragment_ad_details);
      sKeys.put("layout/fragment_ad_details_v2_0", com.belvibex.verticals.cars.R.layout.fragment_ad_details_v2);
      sKeys.put("layout/fragment_buyer_profile_advert_tab_0", com.belvibex.verticals.cars.R.layout.fragment_buyer_profile_advert_tab);
      sKeys.put("layout/fragment_chat_0", com.belvibex.verticals.cars.R.layout.fragment_chat);
      sKeys.put("layout/fragment_conversations_0", com.belvibex.verticals.cars.R.layout.fragment_conversations);
      sKeys.put("layout/fragment_full_zoomable_photo_0", com.belvibex.verticals.cars.R.layout.fragment_full_zoomable_photo);
      sKeys.put("layout/fragment_full_zoomable_photo_action_message_0", com.belvibex.verticals.cars.R.layout.fragment_full_zoomable_photo_action_message);
      sKeys.put("layout/fragment_general_stats_0", com.belvibex.verticals.cars.R.layout.fragment_general_stats);
      sKeys.put("layout/fragment_initializer_0", com.belvibex.verticals.cars.R.layout.fragment_initializer);
      sKeys.put("layout/fragment_list_with_refresh_db_0", com.belvibex.verticals.cars.R.layout.fragment_list_with_refresh_db);
      sKeys.put("layout/fragment_my_account_0", com.belvibex.verticals.cars.R.layout.fragment_my_account);
      sKeys.put("layout/fragment_obs_tab_0", com.belvibex.verticals.cars.R.layout.fragment_obs_tab);
      sKeys.put("layout/fragment_phone_selection_dialog_list_dialog_item_0", com.belvibex.verticals.cars.R.layout.fragment_phone_selection_dialog_list_dialog_item);
      sKeys.put("layout/fragment_stats_0", com.belvibex.verticals.cars.R.layout.fragment_stats);
      sKeys.put("layout/fragment_trade_in_dialog_0", com.belvibex.verticals.cars.R.layout.fragment_trade_in_dialog);
      sKeys.put("layout/gauge_stats_layout_0", com.belvibex.verticals.cars.R.layout.gauge_stats_layout);
      sKeys.put("layout/graph_header_0", com.belvibex.verticals.cars.R.layout.graph_header);
      sKeys.put("layout/graph_header_2_0", com.belvibex.verticals.cars.R.layout.graph_header_2);
      sKeys.put("layout/home_card_offer_of_the_day_0", com.belvibex.verticals.cars.R.layout.home_card_offer_of_the_day);
      sKeys.put("layout/include_onboarding_splash_0", com.belvibex.verticals.cars.R.layout.include_onboarding_splash);
      sKeys.put("layout/item_ad_details_photo_container_0", com.belvibex.verticals.cars.R.layout.item_ad_details_photo_container);
      sKeys.put("layout/item_tracking_collector_0", com.belvibex.verticals.cars.R.layout.item_tracking_collector);
      sKeys.put("layout/layout_refreshable_recycler_db_0", com.belvibex.verticals.cars.R.layout.layout_refreshable_recycler_db);
      sKeys.put("layout/listitem_ad_details_top_content_0", com.belvibex.verticals.cars.R.layout.listitem_ad_details_top_content);
      sKeys.put("layout/listitem_my_account_ad_0", com.belvibex.verticals.cars.R.layout.listitem_my_account_ad);
      sKeys.put("layout/listitem_my_account_ad_v2_0", com.belvibex.verticals.cars.R.layout.listitem_my_account_ad_v2);
      sKeys.put("layout/listitem_obs_search_0", com.belvibex.verticals.cars.R.layout.listitem_obs_search);
      sKeys.put("layout/loading_0", com.belvibex.verticals.cars.R.layout.loading);
      sKeys.put("layout/merge_onboarding_loading_0", com.belvibex.verticals.cars.R.layout.merge_onboarding_loading);
      sKeys.put("layout/myaccount_ad_stats_layout_0", com.belvibex.verticals.cars.R.layout.myaccount_ad_stats_layout);
      sKeys.put("layout/myaccount_stats_item_0", com.belvibex.verticals.cars.R.layout.myaccount_stats_item);
      sKeys.put("layout/no_photo_container_0", com.belvibex.verticals.cars.R.layout.no_photo_container);
      sKeys.put("layout/paging_footer_view_layout_0", com.belvibex.verticals.cars.R.layout.paging_footer_view_layout);
      sKeys.put("layout/photo_action_dialog_0", com.belvibex.verticals.cars.R.layout.photo_action_dialog);
      sKeys.put("layout/pie_graph_layout_0", com.belvibex.verticals.cars.R.layout.pie_graph_layout);
      sKeys.put("layout/ranking_view_layout_0", com.belvibex.verticals.cars.R.layout.ranking_view_layout);
      sKeys.put("layout/remove_ad_layout_0", com.belvibex.verticals.cars.R.layout.remove_ad_layout);
      sKeys.put("layout/report_0", com.belvibex.verticals.cars.R.layout.report);
      sKeys.put("layout/seller_list_of_reviews_0", com.belvibex.verticals.cars.R.layout.seller_list_of_reviews);
      sKeys.put("layout/seller_ratings_average_detailed_0", com.belvibex.verticals.cars.R.layout.seller_ratings_average_detailed);
      sKeys.put("layout/stands_phone_chooser_layout_0", com.belvibex.verticals.cars.R.layout.stands_phone_chooser_layout);
      sKeys.put("layout/stats_container_layout_0", com.belvibex.verticals.cars.R.layout.stats_container_layout);
      sKeys.put("layout/stats_overview_item_0", com.belvibex.verticals.cars.R.layout.stats_overview_item);
      sKeys.put("layout/view_static_tooltip_0", com.belvibex.verticals.cars.R.layout.view_static_tooltip);
      sKeys.put("layout/watching_ad_live_count_layout_0", com.belvibex.verticals.cars.R.layout.watching_ad_live_count_layout);
    }

    /**
     * Holds only a static table; the private constructor stops it from being instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
