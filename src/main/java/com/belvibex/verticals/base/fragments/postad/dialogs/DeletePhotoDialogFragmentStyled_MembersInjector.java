/*
 * Fills the @Inject field carsNetworkFacade of DeletePhotoDialogFragmentStyled for Dagger.
 * injectMembers takes a value from the provider on each call and assigns it directly to the
 * protected field, which this class can reach because it shares the package. create and the
 * constructor only wrap the provider.
 */
package com.belvibex.verticals.base.fragments.postad.dialogs;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeletePhotoDialogFragmentStyled_MembersInjector implements MembersInjector<DeletePhotoDialogFragmentStyled> {
  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  public DeletePhotoDialogFragmentStyled_MembersInjector(Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
  }

  public static MembersInjector<DeletePhotoDialogFragmentStyled> create(
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    return new DeletePhotoDialogFragmentStyled_MembersInjector(carsNetworkFacadeProvider);
  }

  @Override
  public void injectMembers(DeletePhotoDialogFragmentStyled instance) {
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
  }

  public static void injectCarsNetworkFacade(
      DeletePhotoDialogFragmentStyled instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }
}
