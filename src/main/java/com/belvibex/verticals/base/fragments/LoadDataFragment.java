/*
 * Abstract base for screens that switch between a progress indicator, an error view, a data view
 * and an empty-data view inside one shared layout. onCreate calls ScimitarKt.scimitar(this) and
 * restores the loading, error and initial-load flags. onCreateView binds the layout, wires the
 * error view's retry to onErrorRefreshPressed and adds the subclass's data and empty containers
 * into dataContainer. Subclasses set visibility through the show* methods, which ignore any view
 * that was never created. This class only saves and restores the flags; nothing here sets them.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.views.ErrorView;
import com.cyvolin.runtime.ScimitarKt;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import pl.otomoto.R;
import javax.inject.Inject;

@Deprecated
public abstract class LoadDataFragment extends Fragment {

    private static final String BUNDLE_KEY_IS_LOADING = "isLoading";
    private static final String BUNDLE_KEY_HAS_LOADING_ERROR = "hasLoadingError";
    private static final String BUNDLE_KEY_IS_INITIAL_DATA_LOADED = "isInitialDataLoaded";

    @BindView(R.id.fragment_list_with_refresh_root)
    ViewGroup root;
    @BindView(R.id.loadIndicator)
    View loaderProgressView;
    @BindView(R.id.errorLayout)
    public ErrorView errorView;
    @BindView(R.id.errorButton)
    public Button errorButton;
    @BindView(R.id.errorTitle)
    public TextView errorTitle;
    @BindView(R.id.data_container)
    protected ViewGroup dataContainer;

    private View loadedDataContainer;
    private View emptyDataContainer;
    protected boolean hasLoadingError;
    protected boolean isLoading;
    @State
    protected boolean isInitialDataLoaded;
    protected Unbinder unbinder;
    @Inject protected RxBus rxBus;

    @Inject public UserManager userManager;
    @Inject public CarsNetworkFacade carsNetworkFacade;
    @Inject public CarsTracker carsTracker;
    @Inject public CategoriesController categoriesController;
    @Inject public AppConfig appConfig;
    @Inject public ParamFieldsController paramFieldsController;
    @Inject public ParametersController parametersController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScimitarKt.scimitar(this);
        // Without saved state the flags keep their false defaults; getBoolean also returns false
        // for a missing key.
        if (savedInstanceState != null) {
            isLoading = savedInstanceState.getBoolean(BUNDLE_KEY_IS_LOADING);
            hasLoadingError = savedInstanceState.getBoolean(BUNDLE_KEY_HAS_LOADING_ERROR);
            isInitialDataLoaded = savedInstanceState.getBoolean(BUNDLE_KEY_IS_INITIAL_DATA_LOADED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_list_with_refresh, container, false);
        // Binding has to come first, because errorView and dataContainer are used right after.
        unbinder = ButterKnife.bind(this, view);
        // The lambda returns null because the listener type expects a return value; it only
        // forwards to onErrorRefreshPressed.
        errorView.setRetryListener(() -> {
            onErrorRefreshPressed();
            return null;
        });
        // Subclasses get dataContainer as root and may return null; only non-null views are added,
        // data first, then empty.
        loadedDataContainer = createDataContainer(inflater, dataContainer, savedInstanceState);
        if (loadedDataContainer != null) {
            dataContainer.addView(loadedDataContainer);
        }
        emptyDataContainer = createEmptyDataContainer(inflater, dataContainer, savedInstanceState);
        if (emptyDataContainer != null) {
            dataContainer.addView(emptyDataContainer);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards bound views such as loaderProgressView and errorView are null, and showView
        // skips them.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(BUNDLE_KEY_IS_LOADING, isLoading);
        outState.putBoolean(BUNDLE_KEY_HAS_LOADING_ERROR, hasLoadingError);
        outState.putBoolean(BUNDLE_KEY_IS_INITIAL_DATA_LOADED, isInitialDataLoaded);
    }

    protected ViewGroup getRoot() {
        return root;
    }

    protected void showEmptyDataContainer(boolean show) {
        showView(emptyDataContainer, show);
    }

    protected void showDataContainer(boolean show) {
        showView(loadedDataContainer, show);
    }

    protected void showProgressLoader(boolean show) {
        showView(loaderProgressView, show);
    }

    protected void showError(boolean show) {
        showView(errorView, show);
    }

    /**
     * true maps to VISIBLE and false to GONE, so a hidden view takes no layout space; a null view,
     * such as a container the subclass did not create, is ignored.
     */
    protected void showView(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ready-made listener for a subclass's own retry button; it calls the same
     * onErrorRefreshPressed as the error view.
     */
    protected View.OnClickListener refreshListener = (v) -> onErrorRefreshPressed();

    /**
     * Return the main content view or null; it must not already be attached to root, because
     * onCreateView adds it and a view with a parent cannot be added again.
     */
    public abstract View createDataContainer(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState);

    public abstract View createEmptyDataContainer(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState);

    /**
     * Called from the error view's retry and from refreshListener.
     */
    public abstract void onErrorRefreshPressed();

}
