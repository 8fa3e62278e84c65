/*
 * Builds HomeViewModel instances from seven dependency providers that it holds for its whole
 * lifetime. The constructor and create() only store the providers. get() asks each provider for a
 * value, in the order of HomeViewModel's constructor parameters, and passes the values to
 * newInstance, which calls that constructor. Because newInstance is static, a caller that already
 * holds all seven dependencies can build a view model without any factory.
 */
package me.ash.reader.ui.page.home;

import androidx.work.WorkManager;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import me.ash.reader.domain.data.ArticlePagingListUseCase;
import me.ash.reader.domain.data.DiffMapHolder;
import me.ash.reader.domain.data.FilterStateUseCase;
import me.ash.reader.domain.service.RssService;

public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
  private final Provider<RssService> rssServiceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ArticlePagingListUseCase> pagingListUseCaseProvider;

  private final Provider<FilterStateUseCase> filterStateUseCaseProvider;

  private final Provider<DiffMapHolder> diffMapHolderProvider;

  /**
   * The providers are only stored here and none is called, so building the factory creates no
   * dependency until get() runs.
   */
  public HomeViewModel_Factory(Provider<RssService> rssServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<WorkManager> workManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ArticlePagingListUseCase> pagingListUseCaseProvider,
      Provider<FilterStateUseCase> filterStateUseCaseProvider,
      Provider<DiffMapHolder> diffMapHolderProvider) {
    this.rssServiceProvider = rssServiceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.workManagerProvider = workManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.pagingListUseCaseProvider = pagingListUseCaseProvider;
    this.filterStateUseCaseProvider = filterStateUseCaseProvider;
    this.diffMapHolderProvider = diffMapHolderProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every provider is queried again on each call. Whether two view models share a RssService,
    // scope or DiffMapHolder therefore depends on how those providers cache, not on this factory.
    return newInstance(rssServiceProvider.get(), applicationScopeProvider.get(), workManagerProvider.get(), ioDispatcherProvider.get(), pagingListUseCaseProvider.get(), filterStateUseCaseProvider.get(), diffMapHolderProvider.get());
  }

  /**
   * A static entry point that is equivalent to the constructor and takes the same parameter order.
   */
  public static HomeViewModel_Factory create(Provider<RssService> rssServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<WorkManager> workManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ArticlePagingListUseCase> pagingListUseCaseProvider,
      Provider<FilterStateUseCase> filterStateUseCaseProvider,
      Provider<DiffMapHolder> diffMapHolderProvider) {
    return new HomeViewModel_Factory(rssServiceProvider, applicationScopeProvider, workManagerProvider, ioDispatcherProvider, pagingListUseCaseProvider, filterStateUseCaseProvider, diffMapHolderProvider);
  }

  /**
   * No argument is checked here. Each value goes straight to the HomeViewModel constructor, so the
   * argument order must follow that constructor's parameters.
   */
  public static HomeViewModel newInstance(RssService rssService, CoroutineScope applicationScope,
      WorkManager workManager, CoroutineDispatcher ioDispatcher,
      ArticlePagingListUseCase pagingListUseCase, FilterStateUseCase filterStateUseCase,
      DiffMapHolder diffMapHolder) {
    return new HomeViewModel(rssService, applicationScope, workManager, ioDispatcher, pagingListUseCase, filterStateUseCase, diffMapHolder);
  }
}
