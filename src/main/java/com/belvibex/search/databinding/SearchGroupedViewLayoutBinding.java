/*
 * Binds the search_grouped_view_layout views: the filtersContainer holder and the loading and
 * retry blocks, the latter two each wrapped in the binding of its own included layout. inflate
 * delegates to bind, which resolves filtersContainer, loadingView and retryView in that order and
 * throws on the first it cannot find. Its fields and checks mirror SearchFiltersCardBinding.
 */
package com.belvibex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.search.R;
import com.belvibex.verticals.cars.databinding.LoadingConnectionErrorBinding;
import com.belvibex.verticals.cars.databinding.LoadingWithCircleBinding;

public final class SearchGroupedViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filtersContainer;

  @NonNull
  public final LoadingWithCircleBinding loadingView;

  @NonNull
  public final LoadingConnectionErrorBinding retryView;

  private SearchGroupedViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filtersContainer, @NonNull LoadingWithCircleBinding loadingView,
      @NonNull LoadingConnectionErrorBinding retryView) {
    this.rootView = rootView;
    this.filtersContainer = filtersContainer;
    this.loadingView = loadingView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGroupedViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGroupedViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without receiving the view. The view is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_grouped_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGroupedViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break leaves the id that failed. With filtersContainer and
    // loadingView found but retryView absent, the exception names retryView.
    missingId: {
      id = R.id.filtersContainer;
      LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // loadingView is known only as a View here; its own binding gives typed access to the
      // included layout's children.
      LoadingWithCircleBinding binding_loadingView = LoadingWithCircleBinding.bind(loadingView);

      id = R.id.retryView;
      View retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }
      LoadingConnectionErrorBinding binding_retryView = LoadingConnectionErrorBinding.bind(retryView);

      return new SearchGroupedViewLayoutBinding((LinearLayout) rootView, filtersContainer,
          binding_loadingView, binding_retryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
