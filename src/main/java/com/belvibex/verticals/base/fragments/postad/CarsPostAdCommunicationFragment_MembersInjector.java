/*
 * Fills the userManager and carsNetworkFacade fields of a CarsPostAdCommunicationFragment from two
 * providers. injectMembers asks each provider for a value at call time, the user manager first,
 * and writes each value straight into the package-visible field. The two static inject methods set
 * one field each without using a provider, and create builds an injector from the two providers.
 */
package com.belvibex.verticals.base.fragments.postad;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarsPostAdCommunicationFragment_MembersInjector implements MembersInjector<CarsPostAdCommunicationFragment> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  public CarsPostAdCommunicationFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    this.userManagerProvider = userManagerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
  }

  public static MembersInjector<CarsPostAdCommunicationFragment> create(Provider<UserManager> userManagerProvider, Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    return new CarsPostAdCommunicationFragment_MembersInjector(userManagerProvider, carsNetworkFacadeProvider);
  }

  @Override
  public void injectMembers(CarsPostAdCommunicationFragment instance) {
    // get() is called on every injection, so whether each fragment receives a shared or a new
    // instance depends on each provider's behaviour.
    injectUserManager(instance, userManagerProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
  }

  public static void injectUserManager(CarsPostAdCommunicationFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCarsNetworkFacade(CarsPostAdCommunicationFragment instance, CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }
}
