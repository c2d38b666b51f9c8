package com.belviria.di.modules

import dagger.Module

/**
 * Posting configuration for the screens that open the posting form (home, main, bottom navigation).
 */
@Module
abstract class PostingConfigModule
