/*
 * Forwards dialog key events from a bottom sheet dialog fragment to a static key routine on the
 * fragment's concrete class, chosen by the integer kind captured with the fragment. onKey returns
 * that routine's boolean unchanged, so the routine alone decides whether the dialog consumes the
 * key. The fragment must be an instance of the class the kind names, or the cast fails when the
 * first key arrives.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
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

public final class KeyDialogDispatcher implements DialogInterface.OnKeyListener {

    public final BottomSheetDialogFragment fragment;
    /**
     * Codes 0 to 11 map to the named fragment classes, and 12 or any other value falls to the last
     * branch. This numbering differs from the show listener's, where each class from c_2 onward
     * sits one code higher.
     */
    public final int kind;

    public KeyDialogDispatcher(BottomSheetDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        BottomSheetDialogFragment fragment = this.fragment;
        // For example, kind 2 casts the fragment to d_2 and returns the answer of d_2.e for this
        // key code and event.
        switch (kind) {
            case 0:
                // Returning true tells the dialog the key was handled, so it goes no further,
                // while false lets default handling, such as back cancelling the dialog, proceed.
                return DialogShowKeyHandler.onKey(
                        (DialogShowKeyHandler) fragment,
                        dialogInterface,
                        keyCode,
                        event);
            case 1:
                return c_2.a(
                        (c_2) fragment,
                        dialogInterface,
                        keyCode,
                        event);
            case 2:
                return d_2.e((d_2) fragment, dialogInterface, keyCode, event);
            case 3:
                return e_2.d((e_2) fragment, dialogInterface, keyCode, event);
            case 4:
                return f.e((f) fragment, dialogInterface, keyCode, event);
            case 5:
                return g_2.d((g_2) fragment, dialogInterface, keyCode, event);
            case 6:
                return h.d((h) fragment, dialogInterface, keyCode, event);
            case 7:
                return i_2.a((i_2) fragment, dialogInterface, keyCode, event);
            case 8:
                return l_2.d((l_2) fragment, dialogInterface, keyCode, event);
            case 9:
                return m_2.c((m_2) fragment, dialogInterface, keyCode, event);
            case 10:
                return n.c((n) fragment, dialogInterface, keyCode, event);
            case 11:
                return o_2.a((o_2) fragment, dialogInterface, keyCode, event);
            default:
                return v.d((v) fragment, dialogInterface, keyCode, event);
        }
    }
}
