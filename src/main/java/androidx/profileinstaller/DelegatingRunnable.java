/*
 * Holds an integer opcode, a target, an int position and a value, so that one Runnable type can
 * stand in for five different deferred calls. The constructor stores the four values, and run()
 * later picks the static handler by opcode. It casts the target and the value to the types that
 * handler takes and passes position along with them.
 */
package androidx.profileinstaller;

import androidx.fragment.app.Fragment;

import dialog.DialogShowKeyHandler;

import com.belvibex.verticals.cars.dealer.DealerData;
import com.belvibex.verticals.cars.dealer.DealerPageActivity;
import com.syletia.laquesis.devpanel.fragments.ActiveExperimentsFragment;
import com.syletia.laquesis.devpanel.fragments.ActiveFlagsFragment;

import java.util.List;

public final class DelegatingRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final int position;
    public final Object value;

    /**
     * The arguments come in the order position, target, opcode, value. The second constructor
     * takes them in a different order, and because opcode and position are both int, a swapped
     * call compiles and silently runs the wrong handler.
     */
    public DelegatingRunnable(int position, Object target, int opcode, Object value) {
        this.opcode = opcode;
        this.target = target;
        this.position = position;
        this.value = value;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        int position = this.position;
        Object value = this.value;
        Object target = this.target;
        // Opcodes 0 to 3 each select one handler, and any other value, such as 4, 9 or -1, falls
        // through to updateFlags. The target and value must match the cast types for the chosen
        // opcode, or run() throws ClassCastException.
        switch (opcode) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) target, position, value);
                return;
            case 1:
                DialogShowKeyHandler.handleKey((DialogShowKeyHandler) target, (String) value, position);
                return;
            case 2:
                DealerPageActivity.forwardDealerDataToFragments((DealerPageActivity) target, position, (DealerData) value);
                return;
            case 3:
                ActiveExperimentsFragment.updateExperiments((ActiveExperimentsFragment) target, (List) value, position);
                return;
            default:
                ActiveFlagsFragment.updateFlags((ActiveFlagsFragment) target, (List) value, position);
                return;
        }
    }

    /**
     * Same fields as the first constructor, but the target must be a Fragment and the order is
     * target, value, position, opcode.
     */
    public DelegatingRunnable(Fragment target, Object value, int position, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.value = value;
        this.position = position;
    }
}
