/*
 * MaterialSpinner item listener that forwards each selection to StandsChooser's static
 * dispatchers: the phone-number path for kind 0 and the stand path for any other kind.
 */
package com.belvibex.verticals.cars.stats.call_tracking.views;

import com.jaredrummler.materialspinner.MaterialSpinner;

public final class StandsSpinnerListener implements MaterialSpinner.OnItemSelectedListener {

    /** {@code 0} phones. otherwise stands */
    public final int kind;
    /**
     * The chooser whose stored lists the selected position indexes.
     */
    public final StandsChooser chooser;

    public StandsSpinnerListener(StandsChooser chooser, int kind) {
        this.kind = kind;
        this.chooser = chooser;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        switch (kind) {
            case 0 : StandsChooser.dispatchPhoneNumberSelected(chooser, view, position, id, item); break;
            default: StandsChooser.dispatchStandSelected(chooser, view, position, id, item); break;
        }
    }
}
