/*
 * Supplies a FilterStateUseCase by taking a SettingsProvider from the wrapped provider and passing
 * it to UseCaseModule.INSTANCE.providesFilterState, so the settings dependency is resolved at each
 * get() call rather than once.
 */
package me.ash.reader.infrastructure.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import me.ash.reader.domain.data.FilterStateUseCase;
import me.ash.reader.infrastructure.preference.SettingsProvider;

public final class UseCaseModule_ProvidesFilterStateFactory implements Provider<FilterStateUseCase> {
  private final Provider<SettingsProvider> settingsProvider;

  public UseCaseModule_ProvidesFilterStateFactory(Provider<SettingsProvider> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FilterStateUseCase get() {
    return providesFilterState(settingsProvider.get());
  }

  public static UseCaseModule_ProvidesFilterStateFactory create(
      Provider<SettingsProvider> settingsProvider) {
    return new UseCaseModule_ProvidesFilterStateFactory(settingsProvider);
  }

  public static FilterStateUseCase providesFilterState(SettingsProvider settingsProvider) {
    // If the module method returns null, the Dagger check throws here instead of handing null to
    // whoever asked for the use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesFilterState(settingsProvider));
  }
}
