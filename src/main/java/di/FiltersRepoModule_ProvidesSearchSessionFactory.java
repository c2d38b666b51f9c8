/*
 * Dagger factory for a SearchSession that FiltersRepoModule creates without any inputs. get()
 * delegates to the static providesSearchSession, and a null result from the module throws instead
 * of being returned; DaggerFiltersComponent wraps this factory in DoubleCheck so one session
 * exists per component.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.session.SearchSession;

@ScopeMetadata("di.FiltersScope")
@QualifierMetadata
@DaggerGenerated
public final class FiltersRepoModule_ProvidesSearchSessionFactory implements Factory<SearchSession> {
  private final FiltersRepoModule module;

  public FiltersRepoModule_ProvidesSearchSessionFactory(FiltersRepoModule module) {
    this.module = module;
  }

  @Override
  public SearchSession get() {
    return providesSearchSession(module);
  }

  public static FiltersRepoModule_ProvidesSearchSessionFactory create(FiltersRepoModule module) {
    return new FiltersRepoModule_ProvidesSearchSessionFactory(module);
  }

  public static SearchSession providesSearchSession(FiltersRepoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchSession());
  }
}
