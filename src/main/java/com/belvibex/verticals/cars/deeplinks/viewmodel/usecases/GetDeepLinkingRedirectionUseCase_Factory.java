/*
 * Builds GetDeepLinkingRedirectionUseCase objects for Dagger from ten injected providers. The
 * constructor or create stores the providers. Each get() call then asks every provider for one
 * value, in constructor-parameter order, and hands the ten values to newInstance, which calls the
 * use case's constructor. newInstance can also be called directly with ready values, skipping the
 * providers. Apart from the final provider references the factory keeps no state, so one factory
 * can serve any number of get() calls.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases;

import com.auth.usecase.IsUserDealerUseCase;
import com.auth.usecase.IsUserLoggedUseCase;
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint;
import com.belvibex.tracking.implementation.EventTracker;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.cars.parameters.ParameterProvider;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so a component can ask it for instances through get()
 * like any other provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetDeepLinkingRedirectionUseCase_Factory implements Factory<GetDeepLinkingRedirectionUseCase> {
    // Each field holds a provider, not a value, so the dependency is only resolved when get()
    // runs. The field named parametersProvider supplies the ParameterProvider value for the second
    // constructor argument.
    private final Provider<ParametersController> parametersControllerProvider;

    private final Provider<ParameterProvider> parametersProvider;

    private final Provider<CategoriesController> categoriesControllerProvider;

    private final Provider<ParamFieldsController> paramFieldsControllerProvider;

    private final Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider;

    private final Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<EventTracker> eventTrackerProvider;

    private final Provider<ConversationEntryPoint> conversationEntryPointProvider;

    private final Provider<HomepageEntryPoint> homepageEntryPointProvider;

    // Stores the providers as given, with no null checks. A null provider only fails later, with a
    // NullPointerException on the first get().
    public GetDeepLinkingRedirectionUseCase_Factory(
            Provider<ParametersController> parametersControllerProvider,
            Provider<ParameterProvider> parametersProvider,
            Provider<CategoriesController> categoriesControllerProvider,
            Provider<ParamFieldsController> paramFieldsControllerProvider,
            Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
            Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<ConversationEntryPoint> conversationEntryPointProvider,
            Provider<HomepageEntryPoint> homepageEntryPointProvider) {
        this.parametersControllerProvider = parametersControllerProvider;
        this.parametersProvider = parametersProvider;
        this.categoriesControllerProvider = categoriesControllerProvider;
        this.paramFieldsControllerProvider = paramFieldsControllerProvider;
        this.isUserLoggedUseCaseProvider = isUserLoggedUseCaseProvider;
        this.isUserDealerUseCaseProvider = isUserDealerUseCaseProvider;
        this.appConfigProvider = appConfigProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.conversationEntryPointProvider = conversationEntryPointProvider;
        this.homepageEntryPointProvider = homepageEntryPointProvider;
    }

    // Produces a new use case on every call, because newInstance always uses new. Whether the ten
    // dependencies are shared between calls depends on each provider's own scoping. Provider calls
    // run left to right, so a failing provider stops the providers after it from being asked.
    @Override
    public GetDeepLinkingRedirectionUseCase get() {
        return newInstance(parametersControllerProvider.get(), parametersProvider.get(), categoriesControllerProvider.get(), paramFieldsControllerProvider.get(), isUserLoggedUseCaseProvider.get(), isUserDealerUseCaseProvider.get(), appConfigProvider.get(), eventTrackerProvider.get(), conversationEntryPointProvider.get(), homepageEntryPointProvider.get());
    }

    // Static entry point equivalent to the constructor, taking the providers in the same order as
    // the fields.
    public static GetDeepLinkingRedirectionUseCase_Factory create(
            Provider<ParametersController> parametersControllerProvider,
            Provider<ParameterProvider> parametersProvider,
            Provider<CategoriesController> categoriesControllerProvider,
            Provider<ParamFieldsController> paramFieldsControllerProvider,
            Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
            Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<ConversationEntryPoint> conversationEntryPointProvider,
            Provider<HomepageEntryPoint> homepageEntryPointProvider) {
        return new GetDeepLinkingRedirectionUseCase_Factory(parametersControllerProvider, parametersProvider, categoriesControllerProvider, paramFieldsControllerProvider, isUserLoggedUseCaseProvider, isUserDealerUseCaseProvider, appConfigProvider, eventTrackerProvider, conversationEntryPointProvider, homepageEntryPointProvider);
    }

    // Arguments go positionally to the use case constructor. All ten parameter types are distinct,
    // so a reordering here would fail to compile rather than silently swap dependencies.
    public static GetDeepLinkingRedirectionUseCase newInstance(
            ParametersController parametersController, ParameterProvider parametersProvider,
            CategoriesController categoriesController, ParamFieldsController paramFieldsController,
            IsUserLoggedUseCase isUserLoggedUseCase, IsUserDealerUseCase isUserDealerUseCase,
            AppConfig appConfig, EventTracker eventTracker,
            ConversationEntryPoint conversationEntryPoint, HomepageEntryPoint homepageEntryPoint) {
        return new GetDeepLinkingRedirectionUseCase(parametersController, parametersProvider, categoriesController, paramFieldsController, isUserLoggedUseCase, isUserDealerUseCase, appConfig, eventTracker, conversationEntryPoint, homepageEntryPoint);
    }
}
