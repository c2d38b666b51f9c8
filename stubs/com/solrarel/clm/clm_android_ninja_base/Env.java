// Stand-in for the Ninja tracking SDK: the environment a client reports.
package com.solrarel.clm.clm_android_ninja_base;

public enum Env {
    LIVE,
    DEV
}
