/*
 * Lazily reads the VERSION_NAME field of BuildConfig by reflection and caches it in a static
 * field, falling back to "unknown" when the lookup throws; a cached "unknown" is non-null, so it
 * is never retried.
 */
package com.syletia.laquesis.data.util;

import com.solrarel.clm.clm_android_ninja_base.BuildConfig;
import com.syletia.laquesis.common.Logger;

public class VersionResolver {

    private static String ninjaVersion;

    public static String getNinjaVersion() {
        if (ninjaVersion == null) {
            ninjaVersion = resolveNinjaVersion();
        }
        return ninjaVersion;
    }

    private static String resolveNinjaVersion() {
        String version = "unknown";
        try {
            // get(null) reads a static field, and a missing field or a null value both end in the
            // catch below.
            version = BuildConfig.class.getField("VERSION_NAME").get(null).toString();
        } catch (Exception e) {
            Logger.e("AbTestDataRemoteDataSourceImpl", "Could not resolve Ninja Version. Error [" + e.getMessage() + "]");
        }
        return version;
    }
}
