/*
 * Abstract base that shows one of four states (loading, error, empty or content) inside a shared
 * layout and keeps the current one in viewRef. onCreate restores viewRef and the flags from saved
 * state, or starts at content. onCreateView binds the layout, wires the error button to
 * onRetryPressed, adds the subclass's content and empty views, then reapplies viewRef so a
 * recreated screen returns to its last state. showView is the one switch: it records the state,
 * tells the subclass through onViewChange, and sets isLoading and the visibilities. The public
 * service fields are not assigned in this class.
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

import com.views.ViewUtils;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.mvvmx.view.ViewControl;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import pl.otomoto.R;

public abstract class LoadDataFragment2 extends Fragment {

    private static final String BUNDLE_KEY_IS_LOADING = "isLoading";
    private static final String BUNDLE_KEY_HAS_LOADING_ERROR = "hasLoadingError";
    private static final String BUNDLE_KEY_IS_INITIAL_DATA_LOADED = "isInitialDataLoaded";
    /**
     * Stores the enum constant's name, which onCreate turns back with valueOf; renaming a
     * ViewControl.View constant makes older saved state throw on restore.
     */
    private static final String BUNDLE_KEY_VIEW_REF = "viewRef";

    @BindView(R.id.fragment_list_with_refresh_root)
    ViewGroup root;
    @BindView(R.id.loadIndicator)
    View loadingView;
    @BindView(R.id.errorLayout)
    View errorView;
    @BindView(R.id.errorButton)
    Button errorButton;
    @BindView(R.id.errorTitle)
    TextView errorTitle;
    @BindView(R.id.data_container)
    protected ViewGroup dataContainer;
    private View mainContentView;
    private View emptyContentView;
    /**
     * Last state passed to showView; onCreate always sets it, which onSaveInstanceState relies on
     * when it calls name().
     */
    private ViewControl.View viewRef;
    protected boolean hasLoadingError;
    protected boolean isLoading;
    /**
     * hasLoadingError and isInitialDataLoaded are only saved and restored here; isLoading is also
     * set by showView.
     */
    protected boolean isInitialDataLoaded;
    protected Unbinder unbinder;

    public RxBus rxBus;
    public UserManager userManager;
    public CarsNetworkFacade carsNetworkFacade;
    public CarsTracker carsTracker;
    public CategoriesController categoriesController;
    public AppConfig appConfig;
    public ParamFieldsController paramFieldsController;
    public ParametersController parametersController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Example: a screen saved on VIEW_ERROR reopens on the error view; if the key is
            // missing it falls back to VIEW_CONTENT.
            viewRef = ViewControl.View.valueOf(savedInstanceState
                    .getString(BUNDLE_KEY_VIEW_REF, ViewControl.View.VIEW_CONTENT.name()));
            isLoading = savedInstanceState.getBoolean(BUNDLE_KEY_IS_LOADING, false);
            hasLoadingError = savedInstanceState.getBoolean(BUNDLE_KEY_HAS_LOADING_ERROR, false);
            isInitialDataLoaded = savedInstanceState.getBoolean(BUNDLE_KEY_IS_INITIAL_DATA_LOADED, false);
        } else {
            viewRef = ViewControl.View.VIEW_CONTENT;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_list_with_refresh, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Retry is wired to the error button alone, not to the whole error layout.
        errorButton.setOnClickListener(v -> {
            onRetryPressed();
        });
        // The views are added before showView runs, since showView toggles them; a null return
        // leaves that state without a view.
        mainContentView = createDataContainer(inflater, dataContainer, savedInstanceState);
        if (mainContentView != null) {
            dataContainer.addView(mainContentView);
        }
        emptyContentView = createEmptyDataContainer(inflater, dataContainer, savedInstanceState);
        if (emptyContentView != null) {
            dataContainer.addView(emptyContentView);
        }
        // Reapplies the saved or default state to the new views; this also calls onViewChange
        // before onCreateView returns.
        showView(viewRef);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; mainContentView and emptyContentView are plain fields and keep
        // their references until the next onCreateView replaces them.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_KEY_VIEW_REF, viewRef.name());
        outState.putBoolean(BUNDLE_KEY_IS_LOADING, isLoading);
        outState.putBoolean(BUNDLE_KEY_HAS_LOADING_ERROR, hasLoadingError);
        outState.putBoolean(BUNDLE_KEY_IS_INITIAL_DATA_LOADED, isInitialDataLoaded);
    }

    protected ViewGroup getRoot() {
        return root;
    }

    /**
     * Synchronized on this fragment, so concurrent calls update viewRef, isLoading and the
     * visibilities one after another instead of interleaving.
     */
    public synchronized void showView(ViewControl.View viewState) {
        viewRef = viewState;
        // The hook runs before the visibilities change, so the previous state's views are still
        // showing while it runs.
        onViewChange(viewState);
        // Each case shows one view and hides the other three; isLoading is true only for
        // VIEW_LOADING.
        switch (viewState) {
            case VIEW_EMPTY:
                isLoading = false;
                ViewUtils.show(emptyContentView);
                ViewUtils.hide(errorView, loadingView, mainContentView);
                break;
            case VIEW_LOADING:
                isLoading = true;
                ViewUtils.show(loadingView);
                ViewUtils.hide(errorView, emptyContentView, mainContentView);
                break;
            case VIEW_ERROR:
                isLoading = false;
                ViewUtils.show(errorView);
                ViewUtils.hide(loadingView, emptyContentView, mainContentView);
                break;
            case VIEW_CONTENT:
                isLoading = false;
                ViewUtils.show(mainContentView);
                ViewUtils.hide(errorView, loadingView, emptyContentView);
                break;
        }
    }

    /**
     * Return the content view or null; onCreateView adds it to dataContainer, and it is shown for
     * VIEW_CONTENT.
     */
    public abstract View createDataContainer(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState);

    public abstract View createEmptyDataContainer(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState);

    public abstract void onRetryPressed();

    /**
     * Called at the start of every showView, including the call from onCreateView.
     */
    public abstract void onViewChange(ViewControl.View viewState);

}
