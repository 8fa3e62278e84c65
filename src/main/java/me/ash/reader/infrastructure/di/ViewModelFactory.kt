package me.ash.reader.infrastructure.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Provider

/**
 * Makes a view model by its class name, as Hilt's view model factory does: [hiltViewModelKeys]
 * says which names are Hilt view models, [viewModelFactories] holds their factories.
 */
class ViewModelFactory(
    private val hiltViewModelKeys: Map<String, Boolean>,
    private val viewModelFactories: Map<String, Provider<*>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val factory = viewModelFactories[modelClass.name]
        require(hiltViewModelKeys[modelClass.name] == true && factory != null) {
            "${modelClass.name} is not a view model of this app"
        }
        return modelClass.cast(factory.get())
    }
}
