/*
 * Dagger factory that produces a FilterLocationExperiment by passing a FiltersExperiment to
 * FilterLocationExperimentModule. get() takes the experiment from its provider on each call and
 * delegates to the static bindFilterLocationExperiment, which also serves callers that already
 * hold the arguments.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import experiment.FilterLocationExperiment;
import experiment.FiltersExperiment;

import javax.inject.Provider;

/**
 * The binding is marked as FiltersScope only in metadata; this factory does not cache, so
 * single-instance behaviour has to come from a provider wrapping it.
 */
@ScopeMetadata("di.FiltersScope")
@QualifierMetadata
@DaggerGenerated
public final class FilterLocationExperimentModule_BindFilterLocationExperimentFactory implements Factory<FilterLocationExperiment> {
  private final FilterLocationExperimentModule module;

  private final Provider<FiltersExperiment> filtersExperimentProvider;

  public FilterLocationExperimentModule_BindFilterLocationExperimentFactory(
      FilterLocationExperimentModule module,
      Provider<FiltersExperiment> filtersExperimentProvider) {
    this.module = module;
    this.filtersExperimentProvider = filtersExperimentProvider;
  }

  @Override
  public FilterLocationExperiment get() {
    return bindFilterLocationExperiment(module, filtersExperimentProvider.get());
  }

  public static FilterLocationExperimentModule_BindFilterLocationExperimentFactory create(
      FilterLocationExperimentModule module,
      Provider<FiltersExperiment> filtersExperimentProvider) {
    return new FilterLocationExperimentModule_BindFilterLocationExperimentFactory(module, filtersExperimentProvider);
  }

  public static FilterLocationExperiment bindFilterLocationExperiment(
      FilterLocationExperimentModule instance, FiltersExperiment filtersExperiment) {
    // A null from the module method is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.bindFilterLocationExperiment(filtersExperiment));
  }
}
