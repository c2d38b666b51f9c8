/*
 * Supplies the PostingPriceWarningViewDecorator binding by passing a Translator to
 * PostCountryModule.providePostingPriceWarningViewDecorator. The single provider is stored at
 * construction and resolved on each get(), and a null decorator is rejected.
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
public final class PostCountryModule_ProvidePostingPriceWarningViewDecoratorFactory implements Factory<PostingPriceWarningViewDecorator> {
  // The Translator is requested again on every get(), so every decorator built here gets the
  // Translator bound at that call.
  private final Provider<Translator> translatorProvider;

  public PostCountryModule_ProvidePostingPriceWarningViewDecoratorFactory(
      Provider<Translator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public PostingPriceWarningViewDecorator get() {
    // The module method runs once per call, and this class keeps no earlier decorator.
    return providePostingPriceWarningViewDecorator(translatorProvider.get());
  }

  public static PostCountryModule_ProvidePostingPriceWarningViewDecoratorFactory create(
      Provider<Translator> translatorProvider) {
    return new PostCountryModule_ProvidePostingPriceWarningViewDecoratorFactory(translatorProvider);
  }

  public static PostingPriceWarningViewDecorator providePostingPriceWarningViewDecorator(
      Translator translator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.providePostingPriceWarningViewDecorator(translator));
  }
}
