/*
 * Forwards the dialog show callback of a bottom sheet dialog fragment to a static routine on the
 * fragment's concrete class, so one listener class serves fourteen fragment types. The kind
 * captured with the fragment selects the class to cast to, and a fragment not of that class throws
 * ClassCastException when the dialog first shows. Nothing is returned, so the routine's side
 * effects are the only outcome.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.onetrust.otpublishers.headless.UI.fragment.b_2;
import com.onetrust.otpublishers.headless.UI.fragment.c_2;
import com.onetrust.otpublishers.headless.UI.fragment.d_2;
import com.onetrust.otpublishers.headless.UI.fragment.e_2;
import com.onetrust.otpublishers.headless.UI.fragment.f;
import com.onetrust.otpublishers.headless.UI.fragment.g_2;
import com.onetrust.otpublishers.headless.UI.fragment.h;
import com.onetrust.otpublishers.headless.UI.fragment.i_2;
import com.onetrust.otpublishers.headless.UI.fragment.l_2;
import com.onetrust.otpublishers.headless.UI.fragment.m_2;
import com.onetrust.otpublishers.headless.UI.fragment.n;
import com.onetrust.otpublishers.headless.UI.fragment.o_2;
import com.onetrust.otpublishers.headless.UI.fragment.v;

import handlers.DialogShowKeyHandler;

public final class ShowDialogDispatcher implements DialogInterface.OnShowListener {

    /**
     * Codes 0 to 12 name specific classes and any other value reaches v. Because b_2 takes code 1
     * here, each later class sits one code higher than in the key listener's numbering.
     */
    public final int kind;
    public final BottomSheetDialogFragment fragment;

    public ShowDialogDispatcher(BottomSheetDialogFragment bottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialogFragment fragment = this.fragment;
        // For example, kind 5 casts the fragment to f and calls f.g, while the key listener
        // reaches f through kind 4.
        switch (kind) {
            case 0:
                DialogShowKeyHandler.onShow(
                        (DialogShowKeyHandler) fragment,
                        dialogInterface);
                return;
            case 1:
                b_2.c((b_2) fragment, dialogInterface);
                return;
            case 2:
                c_2.a((c_2) fragment, dialogInterface);
                return;
            case 3:
                d_2.d((d_2) fragment, dialogInterface);
                return;
            case 4:
                e_2.c((e_2) fragment, dialogInterface);
                return;
            case 5:
                f.g((f) fragment, dialogInterface);
                return;
            case 6:
                g_2.c((g_2) fragment, dialogInterface);
                return;
            case 7:
                h.c((h) fragment, dialogInterface);
                return;
            case 8:
                i_2.a((i_2) fragment, dialogInterface);
                return;
            case 9:
                l_2.c((l_2) fragment, dialogInterface);
                return;
            case 10:
                m_2.e((m_2) fragment, dialogInterface);
                return;
            case 11:
                n.d((n) fragment, dialogInterface);
                return;
            case 12:
                o_2.a((o_2) fragment, dialogInterface);
                return;
            // The default branch ends without a return, which behaves the same as the returns in
            // the other cases because the switch is the last statement.
            default:
                v.c((v) fragment, dialogInterface);
        }
    }
}
