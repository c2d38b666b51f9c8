/*
 * Base for screens that list locations, fetch the list through a loader when no cached list
 * exists, and report a tapped location to the host activity. Subclasses supply the loader, a title
 * and handleLoaderResult, which refills the shared regions list backing the adapter. The list is
 * restored from saved state in onCreate, so a recreated fragment skips loading unless the saved
 * list was empty. Header rows cannot be selected. Before the listener is called,
 * setLocationHierarchyName lets a subclass rename the chosen location.
 */
package com.belvibex.verticals.base.fragments.location;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.IdleResource;
import com.belvibex.verticals.base.adapters.LocationSelectionAdapter;
import com.belvibex.verticals.base.data.location.BaseLocation;
import com.belvibex.verticals.base.data.location.LocationHeader;
import com.belvibex.verticals.base.data.net.responses.RegionsResponse;
import com.belvibex.verticals.base.fragments.BaseLoadDataFragment;
import com.belvibex.verticals.base.interfaces.LocationSelectorListener;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;

import java.util.ArrayList;

import pl.otomoto.R;

public abstract class BaseSelectLocationFragment extends BaseLoadDataFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Subclasses write this key in newInstance, and onCreate reads it with a default of false.
	 */
	protected static final String KEY_IS_ADDING = "isPostAd";
	private static final String KEY_MODE = "mode";
	private static final String KEY_REGIONS = "regions";
	/**
	 * The only loader id. loadData restarts it, startDownloadingData initializes it, and
	 * onLoadFinished destroys it after each result.
	 */
	private static final int LOADER_DATA = 1;
	public static final String KEY_COUNTRY_ID = "countryId";

	protected ArrayList<BaseLocation> regions;
	protected String countryId;
	protected LocationSelectionAdapter adapter;
	protected LocationSelectorListener mListener;
	protected boolean isAdding;

	public abstract AsyncTaskLoader createLoader();

	/**
	 * Title passed to the listener together with the selected location.
	 */
	public abstract String getTitle();

	@Override
	public View createDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_region_chooser, container, false);
		createListView(inflater, view);
		return view;
	}

	@Override
	public View createEmptyDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void fillViewWithDetails() {

	}

	public void createListView(LayoutInflater inflater, View view) {
		ListView listView = (ListView) view.findViewById(R.id.list);
		// The adapter already exists here because onCreate builds it before any view is created.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void loadData() {
		// restartLoader drops any running load with this id and starts a fresh one. initLoader in
		// startDownloadingData would reuse an existing one instead.
		getLoaderManager().restartLoader(LOADER_DATA, null, loaderCallback);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement LocationSelectorListener, or this cast throws
		// ClassCastException during attach.
		mListener = (LocationSelectorListener) context;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == android.R.id.home) {
			getActivity().finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			isAdding = args.getBoolean(KEY_IS_ADDING, false);
			countryId = args.getString(KEY_COUNTRY_ID);
		}
		// A saved list takes precedence over a new empty one, so a recreated fragment keeps the
		// locations it already loaded.
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_REGIONS)) {
			regions = savedInstanceState.getParcelableArrayList(KEY_REGIONS);
		} else {
			regions = new ArrayList<>();
		}
		// The adapter is built over regions. Subclasses refill regions and then call
		// notifyDataSetChanged on this adapter.
		adapter = new LocationSelectionAdapter(getActivity(), 0, regions);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The location comes from the row view's tag, not from position. Rows without a tag do
		// nothing, and LocationHeader rows are skipped because they are section titles.
		BaseLocation region = (BaseLocation) view.getTag(R.id.view_data);
		if (region != null && !(region instanceof LocationHeader)) {
			BaseLocation location = region;
			location = setLocationHierarchyName(location);
			mListener.itemClick(location, getTitle());

		}
	}

	/**
	 * Hook for subclasses to rewrite the chosen location's display name before it is reported. The
	 * base returns it unchanged.
	 */
	public BaseLocation setLocationHierarchyName(final BaseLocation region) {
		return region;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList(KEY_REGIONS, regions);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// An empty list triggers a fresh load, whether it is new or was restored empty.
		if (regions.size() == 0) { //if no local cache then load from network
			loadData();
		}
	}

	@Override
	public void startDownloadingData() {
		getLoaderManager().initLoader(LOADER_DATA, null, loaderCallback);
	}

	private LoaderManager.LoaderCallbacks<TaskResponse<RegionsResponse>> loaderCallback = new LoaderManager.LoaderCallbacks<TaskResponse<RegionsResponse>>() {
		@Override
		public Loader<TaskResponse<RegionsResponse>> onCreateLoader(int id, Bundle args) {
			// The idle counter goes up when a loader is created and down at the end of
			// onLoadFinished.
			IdleResource.INSTANCE.increment();
			isLoading = true;
			return createLoader();
		}

		@Override
		public void onLoadFinished(Loader<TaskResponse<RegionsResponse>> loader, TaskResponse<RegionsResponse> data) {
			// An error takes priority over data. A response with neither error nor data changes
			// nothing on screen but still tears the loader down below.
			if (data.getError() != null) {
				showProgressLoader(false);
				hasLoadingError = true;
				showError(true);
			} else if(data.getData() != null) {
				showProgressLoader(false);
				hasLoadingError = false;
				showDataContainer(true);
				handleLoaderResult(data);
				showProgressLoader(false);
			}
			// Destroying the loader after each result means the next initLoader or restartLoader
			// starts a new load instead of redelivering this result.
			getLoaderManager().destroyLoader(LOADER_DATA);
			isLoading = false;
			IdleResource.INSTANCE.decrement();
		}

		@Override
		public void onLoaderReset(Loader<TaskResponse<RegionsResponse>> loader) {

		}
	};

	public abstract void handleLoaderResult(TaskResponse data);

}
