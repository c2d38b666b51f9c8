/*
 * Supplies a PostingPriceWarningViewDecorator built by PostCountryModule.Companion from a
 * Translator. get() resolves the Translator through its Provider each time and passes it to the
 * static provide method. That method throws NullPointerException if the module returns null.
 */
package com.belviria.di.modules;

import com.Translator;
import com.belviria.presentation.viewmodel.PostingPriceWarningViewDecorator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostCountryModule_Companion_ProvidePostingPriceWarningViewDecoratorFactory implements Factory<PostingPriceWarningViewDecorator> {
  // The Translator is resolved lazily, only when a decorator is requested, not when this factory
  // is created.
  private final Provider<Translator> translatorProvider;

  public PostCountryModule_Companion_ProvidePostingPriceWarningViewDecoratorFactory(
      Provider<Translator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public PostingPriceWarningViewDecorator get() {
    return providePostingPriceWarningViewDecorator(translatorProvider.get());
  }

  public static PostCountryModule_Companion_ProvidePostingPriceWarningViewDecoratorFactory create(
      Provider<Translator> translatorProvider) {
    return new PostCountryModule_Companion_ProvidePostingPriceWarningViewDecoratorFactory(translatorProvider);
  }

  // Static counterpart of get() for callers that already hold a Translator.
  public static PostingPriceWarningViewDecorator providePostingPriceWarningViewDecorator(
      Translator translator) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.providePostingPriceWarningViewDecorator(translator));
  }
}
