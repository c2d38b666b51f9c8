// Stand-in for the Dart extras library: collects the extras an intent builder puts on its intent.
package com.f2prateek.dart.henson

import android.os.Bundle

class Bundler private constructor() {
    private val bundle = Bundle()

    fun get(): Bundle = bundle

    companion object {
        @JvmStatic
        fun create(): Bundler = Bundler()
    }
}
