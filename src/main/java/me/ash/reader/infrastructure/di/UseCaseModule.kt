/*
 * Starts the shared filter state at the filter saved in settings, or All if none is saved.
 */
package me.ash.reader.infrastructure.di

import me.ash.reader.domain.data.FilterStateUseCase
import me.ash.reader.infrastructure.preference.SettingsProvider

object UseCaseModule {
    fun providesFilterState(settingsProvider: SettingsProvider): FilterStateUseCase =
        FilterStateUseCase(settingsProvider.initialFilter)
}
