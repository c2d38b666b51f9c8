package com.belvibex.verticals.base.utils.util;

import android.text.Html;
import android.text.TextUtils;

import java.util.List;

/**
 * Text helpers for prices, names and messages that come from the API (HTML-escaped, with a currency
 * after the amount, e.g. "45 900 PLN").
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /**
     * True when the text holds something beside the digits, spaces and separators of an amount.
     */
    public static boolean hasCurrency(String text) {
        return !TextUtils.isEmpty(text) && !currencyOf(text).isEmpty();
    }

    public static boolean isPriceWithCurrency(String text) {
        return hasCurrency(text) && !amountOf(text).isEmpty();
    }

    /**
     * Decodes the HTML entities and tags the API leaves in names and titles.
     */
    public static CharSequence fromHtml(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence format(String text) {
        return fromHtml(text);
    }

    public static CharSequence formatName(String name) {
        return TextUtils.isEmpty(name) ? "" : fromHtml(name.trim());
    }

    public static CharSequence formatText(String text) {
        return fromHtml(text);
    }

    /**
     * Keeps the digits of a phone number and a leading "+".
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String trimmed = phoneNumber.trim();
        String digits = trimmed.replaceAll("[^0-9]", "");
        return trimmed.startsWith("+") ? "+" + digits : digits;
    }

    /**
     * The ids joined with commas.
     */
    public static String join(List<String> items) {
        return items == null ? "" : TextUtils.join(",", items);
    }

    private static int currencyStart(String text) {
        int index = text.length();
        while (index > 0 && !isAmountChar(text.charAt(index - 1))) {
            index--;
        }
        return index;
    }

    private static boolean isAmountChar(char c) {
        return Character.isDigit(c) || Character.isSpaceChar(c) || Character.isWhitespace(c) || c == '.' || c == ',';
    }

    private static String amountOf(String text) {
        return text.substring(0, currencyStart(text)).trim();
    }

    private static String currencyOf(String text) {
        return text.substring(currencyStart(text)).trim();
    }

    /**
     * A price label split into its amount and the currency that follows it.
     */
    public static class PriceParts {
        private final String amount;
        private final String currency;

        public PriceParts(String priceLabel) {
            String label = priceLabel == null ? "" : priceLabel;
            this.amount = amountOf(label);
            this.currency = currencyOf(label);
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
