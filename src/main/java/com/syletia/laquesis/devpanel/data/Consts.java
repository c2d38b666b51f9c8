package com.syletia.laquesis.devpanel.data;

import android.graphics.Color;

/**
 * Constants of the dev panel: the badge colours of the variant letters.
 */
public final class Consts {

    private static final int[] VARIANT_COLORS = {
            Color.parseColor("#2E7D32"),
            Color.parseColor("#1565C0"),
            Color.parseColor("#C62828"),
            Color.parseColor("#EF6C00"),
            Color.parseColor("#6A1B9A"),
            Color.parseColor("#00838F"),
            Color.parseColor("#AD1457"),
            Color.parseColor("#4E342E"),
    };

    private Consts() {
    }

    /**
     * Colour for a variant letter: A, B, C ... each take the next colour of the palette, which
     * starts over after its last entry; other characters are mapped by their code.
     */
    public static int getColorPos(char letter) {
        int pos = letter >= 'A' && letter <= 'Z' ? letter - 'A' : letter;
        return VARIANT_COLORS[Math.abs(pos) % VARIANT_COLORS.length];
    }
}
