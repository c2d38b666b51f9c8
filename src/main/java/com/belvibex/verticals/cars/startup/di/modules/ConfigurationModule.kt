/*
 * Dagger bindings for configuration-driven controllers and tracking. ConfigurationModel feeds
 * CategoriesController and ParametersController. ParametersController and AppConfig, which wraps
 * ConfigurationViewModel, feed ParamFieldsController, and CarsTracker combines those controllers
 * with the user, login and event-tracking dependencies. Methods in the companion are static. The
 * three methods on the class itself are instance methods, so Dagger needs a ConfigurationModule
 * instance to call them.
 */
package com.belvibex.verticals.cars.startup.di.modules

import android.app.Application
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.auth.usecase.IsUserLoggedUseCase
import com.common.featureflag.FeatureFlag
import com.belvibex.auth.AuthManager
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.UserManagerFactory
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.trackers.helpers.AdImpressionsHelper
import com.belvibex.verticals.cars.parameters.ParameterGenerator
import com.belvibex.verticals.cars.parameters.ParameterGeneratorImpl
import com.belvibex.verticals.cars.parameters.ParameterProvider
import com.belvibex.verticals.cars.parameters.ParametersProvider
import com.belvibex.verticals.cars.parameters.ParametersRemoteProvider
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.ConfigurationViewModel
import com.parameters.ParamsDbMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@StabilityInferred(parameters = 1)
internal class ConfigurationModule {
    @Module
    internal companion object {
        /**
         * Unscoped, so every injection point gets its own new AdImpressionsHelper.
         */
        @Provides
        @JvmStatic
        fun provideAdImpressionsHelper(): AdImpressionsHelper = AdImpressionsHelper()

        /**
         * Singleton, so every consumer of AppConfig, including ParamFieldsController and
         * CarsTracker, shares the one wrapper around the injected ConfigurationViewModel.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideAppConfig(configurationViewModel: ConfigurationViewModel): AppConfig {
            return AppConfig(configurationViewModel)
        }

        /**
         * Singleton tracker built from the singleton controllers and user manager below, so all
         * screens report through one instance with the same state.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideCarsTracker(
                application: Application,
                paramFieldsController: ParamFieldsController,
                categoriesController: CategoriesController,
                userManager: UserManager,
                isUserLoggedUseCase: IsUserLoggedUseCase,
                appConfig: AppConfig,
                eventTracker: EventTracker,
        ): CarsTracker {
            return CarsTracker(
                application, paramFieldsController, categoriesController, userManager,
                isUserLoggedUseCase,
                appConfig, eventTracker
            )
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideCategoriesController(configurationModel: ConfigurationModel): CategoriesController =
            CategoriesController(configurationModel)

        /**
         * Not a new object: it exposes the logged-in view held by the singleton UserManager, so
         * both bindings refer to the same user state.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideLoggedUserManager(userManager: UserManager): UserManager.LoggedInUserManager = userManager.loggedInUserManager

        @Provides
        @Singleton
        @JvmStatic
        fun provideParamFieldsController(
                context: Context,
                appConfig: AppConfig,
                parametersController: ParametersController,
        ): ParamFieldsController {
            return ParamFieldsController(context, appConfig, parametersController)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideUserManager(
                context: Context,
                featureFlag: FeatureFlag,
                authManager: AuthManager,
        ): UserManager {
            return UserManagerFactory.getInstance().getUserManager(context, featureFlag, authManager)
        }
    }

    /**
     * Singleton, so ParameterProvider, ParamFieldsController and every ParametersRemoteProvider
     * read the same controller.
     */
    @Provides
    @Singleton
    fun provideParametersController(
            configurationModel: ConfigurationModel,
            mapper: ParamsDbMapper,
    ): ParametersController {
        return ParametersController(configurationModel, mapper)
    }

    /**
     * Unscoped: each request makes a new ParametersRemoteProvider, but every one wraps the same
     * singleton ParametersController.
     */
    @Provides
    fun provideParameterProvider(parametersController: ParametersController): ParameterProvider {
        return ParametersRemoteProvider(parametersController)
    }

    /**
     * The legacy callers' name for the same provider.
     */
    @Provides
    fun provideParametersProvider(parameterProvider: ParameterProvider): ParametersProvider = parameterProvider

    /**
     * Unscoped, so each injection also gets a new ParameterProvider to wrap.
     */
    @Provides
    fun provideParameterGenerator(parameterProvider: ParameterProvider): ParameterGenerator {
        return ParameterGeneratorImpl(parameterProvider)
    }
}
