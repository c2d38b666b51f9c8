/*
 * Builds styled text by collecting pieces, each with optional span objects, and concatenating them
 * in build, where each piece's spans cover only that piece's characters. Each appendSpan returns
 * the helper so calls can chain, and build can run again because the list is kept.
 */
package com.belvibex.verticals.base.utils.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpannableHelper {

    protected List<StringWithStyle> textsWithStyles = new ArrayList<>();

    public SpannableHelper appendSpan(String text) {
        textsWithStyles.add(new StringWithStyle(text));
        return this;
    }

    public Spannable build() {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        int index = 0;
        for (StringWithStyle text : textsWithStyles) {
            ssBuilder.append(text.text);

            // index is where the current piece starts in the built text. After "ab" then "cde",
            // the spans of cde cover 2 to 5, exclusive at both ends, so text later inserted at
            // either edge is not styled.
            final int finish = index + text.text.length();
            if (text.style != null && !text.style.isEmpty()) {
                for (Object span : text.style) {
                    ssBuilder.setSpan(span, index, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            index += text.text.length();
        }
        return ssBuilder;
    }

    public SpannableHelper appendSpan(String text, Object... style) {
        textsWithStyles.add(new StringWithStyle(text, style));
        return this;
    }

    public static class StringWithStyle {

        public StringWithStyle(String text) {
            this.text = text;
        }

        public String text;

        /**
         * Stays null when the object is built from text alone, which build checks before applying
         * spans.
         */
        public List<Object> style;

        public StringWithStyle(String text, Object... styles) {
            this.text = text;
            style = new ArrayList<>();
            Collections.addAll(style, styles);
        }


    }
}
