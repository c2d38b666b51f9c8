/*
 * Routes clicks from a ModerationReasonDialog. One listener type serves as both the dialog's
 * button callback and the link listener for its text. On each button press, the kind given at
 * construction picks which static handler of the dialog receives the press.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.utils.util.text.CustomLinkMovementMethod;
import com.belvibex.verticals.cars.deeplinks.view.activities.DeepLinkingActivity;

public final class ModerationReasonClickListener implements CustomLinkMovementMethod.LinkItemClickedListener, MaterialDialog.SingleButtonCallback {
   // selects which dialog handler a button click goes to
   public final int kind;
   public final ModerationReasonDialog dialog;

   @Override
   public final void onClick(MaterialDialog materialDialog, DialogAction action) {
      int currentKind = this.kind;
      ModerationReasonDialog reasonDialog = this.dialog;
      // Only 1 and 2 have their own handlers. Any other kind, such as 0 or 3, falls through to
      // onDefaultButtonClick.
      switch (currentKind) {
         case 1:
            ModerationReasonDialog.onFirstButtonClick(reasonDialog, materialDialog, action);
            return;
         case 2:
            ModerationReasonDialog.onSecondButtonClick(reasonDialog, materialDialog, action);
            return;
         default:
            ModerationReasonDialog.onDefaultButtonClick(reasonDialog, materialDialog, action);
            return;
      }
   }

   public ModerationReasonClickListener(ModerationReasonDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   /**
    * Link presses open through the deep-linking activity whatever the kind, as the links in the
    * dialog's reason text do.
    */
   @Override
   public final void onLinkItemPressed(String link) {
      // The dialog's getActivity() is passed straight through, so a press after the dialog has
      // lost its activity hands the start call no activity.
      DeepLinkingActivity.Companion.start(this.dialog.getActivity(), link);
   }
}
