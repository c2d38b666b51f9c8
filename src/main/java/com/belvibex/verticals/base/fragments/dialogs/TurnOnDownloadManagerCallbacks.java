/*
 * Adapts MaterialDialog's multi-choice and single-button callbacks to
 * TurnOnDownloadManagerDialogFragment by forwarding each one to a static handler of the fragment,
 * together with the fragment given at construction. It holds no other state, so the separate
 * instances the fragment creates for the list and for the positive button behave the same.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class TurnOnDownloadManagerCallbacks implements MaterialDialog.ListCallbackMultiChoice, MaterialDialog.SingleButtonCallback {
   public final TurnOnDownloadManagerDialogFragment fragment;

   @Override
   public final void onClick(MaterialDialog dialog, DialogAction action) {
      TurnOnDownloadManagerDialogFragment.onButtonClicked(this.fragment, dialog, action);
   }

   @Override
   public final boolean onSelection(MaterialDialog dialog, Integer[] indices, CharSequence[] texts) {
      return TurnOnDownloadManagerDialogFragment.onItemsChecked(this.fragment, dialog, indices, texts);
   }

   public TurnOnDownloadManagerCallbacks(TurnOnDownloadManagerDialogFragment fragment) {
      this.fragment = fragment;
   }
}
