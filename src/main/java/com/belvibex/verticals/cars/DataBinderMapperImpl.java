/*
 * Resolves Android data binding classes for this module's layouts. A layout resource id is mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local id, the root view's tag is checked against
 * the layout's expected tag string, and the matching generated *BindingImpl is constructed. The
 * single-view getDataBinder splits local ids into blocks of 50 and sends each block to one of two
 * switch methods, while the View[] overload handles only the layouts whose bindings take several
 * root views. getLayoutId and convertBrIdToString answer reverse lookups from two static tables,
 * and collectDependencies lists the mappers of other modules to consult alongside this one. All
 * tables are filled in static initializers when the class loads, so they are ready before any
 * lookup runs.
 */
package com.belvibex.verticals.cars;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.databinding.ActivityAdDetailsMainBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivityInitializerBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivityMapMvvmBindingImpl;
import com.belvibex.verticals.cars.databinding.AdDetailBindingImpl;
import com.belvibex.verticals.cars.databinding.ActivitySearchResultsBindingImpl;
import com.belvibex.verticals.cars.databinding.AdDetailPricePredictionBindingImpl;
import com.belvibex.verticals.cars.databinding.AdRankingViewBindingImpl;
import com.belvibex.verticals.cars.databinding.CarsToolbarBindingImpl;
import com.belvibex.verticals.cars.databinding.DialogFilterableMultiChoiceBindingImpl;
import com.belvibex.verticals.cars.databinding.DialogFilterableSingleChoiceBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentGeneralStatsBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentInitializerBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentMyAccountBindingImpl;
import com.belvibex.verticals.cars.databinding.FragmentStatsBindingImpl;
import com.belvibex.verticals.cars.databinding.GaugeStatsLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.ListitemMyAccountAdBindingImpl;
import com.belvibex.verticals.cars.databinding.ListitemMyAccountAdV2BindingImpl;
import com.belvibex.verticals.cars.databinding.ListitemObsSearchBindingImpl;
import com.belvibex.verticals.cars.databinding.MergeOnboardingLoadingBindingImpl;
import com.belvibex.verticals.cars.databinding.RankingViewLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.RemoveAdLayoutBindingImpl;
import com.belvibex.verticals.cars.databinding.SourceAdsListingBindingImpl;
import com.belvibex.verticals.cars.databinding.SourceSearchFormBindingImpl;
import com.belvibex.verticals.cars.databinding.StandsPhoneChooserLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts, holding no instance state. Every lookup reads the static
 * tables below, so one instance can be shared and called from any place that needs a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not handled by this mapper". A constant only takes effect once its layout is also
   * put into INTERNAL_LAYOUT_ID_LOOKUP and given a case in a switch.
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

  private static final int LAYOUT_GRAPHHEADER = 50;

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

  private static final int LAYOUT_WATCHINGADLIVECOUNTLAYOUT = 78;

  /**
   * Local ids 79 and 80 fall into the second block: (79 - 1) / 50 = 1, so these two layouts are
   * resolved by internalGetViewDataBinding1, not by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_SOURCEADSLISTING = 79;

  private static final int LAYOUT_SOURCESEARCHFORM = 80;

  /**
   * Key is the R.layout resource id and value is the local constant above. Any layout missing from
   * this table reads back as 0, so getDataBinder returns null for it even when a LAYOUT_ constant
   * exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Filled once when the class is initialized, so the table is complete before the first
    // getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_details_main, LAYOUT_ACTIVITYADDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert, LAYOUT_ACTIVITYADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initializer, LAYOUT_ACTIVITYINITIALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_mvvm, LAYOUT_ACTIVITYMAPMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_results, LAYOUT_ACTIVITYSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_detail_price_prediction, LAYOUT_ADDETAILPRICEPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_ranking_view, LAYOUT_ADRANKINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cars_toolbar, LAYOUT_CARSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filterable_multi_choice, LAYOUT_DIALOGFILTERABLEMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filterable_single_choice, LAYOUT_DIALOGFILTERABLESINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_stats, LAYOUT_FRAGMENTGENERALSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initializer, LAYOUT_FRAGMENTINITIALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats, LAYOUT_FRAGMENTSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gauge_stats_layout, LAYOUT_GAUGESTATSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_my_account_ad, LAYOUT_LISTITEMMYACCOUNTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_my_account_ad_v2, LAYOUT_LISTITEMMYACCOUNTADV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_obs_search, LAYOUT_LISTITEMOBSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_onboarding_loading, LAYOUT_MERGEONBOARDINGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_view_layout, LAYOUT_RANKINGVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_ad_layout, LAYOUT_REMOVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stands_phone_chooser_layout, LAYOUT_STANDSPHONECHOOSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_ads_listing, LAYOUT_SOURCEADSLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_search_form, LAYOUT_SOURCESEARCHFORM);
  }

  /**
   * Builds bindings for local ids in the first block, 1 to 50. The caller has already checked that
   * the tag is non-null, so each case only has to compare it against the expected string for its
   * layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDETAILSMAIN: {
          // The tag must equal the string exactly. Any other non-null value throws instead of
          // falling through, so a view inflated from a different layout cannot be bound with the
          // wrong binding class.
          if ("layout/activity_ad_details_main_0".equals(tag)) {
            return new ActivityAdDetailsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_details_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERT: {
          if ("layout/activity_advert_0".equals(tag)) {
            // The binding built for activity_advert is AdDetailBindingImpl, so callers that
            // inflate this layout receive that type.
            return new AdDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert is invalid. Received: " + tag);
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
        case  LAYOUT_ADDETAILPRICEPREDICTION: {
          if ("layout/ad_detail_price_prediction_0".equals(tag)) {
            return new AdDetailPricePredictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_detail_price_prediction is invalid. Received: " + tag);
        }
        case  LAYOUT_ADRANKINGVIEW: {
          if ("layout/ad_ranking_view_0".equals(tag)) {
            return new AdRankingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_ranking_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARSTOOLBAR: {
          if ("layout/cars_toolbar_0".equals(tag)) {
            return new CarsToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cars_toolbar is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTMYACCOUNT: {
          if ("layout/fragment_my_account_0".equals(tag)) {
            return new FragmentMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATS: {
          if ("layout/fragment_stats_0".equals(tag)) {
            return new FragmentStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_GAUGESTATSLAYOUT: {
          if ("layout/gauge_stats_layout_0".equals(tag)) {
            return new GaugeStatsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gauge_stats_layout is invalid. Received: " + tag);
        }
      }
    // Reached when the local id belongs to this block but no case matches it. Null tells the
    // caller that this mapper produced no binding.
    return null;
  }

  /**
   * Builds bindings for local ids in the second block, 51 to 100. The matching rules are the same
   * as in internalGetViewDataBinding0: an exact tag match constructs the binding, a wrong tag
   * throws, and no matching case gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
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
        case  LAYOUT_MERGEONBOARDINGLOADING: {
          if ("layout/merge_onboarding_loading_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single root view is
            // wrapped in a one-element array. The same wrapping is used for ranking_view_layout
            // and stands_phone_chooser_layout below.
            return new MergeOnboardingLoadingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_onboarding_loading is invalid. Received: " + tag);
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
        case  LAYOUT_STANDSPHONECHOOSERLAYOUT: {
          if ("layout/stands_phone_chooser_layout_0".equals(tag)) {
            return new StandsPhoneChooserLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for stands_phone_chooser_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SOURCEADSLISTING: {
          if ("layout/source_ads_listing_0".equals(tag)) {
            return new SourceAdsListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for source_ads_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_SOURCESEARCHFORM: {
          if ("layout/source_search_form_0".equals(tag)) {
            return new SourceSearchFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for source_search_form is invalid. Received: " + tag);
        }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to a local id. For example, R.layout.cars_toolbar gives 29, and a
    // layout from another module gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only, and a null tag is rejected before any switch
      // runs, so the block methods never see null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // The block index is derived from the local id. Local id 29 gives (29 - 1) / 50 = 0 and goes
      // to the first method, while 62 gives (62 - 1) / 50 = 1 and goes to the second. An index of
      // 2 or more has no case and ends at return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for a layout this mapper does not register, so other mappers can be tried for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed to the
      // binding constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the three multi-root layouts are matched here, and they are not split into blocks. A
      // registered single-root layout such as cars_toolbar passes the lookup but matches no case,
      // so this overload returns null for it.
      switch(localizedLayoutId) {
        case  LAYOUT_MERGEONBOARDINGLOADING: {
          if ("layout/merge_onboarding_loading_0".equals(tag)) {
            return new MergeOnboardingLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_onboarding_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGVIEWLAYOUT: {
          if ("layout/ranking_view_layout_0".equals(tag)) {
            return new RankingViewLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ranking_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDSPHONECHOOSERLAYOUT: {
          if ("layout/stands_phone_chooser_layout_0".equals(tag)) {
            return new StandsPhoneChooserLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for stands_phone_chooser_layout is invalid. Received: " + tag);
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
    // For example, "layout/cars_toolbar_0" gives R.layout.cars_toolbar. The Integer is checked for
    // null before unboxing, because unboxing a missing entry would throw.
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
   * Table from binding variable ids to their names, used only by convertBrIdToString. Its keys run
   * from 0 to 12 with no gaps, so any id outside that range resolves to null.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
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
     * The private constructor keeps this class from being instantiated; only its static table is
     * used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Table from layout tag strings to R.layout ids, used by getLayoutId. It holds the same 24
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP, and each key is the same string that the getDataBinder
   * switches compare against the view tag.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Keys use the fully qualified R class of this module. A tag for a layout from another
      // module therefore misses this table and resolves to 0.
      sKeys.put("layout/activity_ad_details_main_0", com.belvibex.verticals.cars.R.layout.activity_ad_details_main);
      sKeys.put("layout/activity_advert_0", com.belvibex.verticals.cars.R.layout.activity_advert);
      sKeys.put("layout/activity_initializer_0", com.belvibex.verticals.cars.R.layout.activity_initializer);
      sKeys.put("layout/activity_map_mvvm_0", com.belvibex.verticals.cars.R.layout.activity_map_mvvm);
      sKeys.put("layout/activity_search_results_0", com.belvibex.verticals.cars.R.layout.activity_search_results);
      sKeys.put("layout/ad_detail_price_prediction_0", com.belvibex.verticals.cars.R.layout.ad_detail_price_prediction);
      sKeys.put("layout/ad_ranking_view_0", com.belvibex.verticals.cars.R.layout.ad_ranking_view);
      sKeys.put("layout/cars_toolbar_0", com.belvibex.verticals.cars.R.layout.cars_toolbar);
      sKeys.put("layout/dialog_filterable_multi_choice_0", com.belvibex.verticals.cars.R.layout.dialog_filterable_multi_choice);
      sKeys.put("layout/dialog_filterable_single_choice_0", com.belvibex.verticals.cars.R.layout.dialog_filterable_single_choice);
      sKeys.put("layout/fragment_general_stats_0", com.belvibex.verticals.cars.R.layout.fragment_general_stats);
      sKeys.put("layout/fragment_initializer_0", com.belvibex.verticals.cars.R.layout.fragment_initializer);
      sKeys.put("layout/fragment_my_account_0", com.belvibex.verticals.cars.R.layout.fragment_my_account);
      sKeys.put("layout/fragment_stats_0", com.belvibex.verticals.cars.R.layout.fragment_stats);
      sKeys.put("layout/gauge_stats_layout_0", com.belvibex.verticals.cars.R.layout.gauge_stats_layout);
      sKeys.put("layout/listitem_my_account_ad_0", com.belvibex.verticals.cars.R.layout.listitem_my_account_ad);
      sKeys.put("layout/listitem_my_account_ad_v2_0", com.belvibex.verticals.cars.R.layout.listitem_my_account_ad_v2);
      sKeys.put("layout/listitem_obs_search_0", com.belvibex.verticals.cars.R.layout.listitem_obs_search);
      sKeys.put("layout/merge_onboarding_loading_0", com.belvibex.verticals.cars.R.layout.merge_onboarding_loading);
      sKeys.put("layout/ranking_view_layout_0", com.belvibex.verticals.cars.R.layout.ranking_view_layout);
      sKeys.put("layout/remove_ad_layout_0", com.belvibex.verticals.cars.R.layout.remove_ad_layout);
      sKeys.put("layout/stands_phone_chooser_layout_0", com.belvibex.verticals.cars.R.layout.stands_phone_chooser_layout);
      sKeys.put("layout/source_ads_listing_0", com.belvibex.verticals.cars.R.layout.source_ads_listing);
      sKeys.put("layout/source_search_form_0", com.belvibex.verticals.cars.R.layout.source_search_form);
    }

    /**
     * The private constructor keeps this holder from being instantiated; getLayoutId reads its
     * sKeys map directly.
     */
    private InnerLayoutIdLookup() {}
  }
}
