/*
 * Shows one dealer's ads as a page of the dealer screen, loading them page by page through
 * AdsLoader into a RecyclerView that sits inside an EndlessScrollView, with an optional
 * FilterDialog to narrow them. onViewCreated binds views and builds the adapter, and
 * onActivityCreated either restores ads from the view model or leaves the list in its loading row.
 * New dealer data or a filter change calls reloadAds, and onLoadFinished merges each result into
 * the ads list, stores the next page URL and switches the adapter between loading, empty, error
 * and footer rows. Reaching the end of the scroll view requests the next page. While the page is
 * selected, scroll offsets go to DealerPageActivity, and ads seen on screen are gathered as
 * impressions that onStop sends.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.views.ViewUtils;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.bus.CurrentAdsController;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.listing.AdListWithNoResult;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.decoration.SpacingItemDecoration;
import com.belvibex.verticals.base.interfaces.PageCallbacks;
import com.belvibex.verticals.base.logic.ErrorClassifier;
import com.belvibex.verticals.base.logic.loader.LoadResult;
import com.belvibex.verticals.base.logic.stats.Stats;
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.TextFormatter;
import com.belvibex.verticals.cars.ad.detail.view.activities.AdViewModelActivity;
import com.belvibex.verticals.cars.dealer.page.DealerData;
import com.belvibex.verticals.cars.dealer.page.DealerPageActivity;
import com.belvibex.verticals.cars.dealer.page.DealerPageComponent;
import com.belvibex.verticals.cars.dealer.page.loader.AdsLoader;
import com.belvibex.verticals.cars.dealer.page.custom.views.EndlessScrollView;
import com.belvibex.verticals.cars.dealer.page.custom.views.ScrollableLinearLayoutManager;
import com.belvibex.verticals.cars.dealer.page.custom.views.StateRecyclerView;
import com.belvibex.verticals.cars.dealer.page.dialogs.FilterDialog;
import com.belvibex.verticals.cars.dealer.page.viewmodel.OffersFragmentViewModel;
import com.belvibex.verticals.cars.listing.ads.common.view.AdsLoadingDelegate;
import com.belvibex.verticals.cars.listing.ads.common.view.adapter.AdsListAdapter;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.AdCardViewHolder;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.AdViewHolder;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.AdViewHolderFactory;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.FooterViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.state.saver.InstanceStateHelper;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import pl.otomoto.R;

/**
 * Acts as a pager page (selection and scroll callbacks), as the AdsLoader result listener and as
 * the target of stand and offset setters from the activity.
 */
public class OffersFragment extends PhoneCallFragment implements PageCallbacks, AdsLoader.Listener, OffersPageCallbacks {

    private static final String LOG_TAG = "OffersFragment";

    /**
     * Tint applied to the clear-filter icon in setupFilterIcon.
     */
    @BindColor(android.R.color.darker_gray)
    int filterClearIconColor;
    /**
     * Added to the list's top padding when the filter bar appears and subtracted when the filter
     * is cleared; the two steps must stay paired, or the padding drifts by this amount.
     */
    @BindDimen(R.dimen.filter_height)
    int filterHeight;
    /**
     * Base top padding for the list; getTopPadding picks between this and the next value by
     * hasStands.
     */
    @BindDimen(R.dimen.padding_top_with_stands)
    int paddingTopWithStands;
    @BindDimen(R.dimen.padding_top_without_stands)
    int paddingTopWithoutStands;
    /**
     * Top margins for the filter bar itself, chosen by hasStands in updateFilterMargins.
     */
    @BindDimen(R.dimen.filtered_padding_top_with_stands)
    int filterPaddingTopWithStands;
    @BindDimen(R.dimen.filtered_padding_top_without_stands)
    int filterPaddingTopWithoutStands;
    /**
     * Hidden by scaling it to zero rather than by visibility; isFabVisible reads the scale.
     */
    @BindView(R.id.fabContainer)
    ViewGroup fabContainer;
    @BindView(R.id.filter_bar)
    ViewGroup filterView;
    @BindView(R.id.filter_name)
    TextView filterName;
    @BindView(R.id.filter_icon)
    ImageButton filterIcon;
    @BindView(R.id.filterFab)
    FloatingActionButton filterFab;
    /**
     * The list lives inside scrollView, which does the scrolling and reports when its end is
     * reached.
     */
    @BindView(R.id.ads_list_view)
    StateRecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    EndlessScrollView scrollView;

