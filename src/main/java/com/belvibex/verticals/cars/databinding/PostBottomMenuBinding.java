/*
 * Gives typed access to the post screen's bottom bar once it sits inside a caller's container: a
 * draft button with its container and loading indicator, and a next button with its own loading
 * indicator. inflate needs a non-null parent, adds the content into it and binds to that parent.
 * bind resolves the five ids in a fixed order and builds the binding only if all of them exist.
 * Otherwise it throws, naming the first one it could not find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of post_bottom_menu, a merge layout: the root is the parent passed to inflate.
 */
public final class PostBottomMenuBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind, not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.Button draftBtn;

  /**
   * Looked up separately from draftBtn and draftProgressLoading, so the container can be handled
   * apart from the two views it likely holds.
   */
  @NonNull
  public final android.widget.FrameLayout draftContainer;

  @NonNull
  public final android.widget.ProgressBar draftProgressLoading;

  @NonNull
  public final android.widget.Button nextBtn;

  @NonNull
  public final android.widget.ProgressBar postProgressLoading;

  private PostBottomMenuBinding(@NonNull View rootView, @NonNull android.widget.Button draftBtn,
      @NonNull android.widget.FrameLayout draftContainer,
      @NonNull android.widget.ProgressBar draftProgressLoading, @NonNull android.widget.Button nextBtn,
      @NonNull android.widget.ProgressBar postProgressLoading) {
    this.rootView = rootView;
    this.draftBtn = draftBtn;
    this.draftContainer = draftContainer;
    this.draftProgressLoading = draftProgressLoading;
    this.nextBtn = nextBtn;
    this.postProgressLoading = postProgressLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent at once, naming the parameter, because the content must be added to an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the next line binds parent
    // itself.
    inflater.inflate(R.layout.post_bottom_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static PostBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step writes id before searching, so a failed lookup leaves id pointing at the missing
      // view. For example, if draftBtn and draftContainer are found but draftProgressLoading is
      // not, id ends as draftProgressLoading.
      id = R.id.draftBtn;
      android.widget.Button draftBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftBtn == null) {
        break missingId;
      }

      id = R.id.draftContainer;
      android.widget.FrameLayout draftContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftContainer == null) {
        break missingId;
      }

      id = R.id.draftProgressLoading;
      android.widget.ProgressBar draftProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (draftProgressLoading == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      android.widget.Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // This is the last required view; the binding is only built once this lookup succeeds as
      // well.
      id = R.id.postProgressLoading;
      android.widget.ProgressBar postProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (postProgressLoading == null) {
        break missingId;
      }

      return new PostBottomMenuBinding(rootView, draftBtn, draftContainer, draftProgressLoading, nextBtn,
          postProgressLoading);
    }
    // The message ends with the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
