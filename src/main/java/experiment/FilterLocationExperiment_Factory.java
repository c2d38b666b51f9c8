/*
 * Dagger-generated factory for FilterLocationExperiment. Each get() pulls a FiltersExperiment from
 * the injected provider and passes it to newInstance, which calls the constructor directly. create
 * wraps a provider in a new factory, and nothing here scopes or caches the result.
 */
package experiment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterLocationExperiment_Factory implements Factory<FilterLocationExperiment> {
  private final Provider<FiltersExperiment> filtersExperimentProvider;

  public FilterLocationExperiment_Factory(
      Provider<FiltersExperiment> filtersExperimentProvider) {
    this.filtersExperimentProvider = filtersExperimentProvider;
  }

  @Override
  public FilterLocationExperiment get() {
    // Because newInstance calls new, every get() returns a distinct FilterLocationExperiment.
    return newInstance(filtersExperimentProvider.get());
  }

  public static FilterLocationExperiment_Factory create(
      Provider<FiltersExperiment> filtersExperimentProvider) {
    return new FilterLocationExperiment_Factory(filtersExperimentProvider);
  }

  public static FilterLocationExperiment newInstance(FiltersExperiment filtersExperiment) {
    return new FilterLocationExperiment(filtersExperiment);
  }
}
