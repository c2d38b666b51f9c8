/*
 * Holds the data-binding views for fragment_my_account: an app bar with a collapsing toolbar and
 * toolbar, a scrollable menu of collapsible sections and section items, a logout item, an error
 * view and an included loading layout. This class is abstract and extends ViewDataBinding, unlike
 * the plain ViewBinding classes beside it. Its inflate and bind methods hand the layout id
 * fragment_my_account to the data-binding library instead of finding children by hand. Overloads
 * that take no component use DataBindingUtil's default component, and the deprecated overloads
 * take one explicitly. The constructor only stores the views it is given.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.views.ErrorView;
import com.belvibex.verticals.cars.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import belvibex.ds.widgets.lists.SectionItem;
import belvibex.ds.widgets.lists.TopLevelSectionItem;

import nexus.DSToolbar;
import nexus.sections.DSCollapsibleSection;

public abstract class FragmentMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final DSCollapsibleSection collapsibleSectionAccount;

  @NonNull
  public final DSCollapsibleSection collapsibleSectionAds;

  @NonNull
  public final DSCollapsibleSection collapsibleSectionBenefitCenter;

  @NonNull
  public final DSCollapsibleSection collapsibleSectionReviews;

  @NonNull
  public final DSCollapsibleSection collapsibleSectionStatistics;

  /**
   * This is the binding of an included layout rather than a view, the same type that serves as the
   * loading overlay in FragmentLocationsBinding.
   */
  @NonNull
  public final LoadingWithCircleBinding containerLoadingAccount;

  @NonNull
  public final ErrorView errorLayout;

  /**
   * This field is typed as TopLevelSectionItem, while the other menu entries are SectionItem.
   */
  @NonNull
  public final TopLevelSectionItem logoutItem;

  /**
   * The menu is a NestedScrollView, which is the usual choice inside an AppBarLayout with a
   * collapsing toolbar.
   */
  @NonNull
  public final NestedScrollView menuContainer;

  @NonNull
  public final DSCollapsibleSection paymentLinksContainer;

  @NonNull
  public final SectionItem sectionItemAbout;

  @NonNull
  public final SectionItem sectionItemActiveAds;

  @NonNull
  public final SectionItem sectionItemAddBenefit;

  @NonNull
  public final SectionItem sectionItemBenefitsCenterOverview;

  @NonNull
  public final SectionItem sectionItemCallTrackingStats;

  @NonNull
  public final SectionItem sectionItemContact;

  @NonNull
  public final SectionItem sectionItemDevPanel;

  @NonNull
  public final SectionItem sectionItemDraftAds;

  @NonNull
  public final SectionItem sectionItemGeneralStats;

  @NonNull
  public final SectionItem sectionItemHelp;

  @NonNull
  public final SectionItem sectionItemInactiveAds;

  @NonNull
  public final SectionItem sectionItemInvite;

  @NonNull
  public final SectionItem sectionItemLaquesis;

  @NonNull
  public final SectionItem sectionItemModeratedAds;

  @NonNull
  public final SectionItem sectionItemMyReviews;

  @NonNull
  public final SectionItem sectionItemPostAd;

  @NonNull
  public final SectionItem sectionItemPreferences;

  @NonNull
  public final SectionItem sectionItemSettings;

  @NonNull
  public final SectionItem sectionItemTerms;

  @NonNull
  public final SectionItem sectionItemTracking;

  @NonNull
  public final SectionItem sectionItemWaitingAds;

  @NonNull
  public final DSToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutAccount;

  public FragmentMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, DSCollapsibleSection collapsibleSectionAccount,
      DSCollapsibleSection collapsibleSectionAds,
      DSCollapsibleSection collapsibleSectionBenefitCenter,
      DSCollapsibleSection collapsibleSectionReviews,
      DSCollapsibleSection collapsibleSectionStatistics,
      LoadingWithCircleBinding containerLoadingAccount, ErrorView errorLayout,
      TopLevelSectionItem logoutItem, NestedScrollView menuContainer,
      DSCollapsibleSection paymentLinksContainer, SectionItem sectionItemAbout,
      SectionItem sectionItemActiveAds, SectionItem sectionItemAddBenefit,
      SectionItem sectionItemBenefitsCenterOverview, SectionItem sectionItemCallTrackingStats,
      SectionItem sectionItemContact, SectionItem sectionItemDevPanel,
      SectionItem sectionItemDraftAds, SectionItem sectionItemGeneralStats,
      SectionItem sectionItemHelp, SectionItem sectionItemInactiveAds, SectionItem sectionItemInvite,
      SectionItem sectionItemLaquesis, SectionItem sectionItemModeratedAds,
      SectionItem sectionItemMyReviews, SectionItem sectionItemPostAd,
      SectionItem sectionItemPreferences, SectionItem sectionItemSettings,
      SectionItem sectionItemTerms, SectionItem sectionItemTracking,
      SectionItem sectionItemWaitingAds, DSToolbar toolbar,
      CollapsingToolbarLayout toolbarLayoutAccount) {
    // Java requires the super call before the fields are assigned. The base class receives the
    // root view and how many local fields it must be able to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsibleSectionAccount = collapsibleSectionAccount;
    this.collapsibleSectionAds = collapsibleSectionAds;
    this.collapsibleSectionBenefitCenter = collapsibleSectionBenefitCenter;
    this.collapsibleSectionReviews = collapsibleSectionReviews;
    this.collapsibleSectionStatistics = collapsibleSectionStatistics;
    this.containerLoadingAccount = containerLoadingAccount;
    this.errorLayout = errorLayout;
    this.logoutItem = logoutItem;
    this.menuContainer = menuContainer;
    this.paymentLinksContainer = paymentLinksContainer;
    this.sectionItemAbout = sectionItemAbout;
    this.sectionItemActiveAds = sectionItemActiveAds;
    this.sectionItemAddBenefit = sectionItemAddBenefit;
    this.sectionItemBenefitsCenterOverview = sectionItemBenefitsCenterOverview;
    this.sectionItemCallTrackingStats = sectionItemCallTrackingStats;
    this.sectionItemContact = sectionItemContact;
    this.sectionItemDevPanel = sectionItemDevPanel;
    this.sectionItemDraftAds = sectionItemDraftAds;
    this.sectionItemGeneralStats = sectionItemGeneralStats;
    this.sectionItemHelp = sectionItemHelp;
    this.sectionItemInactiveAds = sectionItemInactiveAds;
    this.sectionItemInvite = sectionItemInvite;
    this.sectionItemLaquesis = sectionItemLaquesis;
    this.sectionItemModeratedAds = sectionItemModeratedAds;
    this.sectionItemMyReviews = sectionItemMyReviews;
    this.sectionItemPostAd = sectionItemPostAd;
    this.sectionItemPreferences = sectionItemPreferences;
    this.sectionItemSettings = sectionItemSettings;
    this.sectionItemTerms = sectionItemTerms;
    this.sectionItemTracking = sectionItemTracking;
    this.sectionItemWaitingAds = sectionItemWaitingAds;
    this.toolbar = toolbar;
    this.toolbarLayoutAccount = toolbarLayoutAccount;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was last set as the default,
    // which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_account through the data-binding library and
    // returns the binding created for that layout. The type argument fixes the return type without
    // an explicit cast.
    return ViewDataBinding.<FragmentMyAccountBinding>inflateInternal(inflater, R.layout.fragment_my_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<FragmentMyAccountBinding>inflateInternal(inflater, R.layout.fragment_my_account, null, false, component);
  }

  public static FragmentMyAccountBinding bind(@NonNull View view) {
    // Like the inflate overloads without a component, this uses the DataBindingUtil default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind receives the layout id so the library can pick the binding for
    // fragment_my_account. The cast narrows its general ViewDataBinding result to this type.
    return (FragmentMyAccountBinding)bind(component, view, R.layout.fragment_my_account);
  }
}
