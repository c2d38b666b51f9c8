/*
 * Null-tolerant text helpers; each one returns for null without throwing.
 */
package com.belvibex.verticals.base.utils.util;

import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

public final class CarsStringUtils {

    private CarsStringUtils() {
    }

    /**
     * The text with its HTML tags and entities applied; null gives an empty text.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String capitalizeFirst(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // The first character is upper-cased in the device's default locale, so "opel" becomes
        // "Opel", and under a Turkish locale "istanbul" becomes "İstanbul".
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static boolean checkIfStringHasDigits(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static String removeWhitespace(String text) {
        // Java's \s matches only ASCII whitespace here, so "45 900" loses its space but a
        // non-breaking space stays.
        return text == null ? null : text.replaceAll("\\s", "");
    }
}
