// Stand-in for the plush push SDK: the running platform level.
package com.solrarel.plush.di

import android.os.Build

fun defaultSdkInt(): Int = Build.VERSION.SDK_INT
