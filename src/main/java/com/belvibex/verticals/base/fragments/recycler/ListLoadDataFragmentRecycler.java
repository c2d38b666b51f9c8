/*
 * Shows a paged list of MyAccountAd items in a RecyclerView, built as the data container of
 * LoadDataFragment. The list is created hidden. On a fresh start it is also shifted down and
 * transparent. onActivityCreated builds the adapter through the subclass's createAdapter and
 * starts the first load, which calls the subclass's loadData. The subclass answers through
 * dataLoaded or renderError. These update the shared data list, the paging counters and the
 * loader, error and empty views, and dataLoaded fades the list in. initListView needs mainList
 * from createDataContainer, so that must run first.
 */
package com.belvibex.verticals.base.fragments.recycler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;

import com.state.helper.StateHelper;
import com.views.ViewUtils;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.fragments.LoadDataFragment;
import com.belvibex.verticals.base.utils.util.ObjectUtils;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.cars.listing.ads.common.view.EndlessScrollListener;
import com.belvibex.verticals.cars.listing.ads.common.view.adapter.AdsListAdapter;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.otomoto.R;

public abstract class ListLoadDataFragmentRecycler extends LoadDataFragment {

    private static final String TAG = "ListLoadDataFragment";

    @BindColor(R.color.grey_200) int listBackgroundColor;

    /**
     * Both counters are saved with the instance state and restored in onCreate.
     */
    @State
    protected int totalRows;
    @State
    protected int totalPages;
    /**
     * dataLoaded fills this list in place, and dataChanged derives insert positions from its size.
     */
    protected ArrayList<MyAccountAd> data = new ArrayList<>();
    private AdsListAdapter adapter;
    private RecyclerView mainList;

    private EndlessScrollListener scrollListener;

    @Override
    public View createDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainList = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view, container, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A next page starts only while more pages exist. For example, with totalPages 3 a call
        // with page 3 does nothing.
        scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (totalPages > page) {
                    startNextPageLoad();
                }
            }
        };
        scrollListener.setVisibleThreshold(8);
        mainList.setBackgroundColor(listBackgroundColor);
        mainList.addOnScrollListener(scrollListener);
        mainList.setLayoutManager(linearLayoutManager);
        // It stays GONE until animate shows it after a non-null result.
        mainList.setVisibility(View.GONE);

        // Only a fresh start gets the slide-in offset. After restore the list already sits at
        // translation 0 and alpha 1, so animate changes nothing visible.
        if (ObjectUtils.isNull(savedInstanceState)) {
            prepareViewsForAnim();
        }
        return mainList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ObjectUtils.isNotNull(savedInstanceState)) {
            StateHelper.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void prepareViewsForAnim() {
        // The list starts 80 dp lower and fully transparent, and animate returns it to 0 and alpha
        // 1 over 250 ms.
        mainList.setTranslationY(ViewUtils.dpToPx(80.0F, getContext()));
        mainList.setAlpha(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty view is hidden before any load; dataLoaded decides whether to show it again.
        showEmptyDataContainer(false);
        initListView();
        // A fresh start loads data. After restore a failed earlier load brings the error
        // placeholder back, otherwise the data is loaded again.
        if (ObjectUtils.isNull(savedInstanceState)) {
            loadInitialData(true);
        } else {
            // hasLoadingError is set only by renderError with a placeholder, and dataLoaded clears
            // it again.
            if (hasLoadingError) {
                showProgressLoader(false);
                showError(true);
            } else {
                loadInitialData(true);
            }
        }
    }

    private void initListView() {
        adapter = createAdapter(data);
        mainList.setAdapter(adapter);
    }

    abstract public AdsListAdapter createAdapter(List<MyAccountAd> data);

    abstract public void loadData();

    /**
     * This only switches the adapter footer into its loading state. dataLoaded clears both flags
     * when the page arrives.
     */
    public void startNextPageLoad() {
        adapter.setLoading(true);
        adapter.setFooterVisible(true);
    }

    /**
     * Resets the scroll listener so paging starts over, hides any error, marks isLoading and then
     * hands off to loadData. The null check covers calls made before createDataContainer.
     */
    protected void loadInitialData(boolean showLoader) {
        if (ObjectUtils.isNotNull(scrollListener)) {
            scrollListener.reset();
        }
        showError(false);
        if (showLoader) {
            showProgressLoader(true);
        }
        isLoading = true;
        loadData();
    }

    @Override
    public void onErrorRefreshPressed() {
        loadInitialData(true);
    }

    /**
     * total is stored as totalPages and rows as totalRows.
     */
    protected void dataLoaded(Collection<MyAccountAd> results, int total, int rows, boolean loadingInitialData) {
        Logger2.log(TAG, "Data loaded");
        isLoading = false;
        if (loadingInitialData) {
            isInitialDataLoaded = true;
        }
        hasLoadingError = false;

        showProgressLoader(false);
        if (results != null) {
            if (data != null) {
                // An initial load replaces the list, while a later page appends to it.
                if (loadingInitialData) {
                    data.clear();
                }

                data.addAll(results);
            }

            totalRows = rows;
            totalPages = total;

            adapter.setLoading(false);
            adapter.setFooterVisible(false);
            animate();
            dataChanged(results);
            // The empty view follows the reported row count, not the size of results.
            showEmptyDataContainer(rows < 1);
        } else if (loadingInitialData) {
            totalRows = 0;
            showEmptyDataContainer(true);
        }
    }

    public void animate() {
        Logger2.log(TAG, "Animate");
        mainList.setVisibility(View.VISIBLE);
        // post defers the animation to a later pass of the UI thread, after the visibility change.
        mainList.post(() -> ViewCompat.animate(mainList)
                                      .setDuration(250)
                                      .setInterpolator(new AccelerateDecelerateInterpolator())
                                      .translationY(0)
                                      .alpha(1)
                                      .start());
    }

    private void dataChanged(Collection<MyAccountAd> results) {
        // Example: with 20 items held and 10 new ones, size is 30 and start is 20, so rows 20 to
        // 29 are inserted. An initial load clears first, so start is 0 and the whole list
        // refreshes.
        int start = data.size() - results.size();
        if (start == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(start, results.size());
        }
    }

    protected void renderError(boolean showAsPlaceholder) {

        isLoading = false;

        // A placeholder error replaces the screen and sets hasLoadingError, so a restore shows it
        // again. Otherwise the list stays and the adapter shows its error row.
        if (showAsPlaceholder) {
            showProgressLoader(false);
            showError(true);
            hasLoadingError = true;
        } else {
            adapter.setErrorVisible(true);
        }
    }

    protected AdsListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The paging counters go into the same Bundle after the base fragment's state.
        StateHelper.saveInstanceState(this, outState);
    }

}
