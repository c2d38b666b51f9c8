// Stand-in for the Ninja tracking SDK: what the app tells Ninja about itself (see NinjaConfig).
package com.solrarel.clm.clm_android_ninja_base;

import android.content.Context;

import java.util.HashMap;

public interface ClientConfig {
    Context getContext();

    String getDeviceToken();

    Env getEnvironment();

    String getGoogleAdvertisingId();

    HashMap<String, String> getDefaultParams();

    String getCountryCode();

    String getAppVersionValue();
}
