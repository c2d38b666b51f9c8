/*
 * Shows a toast from a Context or a Fragment, with a string or a string resource, for a short or
 * long duration. Every overload ends in show(Context, String, boolean), which makes, shows and
 * returns the toast so callers can cancel it.
 */
package com.belvibex.verticals.base.utils.util;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ToastUtil {

    private ToastUtil() {
    }

    public static Toast show(Context context, String text) {
        return show(context, text, false);
    }

    public static Toast show(Context context, int stringResId) {
        return show(context, stringResId, false);
    }

    public static Toast show(Fragment fragment, String text) {
        return show(fragment, text, false);
    }

    /**
     * A fragment not attached to an activity shows nothing and returns null.
     */
    public static Toast show(Fragment fragment, String text, boolean longMode) {
        FragmentActivity activity = fragment.getActivity();
        return activity != null ? show(activity, text, longMode) : null;
    }

    public static Toast show(Fragment fragment, int stringResId) {
        FragmentActivity activity = fragment.getActivity();
        return activity != null ? show(activity, stringResId, false) : null;
    }

    public static Toast show(Context context, int stringResId, boolean longMode) {
        final String toastText = context.getString(stringResId);
        return show(context, toastText, longMode);
    }

    /**
     * longMode picks LENGTH_LONG. Otherwise the toast uses LENGTH_SHORT, which is also what the
     * overloads without the flag use.
     */
    public static Toast show(Context context, String toastText, boolean longMode) {
        Toast toast;
        if (longMode) {
            toast = Toast.makeText(context, toastText, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(context, toastText, Toast.LENGTH_SHORT);
        }
        toast.show();
        return toast;
    }
}
