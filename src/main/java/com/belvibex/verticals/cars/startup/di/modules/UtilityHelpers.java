/*
 * Static one-line helpers: a no-op, the ICU UTC time zone, builders for MediaCodec
 * CryptoInfo.Pattern, and applying a Function to a value.
 */
package com.belvibex.verticals.cars.startup.di.modules;

import android.icu.util.TimeZone;
import android.media.MediaCodec;

import java.util.function.Function;

public abstract class UtilityHelpers {

    public static void noOp() {
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static MediaCodec.CryptoInfo.Pattern emptyPattern() {
        // Equivalent to createPattern(0, 0); both pass their block counts straight to the platform
        // constructor.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static Object applyFunction(Object input, Function fn) {
        return fn.apply(input);
    }
}
