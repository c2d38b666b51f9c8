/*
 * Checked-change listener that stores an untyped holder and data object. On each change it casts
 * both to the pair the selector's handler expects, then calls that handler with the button and its
 * new state. Selector 0 uses this package's TrackingListAdapter view holder, and 1 to 6 call
 * static methods on imported library adapter and fragment types.
 */
package com.norteza.tracking;

import android.widget.CompoundButton;

import com.onetrust.otpublishers.headless.UI.DataModels.h;
import com.onetrust.otpublishers.headless.UI.DataModels.i_2;
import com.onetrust.otpublishers.headless.UI.DataModels.l_2;
import com.onetrust.otpublishers.headless.UI.adapter.f;
import com.onetrust.otpublishers.headless.UI.adapter.n;
import com.onetrust.otpublishers.headless.UI.adapter.s;
import com.onetrust.otpublishers.headless.UI.adapter.t;
import com.onetrust.otpublishers.headless.UI.fragment.o_2;

public final class TrackingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    /**
     * Typed as Object so one class can serve every pairing; the constructor checks nothing, so
     * holder and data must match the selector.
     */
    public final Object holder;
    public final Object data;

    public TrackingCheckedListener(Object holder, Object data, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int selector = this.selector;
        Object data = this.data;
        Object holder = this.holder;
        // A non-null holder or data of the wrong type throws ClassCastException at these casts,
        // and only when a change fires, not at construction.
        switch (selector) {
            case 0:
                TrackingListAdapter.ViewHolder.handleCheckedChange((TrackingListAdapter.ViewHolder) holder, (TrackingListAdapter) data, compoundButton, isChecked);
                return;
            case 1:
                f.a_2.a((f.a_2) holder, (com.onetrust.otpublishers.headless.UI.DataModels.f) data, compoundButton, isChecked);
                return;
            case 2:
                // Selectors 2, 3 and 4 all cast data to i_2 but cast holder to a different nested
                // type each.
                n.a_2.a((n.a_2) holder, (i_2) data, compoundButton, isChecked);
                return;
            case 3:
                s.a_2.a((s.a_2) holder, (i_2) data, compoundButton, isChecked);
                return;
            case 4:
                t.a_2.a((t.a_2) holder, (i_2) data, compoundButton, isChecked);
                return;
            case 5:
                com.onetrust.otpublishers.headless.UI.fragment.i_2.a((com.onetrust.otpublishers.headless.UI.fragment.i_2) holder,
                        (h) data, compoundButton, isChecked);
                return;
            // Selector 6 and any value outside 0 to 5 cast holder to o_2 and data to l_2.
            default:
                o_2.a((o_2) holder, (l_2) data, compoundButton, isChecked);
                return;
        }
    }
}
