// Stand-in for the plush push SDK: the platform level notifications are built for.
package com.solrarel.plush.di

interface SdkIntProvider {
    fun sdkInt(): Int
}
