/*
 * Wires the app's objects by hand at startup: a few shared instances behind DoubleCheck, the rest
 * made fresh on each get, and one factory that turns a view model class name into an instance.
 * Android runs Application.onCreate before it creates any activity, so [viewModelFactory] is set
 * by the time MainActivity reads it. The filter state is the one object both view models reach.
 * That shared state is how a filter change in HomeViewModel becomes a new article list in
 * FlowViewModel.
 */
package me.ash.reader

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.ash.reader.domain.data.ArticlePagingListUseCase
import me.ash.reader.domain.data.DiffMapHolder
import me.ash.reader.domain.data.FilterStateUseCase
import me.ash.reader.domain.data.GroupWithFeedsListUseCase
import me.ash.reader.domain.service.RssService
import me.ash.reader.infrastructure.db.ReaderDatabase
import me.ash.reader.infrastructure.di.UseCaseModule_ProvidesFilterStateFactory
import me.ash.reader.infrastructure.di.ViewModelFactory
import me.ash.reader.infrastructure.preference.SettingsProvider
import me.ash.reader.ui.page.home.HomeViewModel_Factory
import me.ash.reader.ui.page.home.HomeViewModel_HiltModules
import me.ash.reader.ui.page.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.ash.reader.ui.page.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.ash.reader.ui.page.home.flow.FlowViewModel_Factory
import me.ash.reader.ui.page.home.flow.FlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.ash.reader.ui.page.home.flow.FlowViewModel_HiltModules_KeyModule_ProvideFactory
import me.ash.reader.ui.page.home.flow.FlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey

/**
 * Builds the object graph as Hilt's singleton component would: one database and one filter state
 * for the whole app, and the view models made through their factories by class name. WorkManager
 * initializes itself with [workManagerConfiguration] when it is first asked for.
 */
class App : Application(), Configuration.Provider {
    /**
     * Default settings; no executor or worker factory is set.
     */
    override val workManagerConfiguration: Configuration = Configuration.Builder().build()

    /**
     * Set once in onCreate and read by MainActivity; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
        private set

    override fun onCreate() {
        super.onCreate()
        // DoubleCheck builds the database on the first get and returns that same instance after,
        // so every DAO shares one connection pool and one invalidation tracker.
        val database = DoubleCheck.provider<ReaderDatabase>(Provider {
            Room.databaseBuilder(this, ReaderDatabase::class.java, ReaderDatabase.NAME).build()
        })
        // Not cached: each get makes a new SettingsProvider over the same SharedPreferences file.
        val settingsProvider = Provider { SettingsProvider(this) }
        // Cached, so every holder of this provider gets the same FilterStateUseCase and sees the
        // same StateFlow.
        val filterStateUseCase = DoubleCheck.provider<FilterStateUseCase>(
            UseCaseModule_ProvidesFilterStateFactory.create(settingsProvider))
        // Each get makes a new use case, and with it a new pagingDataFlow, over the shared
        // database and filter state.
        val articlePagingListUseCase = Provider {
            ArticlePagingListUseCase(database.get().articleDao(), filterStateUseCase.get())
        }
        // SupervisorJob keeps one failed child from cancelling its siblings or the scope.
        val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val applicationScopeProvider = Provider { applicationScope }
        val ioDispatcher = Provider<CoroutineDispatcher> { Dispatchers.IO }
        val workManager = Provider { WorkManager.getInstance(this) }
        val rssService = Provider { RssService() }
        val diffMapHolder = Provider { DiffMapHolder() }
        // The first map marks a class name as a view model this factory may make, and the second
        // says how to make it. ViewModelFactory needs the name in both maps, mapped to true in the
        // first.
        viewModelFactory = ViewModelFactory(
            mapOf(
                HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to
                    HomeViewModel_HiltModules.KeyModule.provide(),
                FlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to
                    FlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
            ),
            mapOf(
                HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to
                    HomeViewModel_Factory.create(rssService, applicationScopeProvider, workManager,
                        ioDispatcher, articlePagingListUseCase, filterStateUseCase, diffMapHolder),
                FlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to
                    FlowViewModel_Factory.create(rssService, ioDispatcher, applicationScopeProvider,
                        diffMapHolder, articlePagingListUseCase, filterStateUseCase,
                        Provider { GroupWithFeedsListUseCase() }, settingsProvider, workManager),
            ),
        )
    }
}
