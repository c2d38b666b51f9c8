/*
 * Binds a post-ad fragment's view fields, click handlers and resource values from an inflated view
 * tree, and releases them later. The constructor finds each required child by id and stores it on
 * the target; a missing view or one of the wrong type throws, and the quoted text names the field
 * or method in the error. Three buttons get debounced listeners that forward to the target's
 * preview, addMoreBtn and retry methods, then a dimension and four strings are read from the
 * view's resources. unbind clears the view fields and listeners and may run only once per
 * instance.
 */
package com.belvibex.verticals.cars.post.view.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvibex.verticals.base.fragments.post.ad.view.custom.PostAdBottomMenu;
import com.belviria.presentation.view.PermissionsView;

import pl.otomoto.R;

public class PostAdViewImpl_ViewBinding implements Unbinder {
  private PostAdViewImpl target;

  /**
   * Kept here rather than on the target so unbind can detach this button's listener.
   */
  private View previewBtnView;

  private View addMoreBtnView;

  private View errorButtonView;

  public PostAdViewImpl_ViewBinding(final PostAdViewImpl target, View source) {
    this.target = target;

    // Reused for each click-bound view in turn; each one is also copied into its own field for
    // unbind.
    View view;
    target.permissionRetryView = Utils.findRequiredViewAsType(source,
        R.id.permissionView, "field 'permissionRetryView'", PermissionsView.class);
    target.scrollPostAdContainer = Utils.findRequiredViewAsType(source,
        R.id.postAdContainer, "field 'scrollPostAdContainer'", NestedScrollView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.rulesLink = Utils.findRequiredViewAsType(source, R.id.rulesLink, "field 'rulesLink'",
        TextView.class);
    target.legalLink = Utils.findRequiredView(source, R.id.legalLink, "field 'legalLink'");
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottomSpace, "field 'bottomSpace'");
    target.postAdBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottomSheet,
        "field 'postAdBottomMenu'", PostAdBottomMenu.class);
    target.retryPermissionsButton = Utils.findRequiredViewAsType(source, R.id.retryButton,
        "field 'retryPermissionsButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.previewBtn, "method 'preview'");
    previewBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls preview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    view = Utils.findRequiredView(source, R.id.addMoreBtn, "method 'addMoreBtn'");
    addMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMoreBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.errorButton, "method 'retry'");
    errorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    // Resources come from the source view's context, so values follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Rounded to whole pixels by getDimensionPixelSize.
    target.bottomMenuHeight = res.getDimensionPixelSize(R.dimen.post_ad_bottom_menu_height);
    target.dialogTitle = res.getString(R.string.post_ad_warning_dialog_title);
    target.noButton = res.getString(R.string.post_ad_warning_dialog_no);
    target.yesButton = res.getString(R.string.post_ad_warning_dialog_yes_button);
    target.subCategoryLabel = res.getString(R.string.post_sub_category);
  }

  @Override
  public void unbind() {
    PostAdViewImpl target = this.target;
    // A null target marks an instance that was already unbound, so a second call fails here
    // instead of hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionRetryView = null;
    target.scrollPostAdContainer = null;
    target.errorLayout = null;
    target.rulesLink = null;
    target.legalLink = null;
    target.bottomSpace = null;
    target.postAdBottomMenu = null;
    target.retryPermissionsButton = null;

    // The listeners hold the target, so removing them lets the fragment be released even if these
    // views outlive it.
    previewBtnView.setOnClickListener(null);
    previewBtnView = null;
    addMoreBtnView.setOnClickListener(null);
    addMoreBtnView = null;
    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
  }
}
