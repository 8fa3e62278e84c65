package me.ash.reader.infrastructure.preference

import android.content.Context
import me.ash.reader.domain.data.Filter

/**
 * The app's settings, kept in SharedPreferences.
 */
class SettingsProvider(context: Context) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** The filter the article list starts with, stored by its name; [Filter.All] when unset. */
    val initialFilter: Filter
        get() = preferences.getString(INITIAL_FILTER, null)?.let { Filter.valueOf(it) } ?: Filter.All

    companion object {
        const val NAME = "settings"
        const val INITIAL_FILTER = "initialFilter"
    }
}
