package com.belvibex.verticals.cars.deeplinks.di.modules

import dagger.Module

/**
 * The deep-link view models of the entry screen. DeepLinkingActivity itself only forwards the link
 * to the launcher, so it needs none of them yet.
 */
@Module
abstract class DeepLinkingViewModelModule