    /**
     * Registered in onStart and unregistered in onStop. A change redraws every row, so observed
     * markers update, and shows a snackbar unless the change was an undo. An error picks a message
     * from the exception's cause through ErrorClassifier (type 1 gives the no-internet text, type
     * 2 the parsing text, anything else the default text), or else uses the sent error_message. If
     * neither is present, no snackbar is shown, but the rows are still redrawn.
     */
    private BroadcastReceiver observedChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.belvibex.verticals.base.ad_observed_changed")) {
                boolean isAddedToObserved = intent.getBooleanExtra("isAddedToObserved", false);
                boolean isUndoActionOnObserved = intent.getBooleanExtra("undo_action", false);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (!isUndoActionOnObserved) {
                    CarsSnackBar.show(contentView, isAddedToObserved ? R.string.added_to_observed : R.string.removed_from_observed);
                }
            } else if (action.equals("com.belvibex.verticals.base.ad_observed_changed_error")) {
                Exception ex = (Exception) intent.getSerializableExtra("exception");
                String errorMessage = intent.getStringExtra("error_message");
                String message;
                if (ex != null) {
                    // The classification is made on the cause, not on the exception itself.
                    int errorType = ErrorClassifier.getErrorType(ex.getCause());
                    if (errorType == 1) {
                        message = context.getString(R.string.error_no_internet);
                    } else if (errorType == 2) {
                        message = context.getString(R.string.error_json_parsing);
                    } else {
                        message = context.getString(R.string.error_default);
                    }
                    CarsSnackBar.show(contentView, message);
                } else if (errorMessage != null) {
                    CarsSnackBar.show(contentView, errorMessage);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @State
    protected int numericUserId;
    /**
     * Starts as an empty Dealer, so getDealerData has an object to read before onDealerDataLoaded
     * runs.
     */
    @State
    protected DealerData<Dealer.OpeningHourV2> dealerData = new Dealer();
    /**
     * -1 means no stand; buildSearchParams then leaves search[stand_id] out.
     */
    @State
    protected int searchStandId = -1;
    @State
    protected boolean hasStands;
    /**
     * Null until onActivityCreated fills in the defaults; buildSearchParams dereferences it, so no
     * load may start before that.
     */
    @State
    protected DealerPageComponent filterCriteria;
    /**
     * Filled lazily by getActiveCategories and then kept; onDealerDataLoaded does not reset it.
     */
    @State
    protected ArrayList<Category> activeCategories;
    /**
     * Passed to FilterDialog as the preselected category; in this class it is only assigned by
     * state restore.
     */
    @State
    protected String selectedCategoryId;
    @State
    protected boolean isFilterActive;
    /**
     * URL of the next page, or null when there is none. onLoadFinished also reads null as "this
     * result is the first page".
     */
    @State
    protected String nextDataUrl;
    /**
     * Blocks overlapping page loads in onEndReached. If it was saved as true, onActivityCreated
     * restarts the search after recreation.
     */
    @State
    protected boolean isMakingRequest;
    /**
     * Total ad count reported by the server; it is handed to the ad details screen.
     */
    @State
    protected int totalRows = 0;
    /**
     * Whether this page is the current pager page; it gates scroll forwarding to the activity and
     * impression tracking after loads.
     */
    @State
    protected boolean isSelected;
    @State
    protected int selectedTabPosition = 0;
    /**
     * Current vertical scroll of scrollView, updated on every scroll event.
     */
    @State
    protected int totalDy;
    /**
     * Largest scroll offset reached since the last reset, used to estimate how far down
     * impressions reach.
     */
    @State
    protected int totalAmountScrolled;
    /**
     * The single source of rows: the adapter reads this list directly in getItemCount and
     * onBindAdViewHolder. It is mirrored into the view model so it survives recreation.
     */
    protected ArrayList<Ad> ads = new ArrayList<>();
    private OffersFragmentViewModel viewModel;
    private AdsLoader adsLoader;
    private AdsAdapter adapter;
    private ViewGroup contentView;
    /**
     * Row that is redrawn when ad details return with RESULT_OK.
     */
    private int clickedAdPosition;
    private int itemHeightWithLogos;
    private int itemHeight;
    private Unbinder unbinder;
    /**
     * Ids seen since the last send. The set rejects repeats, and the featured list gains one entry
     * only for each new id, so the two grow together.
     */
    private Set<String> impressionAdIds = new HashSet<>();
    private List<Set<String>> impressionFeaturedAdIds = new ArrayList<>();
    /**
     * Time in milliseconds, as text, of the last selection; it is sent with the impressions and
     * stays null if the page was never selected.
     */
    private String selectionTimestamp;
    /**
     * Set when a filter is applied or cleared, and consumed by the next onLoadFinished to scroll
     * back to the top.
     */
    private boolean scrollToTopOnLoad;
    /**
     * One-shot flag that makes onLoadFinished drop old ads even when nextDataUrl is already set,
     * as in a search that is restarted after recreation.
     */
    private boolean clearAdsOnLoad;

    /**
     * The user id goes into a field, not into the arguments Bundle, which is left empty.
     */
    public static OffersFragment newInstance(int numericUserId) {
        OffersFragment fragment = new OffersFragment();
        fragment.setNumericUserId(numericUserId);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void setNumericUserId(int numericUserId) {
        this.numericUserId = numericUserId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_offers, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(OffersFragmentViewModel.class);
        unbinder = ButterKnife.bind(this, view);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        itemHeightWithLogos = getResources().getDimensionPixelSize(R.dimen.list_item_height_with_logos);
        itemHeight = getContext().getResources().getDimensionPixelSize(R.dimen.list_item_height);
        // The FAB starts at scale zero and is grown after a successful load or when the page is
        // selected.
        resetFab();
        setupFilterIcon();
        setupRecyclerView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean restoringState = savedInstanceState != null;

        if (getActivity() != null) {
            contentView = getActivity().findViewById(android.R.id.content);
        }
        if (restoringState) {
            // The view model outlives recreation, so its ads come back without a new request.
            ads = new ArrayList<>(viewModel.getAds());
            restoreFilterState();
        } else {
            clearAds();
        }

        // Restore may already have brought back the saved criteria; defaults are built only when
        // it did not.
        if (filterCriteria == null) {
            filterCriteria = createDefaultFilterCriteria();
        }

        if (!restoringState) { // is new fragment
            return;
        }
        boolean restored = !ads.isEmpty();
        if (restored) {
            adapter.setAds(ads);
            adapter.notifyDataSetChanged();
        }
        adsLoader = new AdsLoader(getLoaderManager(), getActivity().getApplication(), this, adRepository);

        // A request was in flight when state was saved, and its result is lost. The first page is
        // searched again with clearAdsOnLoad set, so a leftover nextDataUrl cannot make the result
        // be appended to old ads.
        if (isMakingRequest) {
            if (!restored) {
                clearAds();
            }
            clearAdsOnLoad = true;
            adsLoader.load(new Bundle(), buildSearchParams());
        } else if (!restored) {
            adapter.setAds(ads);
            showEmptyState();
        }

        // Once layout is done, the saved offset is applied again to the activity, and over-scroll
        // is turned back on for the visible page.
        if (isSelected) {
            restoreScrollPosition(totalDy);
            scrollView.setOverScrollEnabled(true);
        }
    }

    @Override
    public void onDealerDataLoaded(DealerData<Dealer.OpeningHourV2> dealerData) {
        this.dealerData = dealerData;
        setRecyclerPaddingTop(getTopPadding());
        reloadAds();
    }

    private void showEmptyState() {
        adapter.setEmptyVisible(true);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.filterFab)
    public void openFilterDialog() {
        FragmentManager fm = getChildFragmentManager();

        if (fm.findFragmentByTag("FilterDialog") == null && !getActiveCategories().isEmpty()) {
            FilterDialog.showDialog(fm, selectedCategoryId, getActiveCategories(), createFilterListener(), filterCriteria);
        }
    }

    private ArrayList<Category> getActiveCategories() {
        if (activeCategories == null) {
            activeCategories = collectActiveCategories();
        }
        return activeCategories;
    }

    /**
     * Keeps the order of logic.getCategories and filters it by the dealer's ids; for example,
     * categories [A, B, C] with dealer ids [C, A] give [A, C].
     */
    private ArrayList<Category> collectActiveCategories() {
        List<Category> list = logic.getCategories();
        ArrayList<Category> activeCategories = new ArrayList<>();

        for (Category category : list) {
            if (getDealerData().getActiveCategories().contains(category.id)) {
                activeCategories.add(category);
            }
        }

        return activeCategories;
    }

    private FilterDialog.FilterListener createFilterListener() {
        // On the first apply, the filter bar is shown, which adds filterHeight to the padding; on
        // later applies, only the label changes, so the padding is not added twice. The scroll
        // state is then reset and the search restarts from the first page.
        return new FilterDialog.FilterListener() {
            @Override
            public void onFilterApplied(DealerPageComponent filterCriteria) {
                OffersFragment.this.filterCriteria = filterCriteria;
                if (!isFilterActive) {
                    showFilterBar(filterCriteria);
                } else {
                    setFilterLabel(filterCriteria);
                }
                isFilterActive = true;
                // Zeroed so that a later restore does not jump back to the offset from before the
                // filter.
                totalDy = 0;
                scrollToTopOnLoad = true;
                resetScrollView();
                clearAds();
                reloadAds();

            }

            @Override
            public void onFilterCancelled() {

            }
        };
    }

    private void setFilterLabel(DealerPageComponent criteria) {
        filterName.setText(buildFilterLabel(criteria));
    }

    /**
     * Adds filterHeight to the current padding, so it must run only while the bar is hidden; it
     * fades the bar in from alpha 0.
     */
    private void showFilterBar(DealerPageComponent criteria) {
        setRecyclerPaddingTop(recyclerView.getPaddingTop() + filterHeight);
        updateFilterMargins();
        filterView.setAlpha(0);
        filterView.setVisibility(View.VISIBLE);
        filterName.setText(buildFilterLabel(criteria));
        animateFilterView(true, null);
    }

    private void restoreFilterState() {
        // Shows the bar again if a filter was active, and points a dialog that survived recreation
        // at a listener bound to this fragment instance.
        if (isFilterActive) {
            showFilterBar(filterCriteria);
        }
        Fragment filterDialog = getChildFragmentManager().findFragmentByTag("FilterDialog");
        if (filterDialog instanceof FilterDialog) {
            ((FilterDialog) filterDialog).setListener(createFilterListener());
        }
    }

    /**
     * Fades the bar over 250 ms; endListener runs only when the fade ends.
     */
    private void animateFilterView(boolean active, Runnable endListener) {
        ViewPropertyAnimatorCompat anim = ViewCompat.animate(filterView)
                .alpha(active ? 1f : 0f)
                .setDuration(250);

        if (endListener != null) {
            anim.withEndAction(endListener);
        }
    }

    private void updateFilterMargins() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) filterView.getLayoutParams();
        // Only the top margin changes; the other margins are kept as they are.
        lp.setMargins(lp.leftMargin, hasStands() ? filterPaddingTopWithStands : filterPaddingTopWithoutStands, lp.rightMargin, lp.bottomMargin);
        filterView.requestLayout();
    }

    /**
     * Replaces only the top padding and keeps the other three sides.
     */
    private void setRecyclerPaddingTop(int top) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(), top, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    /**
     * Joins the category name, the sort label and the query with single spaces, each lowercased
     * and then capitalized; an empty query leaves the label ending in a space.
     */
    private String buildFilterLabel(DealerPageComponent criteria) {
        String makeName = normalizeText(criteria.getCategory() != null ? criteria.getCategory().name : "");
        String modelName = normalizeText(criteria.getSortOrder().getLabel());
        String typeName = normalizeText(criteria.getQuery());
        return makeName + " " + modelName + " " + typeName;
    }

    /**
     * The value is lowercased before TextFormatter.capitalize, so mixed-case input comes out the
     * same way; a null value would throw here.
     */
    private String normalizeText(String value) {
        return TextFormatter.capitalize(value.toLowerCase());
    }

    private void resetFab() {
        fabContainer.setScaleY(0f);
        fabContainer.setScaleX(0f);
    }

    /**
     * Any non-zero scale counts, so a FAB partway through an animation is treated as visible.
     */
    private boolean isFabVisible() {
        return fabContainer.getScaleX() != 0 && fabContainer.getScaleY() != 0;
    }

    private void onFilterIconClick(View view) {
        clearFilter();
    }

    private void setupFilterIcon() {
        // The bar starts gone; tapping its icon clears the filter.
        filterIcon.setOnClickListener(view -> onFilterIconClick(view));
        filterIcon.setColorFilter(filterClearIconColor);
        filterView.setVisibility(View.GONE);
    }

    /**
     * Undoes showFilterBar by taking filterHeight back off the padding, then restores the default
     * criteria and reloads. The bar is set to GONE only after its fade-out ends.
     */
    private void clearFilter() {
        isFilterActive = false;
        filterCriteria = createDefaultFilterCriteria();
        totalDy = 0;
        scrollToTopOnLoad = true;
        resetScrollView();
        setRecyclerPaddingTop(recyclerView.getPaddingTop() - filterHeight);
        clearAds();
        reloadAds();
        animateFilterView(false, () -> hideFilterView());
    }

    private void hideFilterView() {
        filterView.setVisibility(View.GONE);
    }

    private void resetScrollView() {
        if (scrollView != null) {
            scrollView.reset();
        }
    }

    private void setupRecyclerView() {
        // The list and the scroll view share one layout manager. Nested scrolling is off, so the
        // scroll view moves the content and its endless listener drives paging. The adapter starts
        // with an empty list, because its rows are read from ads.
        setRecyclerPaddingTop(getTopPadding());
        recyclerView.setNestedScrollingEnabled(false);
        int offset = getResources().getDimensionPixelSize(R.dimen.list_cell_spacing);
        recyclerView.addItemDecoration(new SpacingItemDecoration(offset));

        adapter = new AdsAdapter(new ArrayList<>(), getResources().getConfiguration().orientation);
        adapter.setViewHolderFactory(new ViewHolderFactory(getActivity().getApplication()));
        adapter.setOnAdClickListener((AdCardViewHolder.OnAdClickListener) position -> onAdClicked(position));
        // The loading delegate is set only when a context is attached.
        if (this.getContext() != null)
            adapter.setAdsLoadingDelegate(new AdsLoadingDelegate(getContext(), adRepository, null));
        adapter.setRetryClickListener((View.OnClickListener) view -> onRetryClicked(view));

        recyclerView.setAdapter(adapter);
        ScrollableLinearLayoutManager scrollableLinearLayoutManager = new ScrollableLinearLayoutManager(getContext());
        scrollableLinearLayoutManager.setScrollEnabled(true);
        recyclerView.setLayoutManager(scrollableLinearLayoutManager);
        recyclerView.setHasFixedSize(false);
        scrollView.setLayoutManager(scrollableLinearLayoutManager);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        scrollView.setEndlessListener(() -> onEndReached());
    }

    private void onRetryClicked(final View view) {
        // Retry from the footer turns the footer into a spinner, redraws only the last row and
        // loads nextDataUrl again; loadPage returns at once when that URL is null.
        Logger2.log(LOG_TAG, "Clicked retry");
        adapter.setFooterLoading(true);
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        loadPage(nextDataUrl);
    }

    /**
     * Only the vertical position is used.
     */
    private void onScrollChanged(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        totalDy = scrollY;
        updateScrollOffset(totalDy);
    }

    private int getTopPadding() {
        return hasStands() ? paddingTopWithStands : paddingTopWithoutStands;
    }

    /**
     * Uses the first category from logic.getCategories, so that list must not be empty.
     */
    private DealerPageComponent createDefaultFilterCriteria() {
        return DealerPageComponent.DealerPageComponentBuilder.builder()
                .setCategory(new FilterDialog.CategoryOption((Category) logic.getCategories().get(0)))
                .build();
    }

    @Override
    public void onStop() {
        try {
            getActivity().unregisterReceiver(observedChangeReceiver);
        } catch (Exception e) {
            // receiver was not registered
        }
        trackVisibleImpressions();
        sendImpressionStats();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belvibex.verticals.base.ad_observed_changed");
        filter.addAction("com.belvibex.verticals.base.ad_observed_changed_error");
        if (getActivity() != null) ContextCompat.registerReceiver(getActivity(), observedChangeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void onAdClicked(int position) {
        // Hands the current list to the details screen through a static field, together with
        // nextDataUrl and totalRows, and remembers the position so the row can be redrawn on
        // return.
        Logger2.log(LOG_TAG, "Open ad details" + position);
        clickedAdPosition = position;
        CurrentAdsController.ads = this.ads;
        // Double-brace initialization creates an anonymous HashMap subclass that holds a reference
        // to this fragment.
        HashMap<String, Object> data = new HashMap<String, Object>() {{
            put("touch_point_page", "seller_listing");
            put("seller_id", ads.get(position).numericUserId);
            put("event_type", NinjaTracker.EventType.CLICK);
        }};
        tracker.trackEvent("ad_click", data);

        AdViewModelActivity.startFromFragment(this, position, nextDataUrl, totalRows, false, false, "");
    }

    private void loadPage(String nextPageUrl) {
        // A null URL means there are no more pages. Swipe is turned off in the activity through
        // EventBus until onLoadFinished turns it back on.
        if (nextPageUrl == null) {
            return;
        }

        this.isMakingRequest = true;
        EventBus.getDefault().post(new DealerPageActivity.SwipeToggleEvent(false));

        Bundle args = new Bundle();
        args.putString("nextDataUrl", nextPageUrl);
        adsLoader.loadNextPage(args);
    }

    private void onEndReached() {
        // isMakingRequest is set before the request starts, so repeated end events during the load
        // are ignored.
        if (nextDataUrl == null || isMakingRequest) {
            return;
        }

        isMakingRequest = true;
        adapter.setFooterLoading(true);
        adapter.setErrorVisible(false);
        adapter.notifyDataSetChanged();
        loadPage(nextDataUrl);
    }

    private void reloadAds() {
        // Builds a new loader and starts a first-page search with the current criteria, after
        // putting the list into its loading row.
        isMakingRequest = true;
        clearAds();
        adsLoader = new AdsLoader(getLoaderManager(), getContext(), this, adRepository);
        adsLoader.load(new Bundle(), buildSearchParams());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 42219 &&
                resultCode == Activity.RESULT_OK && clickedAdPosition != -1 && adapter != null) {
            Logger2.log(LOG_TAG, "Changed ad position: " + clickedAdPosition);
            adapter.notifyItemChanged(clickedAdPosition);
        }
    }

    private LinkedHashMap<String, String> buildSearchParams() {
        // Insertion order is kept. The query is sent only from 3 characters, so "ab" is left out
        // and "bmw" is sent. A missing category becomes an empty category id, and stand -1 drops
        // the stand key.
        LinkedHashMap<String, String> searchParams = new LinkedHashMap<>();
        searchParams.put("search[user_id]", String.valueOf(numericUserId));
        searchParams.put("search[category_id]", filterCriteria.getCategory() != null ? filterCriteria.getCategory().id : "");
        if (getSearchStandId() != -1)
            searchParams.put("search[stand_id]", String.valueOf(getSearchStandId()));
        if (filterCriteria.getSortOrder() != null) {
            searchParams.put("search[order]", filterCriteria.getSortOrder().getValue());
        }

        if (filterCriteria.getQuery().length() >= 3) {
            searchParams.put("q", filterCriteria.getQuery());
        }

        return searchParams;
    }

    @Override
    public void onLoadFinished(LoadResult<AdListWithNoResult> data) {
        EventBus.getDefault().post(new DealerPageActivity.SwipeToggleEvent(true));
        // Must be read before nextDataUrl is overwritten further down.
        boolean isFirstPage = nextDataUrl == null;
        isMakingRequest = false;
        boolean isEmpty;
        boolean failed;
        if (data != null && data.getData() != null) {
            Logger2.log(LOG_TAG, "Load finish success");
            totalRows = data.getData().totalAds;
            isEmpty = totalRows == 0;
            // A total of zero empties the list even on a later page.
            if (isEmpty) {
                ads.clear();
            }
            nextDataUrl = data.getData().nextPageUrl;
            if (isFirstPage || clearAdsOnLoad) {
                ads.clear();
            }
            // A null ad list leaves both the list and the view model as they were.
            if (data.getData().ads != null) {
                ads.addAll(data.getData().ads);
                viewModel.setAds(ads);
            }
            failed = false;
        } else {
            Logger2.log(LOG_TAG, "Error");
            if (isFirstPage) {
                Logger2.log(LOG_TAG, "Error occurred first request, clear ads");
                ads.clear();
                totalRows = 0;
            }
            failed = true;
            isEmpty = false;
        }
        clearAdsOnLoad = false;
        adapter.setLoadingVisible(false);
        adapter.setFooterLoading(false);
        if (failed) {
            adapter.setEmptyVisible(false);
            // The footer error keeps loaded ads visible, while the full-page error replaces them.
            if (hasAds()) {
                adapter.setFooterError(true);
                adapter.setErrorVisible(false);
            } else {
                animateFabContainer(false);
                adapter.setFooterError(false);
                adapter.setErrorVisible(true);
            }
        } else {
            if (!isFabVisible()) {
                animateFabContainer(true);
            }
            if (isFirstPage) {
                animateRecyclerIn();
            }
            adapter.setFooterMessageVisible(false);
            adapter.setFooterError(false);
            adapter.setEmptyVisible(isEmpty);
        }
        // resetScrollPosition also notifies the adapter, so each branch redraws exactly once.
        if (scrollToTopOnLoad) {
            scrollToTopOnLoad = false;
            resetScrollPosition();
        } else {
            adapter.notifyDataSetChanged();
        }
        // Posted so that impression tracking runs after this change has been laid out.
        scrollView.post(() -> trackImpressionsIfSelected());
    }

    private void clearAds() {
        // The loading flag makes getItemCount return 1 and takes priority in getItemViewType, so a
        // single spinner row shows until onLoadFinished clears it.
        ads.clear();
        adapter.setFooterMessageVisible(false);
        adapter.setErrorVisible(false);
        adapter.setLoadingVisible(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @State fields through the saver after the superclass state.
        InstanceStateHelper.save(this, outState);
    }

    private void restoreState(Bundle savedInstanceState) {
        InstanceStateHelper.restore(this, savedInstanceState);
    }

    private void trackImpressionsIfSelected() {
        if (isSelected) {
            trackVisibleImpressions();
        }
    }

    private void animateRecyclerIn() {
        // The list starts transparent and 80 dp lower; the fade-in is posted so it starts on a
        // later frame.
        recyclerView.setAlpha(0);
        recyclerView.setTranslationY(ViewUtils.dpToPx(80, getContext()));
        recyclerView.post(() -> fadeInRecycler());
    }

    private void fadeInRecycler() {
        ViewCompat.animate(recyclerView).alpha(1)
                .translationY(0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(250);
    }

    private boolean hasAds() {
        return ads != null && ads.size() > 0;
    }

    /**
     * Also resets the deepest-scroll tracker, so impressions are counted from the top again.
     */
    private void resetScrollPosition() {
        Logger2.log(LOG_TAG, "Updating contents");
        scrollView.scrollTo(0, 0);
        totalAmountScrolled = 0;
        adapter.notifyDataSetChanged();
    }

    private void restoreScrollPosition(final int scrollY) {
        // Waits for the next global layout, so the activity receives the offset after the content
        // is measured. The listener removes itself, so it runs once.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewUtils.removeGlobalLayoutListener(scrollView, this);
                if (getActivity() != null && getActivity() instanceof DealerPageActivity) {
                    Logger2.log(LOG_TAG, "Restore scrollY: " + scrollY);
                    ((DealerPageActivity) getActivity()).applyScrollOffset(scrollY);
                }
            }
        });
    }

    /**
     * Returns 0 with no activity; otherwise it returns the default display's height in pixels.
     */
    private int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (getActivity() != null) {
            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displaymetrics);
            }
            return displaymetrics.heightPixels;
        }
        return 0;
    }

    private int getAdListHeight(){
        // Screen height minus two fixed dp amounts. For example, if they convert to 486 and 720 px
        // on a 1920 px screen, the list area is 714 px. The result can be 0 or negative, and the
        // placeholder rows then fall back to WRAP_CONTENT.
        return (int) (getScreenHeight() - ViewUtils.dpToPx(162, getContext())
                               - ViewUtils.dpToPx(240, getContext()));
    }

    @Override
    public void scrollToY(int scrollY, boolean animated, boolean fromUser) {
        if (scrollView != null) scrollView.scrollTo(0, scrollY);
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void onPageSelected() {
        Logger2.log(LOG_TAG, "Page selected");
        isSelected = true;
        if (hasAds() || isFilterActive) {
            animateFabContainer(true);
        }
        if (scrollView != null) {
            scrollView.setOverScrollEnabled(true);
            boolean canScrollVertically = scrollView.canScrollVertically(1);
            if (totalDy < 381 && !canScrollVertically) {
                scrollView.post(() -> resetScrollOnSelect());
            }
            selectionTimestamp = String.valueOf(System.currentTimeMillis());
        }

    }

    private void resetScrollOnSelect() {
        // Scrolls to the top and sends the activity an offset of 0 after the next layout.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
            restoreScrollPosition(0);
            scrollView.requestLayout();
        }
    }

    @Override
    public void onPageUnselected() {
        isSelected = false;
        animateFabContainer(false);
        if (scrollView != null) {
            scrollView.setOverScrollEnabled(false);
        }
    }

    @Override
    public void onDataLoaded(boolean dataIsLoaded) {
    }

    @Override
    public void onPageReselected() {
    }

    @Override
    public void onPageRefresh() {
    }

    @Override
    public void setSearchStandId(int standID) {
        searchStandId = standID;
    }

    @Override
    public void setHasStands(boolean hasStands) {
        this.hasStands = hasStands;
    }

    public boolean hasStands() {
        return hasStands;
    }

    /**
     * The shown scale is 1.15 and the hidden scale is 0, with a 125 ms delay and a 250 ms
     * animation.
     */
    private void animateFabContainer(boolean isPageSelected) {
        float scale = isPageSelected ? 1.15f : 0f;
        ViewCompat.animate(fabContainer)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .scaleX(scale)
                .scaleY(scale)
                .setStartDelay(125)
                .setDuration(250);
    }

    /**
     * True when the ad has both a brand logo and a dealer logo, or when its dealer-logo-in-results
     * flag is set.
     */
    private boolean hasLogos(Ad ad) {
        String brandLogo = ad.brandLogo;
        String dealerLogo = ad.dealerLogo;
        boolean hasBrandDealerLogo = (!TextUtils.isEmpty(brandLogo) && !TextUtils.isEmpty(dealerLogo));
        boolean hasDealerAvatarLogo = ad.dealerLogoInResults;
        return hasBrandDealerLogo || hasDealerAvatarLogo;
    }

    private void trackVisibleImpressions() {
        // Estimates how many of the top ads have been on screen, using one row height taken from
        // the first ad. Because of integer division, the count is always quotient plus one. For
        // example, with a 714 px list area, a 1920 px screen, totalDy 0 and a row height of 300,
        // 714/300 is 2, and round(2.5) gives 3 ads. With totalAmountScrolled at 1500, the extra
        // scroll is 294, so 2214/300 is 7, giving 8 ads.
        int height = itemHeight;
        if (ads != null && !ads.isEmpty()) {
            height = hasLogos(ads.get(0)) ? itemHeightWithLogos : itemHeight;
        }
        int adsVisibleHeight = getAdListHeight();
        int extraScrollHeight = 0;
        int screenHeight = getScreenHeight();
        if (totalAmountScrolled + adsVisibleHeight >= screenHeight) {
            extraScrollHeight = totalAmountScrolled + adsVisibleHeight - screenHeight;
        }
        int scrolledItemsVisible = 0;
        if (extraScrollHeight > 0) {
            scrolledItemsVisible = screenHeight + extraScrollHeight;
        } else {
            scrolledItemsVisible = totalDy + adsVisibleHeight;
        }
        int itemsCountInHighestVisibleRow = Math.round(scrolledItemsVisible / height + .5f);

        for (int i = 0; i < itemsCountInHighestVisibleRow; i++) {
            if (ads.size() > i) {
                Ad ad = ads.get(i);
                // add returns false for ids already seen, so the featured list only gains entries
                // for new ids.
                if (impressionAdIds.add(ad.id)) {
                    impressionFeaturedAdIds.add(new HashSet<>(ad.adFeatures));
                }
            }
        }
    }

    private void sendImpressionStats() {
        // Both collections are replaced, not cleared, so this method does not empty the objects
        // already handed to the tracker.
        List<String> adIds = new ArrayList<>(impressionAdIds);
        Stats.trackImpressions(getContext(), adRepository, adIds, selectionTimestamp, true);
        tracker.trackEvent("ads_impression", buildImpressionParams());
        impressionAdIds = new HashSet<>();
        impressionFeaturedAdIds = new ArrayList<>();
    }

    private HashMap<String, Object> buildImpressionParams() {
        // The live set and list are put in the map as they are.
        HashMap<String, Object> params = new HashMap<>();
        params.put("touch_point_page", "seller_listing");
        params.put("ad_impressions", impressionAdIds);
        params.put("ads_impression_ad_id_featured", impressionFeaturedAdIds);

        return params;
    }

    private void notifyActivityScroll(int totalScrollY) {
        // Only the selected page moves the activity's offset, so a hidden page cannot shift it.
        if (getActivity() != null && getActivity() instanceof DealerPageActivity && isSelected) {
            ((DealerPageActivity) getActivity()).applyScrollOffset(totalScrollY);
        }
    }

    private void updateScrollOffset(int currentY) {
        // totalAmountScrolled keeps the maximum; scrolling to 800 and back to 200 leaves it at
        // 800.
        notifyActivityScroll(currentY);
        if (currentY >= totalAmountScrolled) {
            totalAmountScrolled = currentY;
        }
    }

    DealerData<Dealer.OpeningHourV2> getDealerData() {
        return dealerData;
    }

    public int getSearchStandId() {
        return searchStandId;
    }

    /**
     * Rows whose content is fixed when the factory builds them, so bind has nothing to do.
     */
    private class LoadingViewHolder extends AdViewHolder<Ad> {

        LoadingViewHolder(View view, Application application) {
            super(view);
        }

        @Override
        public void bind(Ad ad, int position) {

        }
    }

    private class EmptyViewHolder extends AdViewHolder<Ad> {

        EmptyViewHolder(View view, Application application) {
            super(view);
        }

        @Override
        public void bind(Ad ad, int position) {

        }
    }

    private class ErrorViewHolder extends AdViewHolder<Ad> {

        ErrorViewHolder(View view, Application application) {
            super(view);
        }

        @Override
        public void bind(Ad ad, int position) {
        }
    }

    /**
     * Maps view types 1008, 1009 and 1010 to the loading, empty and error rows; these values must
     * match AdsAdapter.getItemViewType. Every other type goes to the base factory.
     */
    private class ViewHolderFactory extends AdViewHolderFactory {

        ViewHolderFactory(Application app) {
            super(app);
        }

        @Override
        public AdViewHolder createViewHolder(final int viewType, final ViewGroup parent, int priceableDecisionTreatment) {
            if (viewType == 1008) {
                return createLoadingViewHolder(parent);
            } else if (viewType == 1009) {
                return createEmptyViewHolder(parent);
            } else if (viewType == 1010) {
                return createErrorViewHolder(parent);
            } else {
                return super.createViewHolder(viewType, parent, priceableDecisionTreatment);
            }
        }

        /**
         * The loading row is sized to the list area, so the 50 dp spinner sits centered in the
         * visible space.
         */
        private AdViewHolder createLoadingViewHolder(ViewGroup parent) {
            int adCardHeight = getAdListHeight();
            // 0 or less is treated as unknown and falls back to WRAP_CONTENT.
            if(adCardHeight <= 0){
                adCardHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            int height = adCardHeight;
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

            RelativeLayout viewGroup = new RelativeLayout(parent.getContext());
            viewGroup.setLayoutParams(lp);

            ProgressBar progressBar = new ProgressBar(parent.getContext());
            RelativeLayout.LayoutParams pbLp = new RelativeLayout.LayoutParams(
                    ViewUtils.dpToPxInt(50, OffersFragment.this.getContext()),
                    ViewUtils.dpToPxInt(50, OffersFragment.this.getContext()));
            pbLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.setLayoutParams(pbLp);
            viewGroup.addView(progressBar);

            return new LoadingViewHolder(viewGroup, getActivity().getApplication());
        }

        /**
         * Same sizing as the loading row, with the no-results text centered.
         */
        private AdViewHolder createEmptyViewHolder(ViewGroup parent) {
            int adCardHeight = getAdListHeight();
            if(adCardHeight <= 0){
                adCardHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            int height = adCardHeight;
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

            RelativeLayout viewGroup = new RelativeLayout(parent.getContext());
            viewGroup.setLayoutParams(lp);

            TextView empty = new TextView(parent.getContext());
            empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            empty.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.indigo_925));
            empty.setText(OffersFragment.this.getString(R.string.ad_list_no_results_title));
            RelativeLayout.LayoutParams txtLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            txtLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            empty.setLayoutParams(txtLp);
            viewGroup.addView(empty);

            return new EmptyViewHolder(viewGroup, getActivity().getApplication());
        }

        /**
         * The retry button restarts the first-page search, unlike the footer retry, which loads
         * nextDataUrl.
         */
        private AdViewHolder createErrorViewHolder(ViewGroup parent) {
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.offers_error_layout, parent, false);
            int adCardHeight = getAdListHeight();
            if(adCardHeight <= 0){
                adCardHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            int height = adCardHeight;
            viewGroup.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            Button retry = viewGroup.findViewById(R.id.tryAgain);
            retry.setText(OffersFragment.this.getString(R.string.ad_list_no_results_retry_button));
            retry.setOnClickListener(view -> onRetry(view));
            TextView text = viewGroup.findViewById(R.id.message);
            text.setText(OffersFragment.this.getString(R.string.error_default));

            return new ErrorViewHolder(viewGroup, getActivity().getApplication());
        }

        private void onRetry(View view) {
            clearAds();
            reloadAds();
        }

    }

    /**
     * Adds three whole-list states on top of the base footer flags. The loading row wins over the
     * error row, which wins over the empty row, and each of them replaces all ads with one row.
     */
    private class AdsAdapter extends AdsListAdapter {

        private boolean errorVisible;
        private boolean loadingVisible;
        private boolean emptyVisible;

        AdsAdapter(List<Ad> ads, int orientation) {
            super(ads, orientation);
        }

        @Override
        public void onBindAdViewHolder(AdViewHolder holder, int position) {
            // A footer row gets the retry listener only while it shows an error.
            if (isFooterPosition(position)) {
                if(isFooterError() && holder instanceof FooterViewHolder){
                    ((FooterViewHolder) holder).setRetryClickListener(getRetryClickListener());
                }
                return;
            }
            final int type = getItemViewType(position);
            // 2 is the view type of a regular ad card
            if (type == 2 && holder instanceof AdCardViewHolder) {
                ((AdCardViewHolder) holder).setOnAdClickListener(getOnAdClickListener());
                ((AdCardViewHolder) holder).setAdsLoadingDelegate(getAdsLoadingDelegate());
                ((AdCardViewHolder) holder).bind(OffersFragment.this.ads.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            if (isLoadingVisible() || isErrorVisible() || isEmptyVisible()) {
                return 1;
            }
            if (isFooterError() || isFooterLoading()) {
                return OffersFragment.this.ads.isEmpty() ? 1 : OffersFragment.this.ads.size() + 1;
            }
            return OffersFragment.this.ads.isEmpty() ? 0 : OffersFragment.this.ads.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0 && isLoadingVisible()) {
                return 1008;
            } else if (position == 0 && isErrorVisible()) {
                return 1010;
            } else if (position == 0 && isEmptyVisible()) {
                return 1009;
            }
            if (isFooterPosition(position)) {
                return isFooterLoading() ? 1000 : 1001;
            }
            return getAdViewType();
        }

        private boolean isFooterPosition(int position) {
            // Only the last row, and only while one of the footer flags is set.
            return (isFooterLoading() || isFooterError()) && position == getItemCount() - 1;
        }

        private boolean isLoadingVisible() {
            return loadingVisible;
        }

        public void setLoadingVisible(boolean loadingVisible) {
            this.loadingVisible = loadingVisible;
        }

        public boolean isEmptyVisible() {
            return emptyVisible;
        }

        public void setEmptyVisible(boolean emptyVisible) {
            this.emptyVisible = emptyVisible;
        }

        boolean isErrorVisible() {
            return errorVisible;
        }

        void setErrorVisible(boolean errorVisible) {
            this.errorVisible = errorVisible;
        }
    }
}
