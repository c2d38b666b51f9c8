/*
 * Sends a dialog button click to one of five static handlers, chosen by the actionId given at
 * construction. The dialog and the clicked index are passed along unchanged. target is cast to the
 * class that owns the chosen handler, so the object and the id must be paired correctly.
 */
package com.prinevan;

import android.content.DialogInterface;

import com.auth.views.MarketingConsentsDialogFragment;
import com.belvibex.verticals.cars.startup.view.lifecyclecomponents.PlayServicesLifecycleAwareComponent;
import com.syletia.laquesis.devpanel.fragments.EditExperimentDialogFragment;
import com.syletia.laquesis.devpanel.fragments.EditFlagDialogFragment;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Ids 0 to 3 select named handlers. Any other value, such as 4 or -1, goes to
     * EditFlagDialogFragment.
     */
    public final int actionId;
    public final Object target;

    public DialogActionClickListener(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionId) {
            case 0:
                AdvancedSearchFragment.onInvalidSearchDialogClick((AdvancedSearchFragment) this.target, dialogInterface, which);
                return;
            case 1:
                MarketingConsentsDialogFragment.onDialogButtonClick((MarketingConsentsDialogFragment) this.target, dialogInterface, which);
                return;
            case 2:
                PlayServicesLifecycleAwareComponent.onErrorDialogClick((PlayServicesLifecycleAwareComponent) this.target, dialogInterface, which);
                return;
            case 3:
                EditExperimentDialogFragment.onDialogButtonClick((EditExperimentDialogFragment) this.target, dialogInterface, which);
                return;
            default:
                EditFlagDialogFragment.onDialogButtonClick((EditFlagDialogFragment) this.target, dialogInterface, which);
                return;
        }
    }
}
