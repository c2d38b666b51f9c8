/*
 * Copies four collaborators into the package-visible fields of a RotatingAdsItemFragment. It
 * implements Dagger's MembersInjector interface. The constructor or create stores one Provider per
 * field, and injectMembers resolves each provider and passes the value to the matching static
 * inject method, which assigns the field directly. The injector holds no per-fragment state, so it
 * can be reused for any number of fragments.
 */
package com.belvibex.verticals.base.fragments;

import com.auth.handler.OpenSignInHandler;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase;
import com.login.wall.LoginWallFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RotatingAdsItemFragment_MembersInjector implements MembersInjector<RotatingAdsItemFragment> {
  /**
   * The providers are kept unresolved, and get() is called again on every injection. Whether that
   * yields a shared or a new object depends on the binding.
   */
  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider;

  private final Provider<LoginWallFacade> loginWallProvider;

  private final Provider<OpenSignInHandler> openSignInHandlerProvider;

  /**
   * Only stores the four providers, so nothing is created until injectMembers runs.
   */
  public RotatingAdsItemFragment_MembersInjector(
      Provider<CarsTracker> carsTrackerProvider,
      Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider,
      Provider<LoginWallFacade> loginWallProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider) {
    this.carsTrackerProvider = carsTrackerProvider;
    this.isFavouriteAdUseCaseProvider = isFavouriteAdUseCaseProvider;
    this.loginWallProvider = loginWallProvider;
    this.openSignInHandlerProvider = openSignInHandlerProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<RotatingAdsItemFragment> create(
      Provider<CarsTracker> carsTrackerProvider,
      Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider,
      Provider<LoginWallFacade> loginWallProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider) {
    return new RotatingAdsItemFragment_MembersInjector(carsTrackerProvider, isFavouriteAdUseCaseProvider, loginWallProvider, openSignInHandlerProvider);
  }

  /**
   * The static setters assign the field directly, so each target field must stay non-private and
   * visible from this package. The annotation's string must match the field's fully qualified
   * name.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.RotatingAdsItemFragment.carsTracker")
  public static void injectCarsTracker(RotatingAdsItemFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.RotatingAdsItemFragment.isFavouriteAdUseCase")
  public static void injectIsFavouriteAdUseCase(RotatingAdsItemFragment instance,
      IsFavouriteAdUseCase isFavouriteAdUseCase) {
    instance.isFavouriteAdUseCase = isFavouriteAdUseCase;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.RotatingAdsItemFragment.loginWall")
  public static void injectLoginWall(RotatingAdsItemFragment instance, LoginWallFacade loginWall) {
    instance.loginWall = loginWall;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.RotatingAdsItemFragment.openSignInHandler")
  public static void injectOpenSignInHandler(RotatingAdsItemFragment instance,
      OpenSignInHandler openSignInHandler) {
    instance.openSignInHandler = openSignInHandler;
  }

  /**
   * Assigns fields in a fixed order, carsTracker first and openSignInHandler last. If a provider
   * throws, the fields after it remain unset.
   */
  @Override
  public void injectMembers(RotatingAdsItemFragment instance) {
    injectCarsTracker(instance, carsTrackerProvider.get());
    injectIsFavouriteAdUseCase(instance, isFavouriteAdUseCaseProvider.get());
    injectLoginWall(instance, loginWallProvider.get());
    injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
  }
}
