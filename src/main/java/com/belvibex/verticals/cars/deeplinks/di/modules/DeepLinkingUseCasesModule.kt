package com.belvibex.verticals.cars.deeplinks.di.modules

import dagger.Module

/**
 * The deep-link use cases (GetDeepLinkingDataUseCase, GetDeepLinkingRedirectionUseCase) are built
 * by their @Inject constructors, so this module declares no bindings of its own.
 */
@Module
abstract class DeepLinkingUseCasesModule
