/*
 * Builds FinancingViewModel instances for Dagger from five providers: a financing calculator, an
 * event tracker, a financing URL builder, a loan use case and a product string. create wraps the
 * providers, get takes one value from each, and newInstance hands them to the constructor in that
 * order.
 */
package com.belvibex.verticals.cars.ad.detail.view.viewmodel;

import com.belvibex.tracking.implementation.EventTracker;
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingAdUrlBuilder;
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingCalculator;
import com.belvibex.verticals.cars.ad.detail.financing.domain.usecases.GetFinancingLoanUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only one qualifier is recorded, BuildFlavor, and no scope, so each get yields a new, unscoped
 * view model.
 */
@ScopeMetadata
@QualifierMetadata("com.common.android.BuildFlavor")
@DaggerGenerated
public final class FinancingViewModel_Factory implements Factory<FinancingViewModel> {
  private final Provider<FinancingCalculator> financeCalculatorProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FinancingAdUrlBuilder> financingAdUrlBuilderProvider;

  private final Provider<GetFinancingLoanUseCase> getFinancingLoanUseCaseProvider;

  /**
   * As a bare String, this value can only be told apart from other String bindings by a qualifier.
   */
  private final Provider<String> productProvider;

  public FinancingViewModel_Factory(Provider<FinancingCalculator> financeCalculatorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FinancingAdUrlBuilder> financingAdUrlBuilderProvider,
      Provider<GetFinancingLoanUseCase> getFinancingLoanUseCaseProvider,
      Provider<String> productProvider) {
    this.financeCalculatorProvider = financeCalculatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.financingAdUrlBuilderProvider = financingAdUrlBuilderProvider;
    this.getFinancingLoanUseCaseProvider = getFinancingLoanUseCaseProvider;
    this.productProvider = productProvider;
  }

  /**
   * Calls every provider on each invocation, so values from unscoped providers differ between view
   * models built by the same factory.
   */
  @Override
  public FinancingViewModel get() {
    return newInstance(financeCalculatorProvider.get(), eventTrackerProvider.get(), financingAdUrlBuilderProvider.get(), getFinancingLoanUseCaseProvider.get(), productProvider.get());
  }

  public static FinancingViewModel_Factory create(
      Provider<FinancingCalculator> financeCalculatorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FinancingAdUrlBuilder> financingAdUrlBuilderProvider,
      Provider<GetFinancingLoanUseCase> getFinancingLoanUseCaseProvider,
      Provider<String> productProvider) {
    return new FinancingViewModel_Factory(financeCalculatorProvider, eventTrackerProvider, financingAdUrlBuilderProvider, getFinancingLoanUseCaseProvider, productProvider);
  }

  /**
   * Builds the view model straight from given values, bypassing the providers; its five parameters
   * line up one to one with the constructor's.
   */
  public static FinancingViewModel newInstance(FinancingCalculator financeCalculator,
      EventTracker eventTracker, FinancingAdUrlBuilder financingAdUrlBuilder,
      GetFinancingLoanUseCase getFinancingLoanUseCase, String product) {
    return new FinancingViewModel(financeCalculator, eventTracker, financingAdUrlBuilder, getFinancingLoanUseCase, product);
  }
}
