/*
 * Shows an ad's photo strings in a grid whose column count follows the screen width. Tapping a
 * photo opens a zoomed pager in GalleryListActivity and logs a tracking event. newInstance puts
 * the ad id into the arguments but keeps the photo list in a plain field. Before recreation,
 * onSaveInstanceState hands the list to the ViewModel and the Bundle, and onActivityCreated takes
 * it back before filling the adapter. onViewCreated creates the adapter and layout manager before
 * onActivityCreated runs. The layout manager's scroll state is saved in the Bundle and reapplied
 * in onResume.
 */
package com.belvibex.verticals.base.fragments.gallery.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belvibex.verticals.base.activities.GalleryListActivity;
import com.belvibex.verticals.base.adapters.recycler.GalleryListAdapter;
import com.belvibex.verticals.base.decorations.SpacingItemDecoration;
import com.belvibex.verticals.base.layoutmanagers.gallery.GalleryLayoutManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.mvvm.viewmodel.ViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import pl.otomoto.R;

public class GalleryListFragment extends Fragment {

    @Inject
    ViewModelFactory factory;

    @Inject
    CarsTracker carsTracker;

    private static final String BUNDLE_KEY_LAYOUT_MANAGER_STATE = "layoutManagerState";

    private static final String BUNDLE_KEY_AD_ID = "ad_id";

    private static final String BUNDLE_KEY_AD_PHOTOS = "adPhotos";

    private RecyclerView mImagesRecyclerView;

    private Toolbar toolbar;

    private Parcelable mLayoutManagerState;

    private GalleryListViewModel viewModel;

    private String adId;

    private GalleryLayoutManager mGalleryLayoutManager;

    private GalleryListAdapter mGalleryListAdapter;

    private ArrayList<String> adPhotos;

    public GalleryListFragment() {
    }

    /**
     * adPhotos is held in a field, not in the arguments. It survives recreation through the
     * ViewModel handoff and the saved state Bundle in onSaveInstanceState.
     */
    public static GalleryListFragment newInstance(ArrayList<String> adPhotos, String adID) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_AD_ID, adID);
        GalleryListFragment galleryListFragment = new GalleryListFragment();
        galleryListFragment.setArguments(args);
        galleryListFragment.setAdPhotos(adPhotos);
        return galleryListFragment;
    }

    private void setAdPhotos(ArrayList<String> adPhotos) {
        this.adPhotos = adPhotos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that carsTracker is set before any later
        // callback can reach it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it outlives configuration changes and
        // carries adPhotos across them.
        viewModel = ViewModelProviders.of(this).get(GalleryListViewModel.class);
        // The ad id is used only in the gallery_open tracking parameters.
        adId = getArguments().getString(BUNDLE_KEY_AD_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The views must be bound before the toolbar and recycler are
        // configured, and the adapter must exist before setupRecyclerView attaches it.
        bindViews(view);
        setupToolbar();
        setupAdapter();
        setupRecyclerView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Relies on onViewCreated having created mGalleryLayoutManager.
        mLayoutManagerState = mGalleryLayoutManager.onSaveInstanceState();
        outState.putParcelable(BUNDLE_KEY_LAYOUT_MANAGER_STATE, mLayoutManagerState);
        // The photo list is parked in the ViewModel and the Bundle because it is not in the arguments.
        viewModel.setAdPhotos(adPhotos);
        outState.putStringArrayList(BUNDLE_KEY_AD_PHOTOS, adPhotos);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restore runs before loading so that the list comes from the ViewModel or the saved state
        // after recreation.
        // On a first start the field set by newInstance is used.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        loadListOfImages();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mLayoutManagerState != null){
            // This runs after onActivityCreated has filled the adapter, so the saved position
            // refers to items that are present.
            mGalleryLayoutManager.onRestoreInstanceState(mLayoutManagerState);
        }
    }

    private void loadListOfImages() {
        // Clearing first keeps a repeated load from adding the same photos twice.
        mGalleryListAdapter.clearData();
        mGalleryListAdapter.addData(adPhotos);
    }

    private void openZoomViewPager(int index) {
        if (getActivity() instanceof GalleryListActivity) {
            ((GalleryListActivity) getActivity()).openZoomViewPager(index);
        }
    }

    private void bindViews(View view) {
        mImagesRecyclerView = view.findViewById(R.id.fragment_gallery_list_recycler_view);
        toolbar = view.findViewById(R.id.cars_toolbar_collapse_pin);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        mLayoutManagerState = savedInstanceState.getParcelable(BUNDLE_KEY_LAYOUT_MANAGER_STATE);
        adPhotos = viewModel.getAdPhotos();
        // The ViewModel is empty when it is new, such as after the process was recreated, so the
        // list then comes from the saved Bundle.
        if (adPhotos == null) {
            adPhotos = savedInstanceState.getStringArrayList(BUNDLE_KEY_AD_PHOTOS);
        }
    }

    private void setupToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            // Needed for the up button shown in the action bar to reach the options menu handling.
            setHasOptionsMenu(true);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.photos));
        }
    }

    private void setupAdapter() {
        mGalleryListAdapter = new GalleryListAdapter(getActivity());
        // The tapped adapter position is passed unchanged as the pager index, and the tracking
        // event is logged afterwards.
        mGalleryListAdapter.setOnItemClickListener(position -> {
            openZoomViewPager(position);
            trackGalleryOpen();
        });
    }

    private void trackGalleryOpen() {
        Map<String, String> params = new HashMap<>();
        // For example, a tap sends gallery_open with touch_point_page=ad_page and ad_id set to the
        // id from the arguments.
        params.put("touch_point_page", "ad_page");
        params.put("ad_id", adId);
        carsTracker.trackWithNinja("gallery_open", params);
    }

    private void setupRecyclerView() {
        mGalleryLayoutManager = new GalleryLayoutManager();
        mImagesRecyclerView.setLayoutManager(mGalleryLayoutManager);
        // The column count must be set on the layout manager after it is created and before the
        // adapter is attached.
        setNumberOfColumnsOfLayoutManager();
        mImagesRecyclerView.setAdapter(mGalleryListAdapter);

        final int spacing = getResources().getDimensionPixelSize(R.dimen.photo_gallery_item_margin);
        final SpacingItemDecoration decorator = new SpacingItemDecoration.Builder()
                .setLeft(spacing)
                .setRight(spacing)
                .setBottom(spacing)
                .setTop(spacing)
                .setIncludeEdge(false)
                .build();
        mImagesRecyclerView.addItemDecoration(decorator);
        mImagesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean hasSentTracking = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mGalleryLayoutManager.allBottomViewsAreVisible() && !hasSentTracking){
                    // Only marks that the end was reached; no event is sent
                    hasSentTracking = true;
                }
            }
        });
    }

    private void setNumberOfColumnsOfLayoutManager() {
        // Each bound is an exclusive upper limit. For example, 411dp gives 2 columns, 600dp gives
        // 3, 1000dp gives 4, and 1300dp or more gives 5.
        if (getResources().getConfiguration().screenWidthDp < 500) {
            mGalleryLayoutManager.setNumberOfColumns(2);
        } else if (getResources().getConfiguration().screenWidthDp < 820) {
            mGalleryLayoutManager.setNumberOfColumns(3);
        } else if (getResources().getConfiguration().screenWidthDp < 1300) {
            mGalleryLayoutManager.setNumberOfColumns(4);
        } else {
            mGalleryLayoutManager.setNumberOfColumns(5);
        }
    }
}
