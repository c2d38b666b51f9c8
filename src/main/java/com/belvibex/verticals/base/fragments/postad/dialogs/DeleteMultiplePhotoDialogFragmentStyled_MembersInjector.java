/*
 * Fills the @Inject field carsNetworkFacade of DeleteMultiplePhotoDialogFragmentStyled for Dagger.
 * injectMembers takes a value from the provider on each call and assigns it straight to the
 * protected field, which this class can reach because it shares the package. create and the
 * constructor only wrap the provider.
 */
package com.belvibex.verticals.base.fragments.postad.dialogs;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteMultiplePhotoDialogFragmentStyled_MembersInjector implements MembersInjector<DeleteMultiplePhotoDialogFragmentStyled> {
  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  public DeleteMultiplePhotoDialogFragmentStyled_MembersInjector(Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
  }

  public static MembersInjector<DeleteMultiplePhotoDialogFragmentStyled> create(
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    return new DeleteMultiplePhotoDialogFragmentStyled_MembersInjector(carsNetworkFacadeProvider);
  }

  @Override
  public void injectMembers(DeleteMultiplePhotoDialogFragmentStyled instance) {
    // get() runs once per injection, so whether fragments share one facade depends on the
    // provider's binding.
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
  }

  public static void injectCarsNetworkFacade(
      DeleteMultiplePhotoDialogFragmentStyled instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }
}
