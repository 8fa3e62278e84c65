/*
 * Builds FlowViewModel instances from nine dependency providers. These are the seven types
 * HomeViewModel_Factory takes, plus a GroupWithFeedsListUseCase and a SettingsProvider. The
 * constructor and create() only store the providers. get() pulls one value from each provider and
 * passes them, in FlowViewModel's constructor order, to the static newInstance, which calls that
 * constructor. A caller holding ready dependencies can call newInstance directly and skip the
 * providers entirely.
 */
package me.ash.reader.ui.page.home.flow;

import androidx.work.WorkManager;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import me.ash.reader.domain.data.ArticlePagingListUseCase;
import me.ash.reader.domain.data.DiffMapHolder;
import me.ash.reader.domain.data.FilterStateUseCase;
import me.ash.reader.domain.data.GroupWithFeedsListUseCase;
import me.ash.reader.domain.service.RssService;
import me.ash.reader.infrastructure.preference.SettingsProvider;

public final class FlowViewModel_Factory implements Provider<FlowViewModel> {
  private final Provider<RssService> rssServiceProvider;

  /**
   * The dispatcher comes before the scope here, which is the reverse of HomeViewModel_Factory. The
   * constructor, create(), get() and newInstance all keep this file's order.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<DiffMapHolder> diffMapHolderProvider;

  private final Provider<ArticlePagingListUseCase> articlePagingListUseCaseProvider;

  private final Provider<FilterStateUseCase> filterStateUseCaseProvider;

  private final Provider<GroupWithFeedsListUseCase> groupWithFeedsListUseCaseProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * The providers are stored without being called, so no dependency is created until get() runs.
   */
  public FlowViewModel_Factory(Provider<RssService> rssServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<DiffMapHolder> diffMapHolderProvider,
      Provider<ArticlePagingListUseCase> articlePagingListUseCaseProvider,
      Provider<FilterStateUseCase> filterStateUseCaseProvider,
      Provider<GroupWithFeedsListUseCase> groupWithFeedsListUseCaseProvider,
      Provider<SettingsProvider> settingsProvider, Provider<WorkManager> workManagerProvider) {
    this.rssServiceProvider = rssServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.diffMapHolderProvider = diffMapHolderProvider;
    this.articlePagingListUseCaseProvider = articlePagingListUseCaseProvider;
    this.filterStateUseCaseProvider = filterStateUseCaseProvider;
    this.groupWithFeedsListUseCaseProvider = groupWithFeedsListUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public FlowViewModel get() {
    // All nine providers are queried again on each call. Any sharing of instances between view
    // models rests on each provider's own caching, not on this factory.
    return newInstance(rssServiceProvider.get(), ioDispatcherProvider.get(), applicationScopeProvider.get(), diffMapHolderProvider.get(), articlePagingListUseCaseProvider.get(), filterStateUseCaseProvider.get(), groupWithFeedsListUseCaseProvider.get(), settingsProvider.get(), workManagerProvider.get());
  }

  /**
   * A static alternative to the constructor, taking identical parameters in identical order.
   */
  public static FlowViewModel_Factory create(Provider<RssService> rssServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<DiffMapHolder> diffMapHolderProvider,
      Provider<ArticlePagingListUseCase> articlePagingListUseCaseProvider,
      Provider<FilterStateUseCase> filterStateUseCaseProvider,
      Provider<GroupWithFeedsListUseCase> groupWithFeedsListUseCaseProvider,
      Provider<SettingsProvider> settingsProvider, Provider<WorkManager> workManagerProvider) {
    return new FlowViewModel_Factory(rssServiceProvider, ioDispatcherProvider, applicationScopeProvider, diffMapHolderProvider, articlePagingListUseCaseProvider, filterStateUseCaseProvider, groupWithFeedsListUseCaseProvider, settingsProvider, workManagerProvider);
  }

  /**
   * No argument is checked for null. The values pass straight to FlowViewModel's constructor, so
   * the argument order must match that constructor's parameter list.
   */
  public static FlowViewModel newInstance(RssService rssService, CoroutineDispatcher ioDispatcher,
      CoroutineScope applicationScope, DiffMapHolder diffMapHolder,
      ArticlePagingListUseCase articlePagingListUseCase, FilterStateUseCase filterStateUseCase,
      GroupWithFeedsListUseCase groupWithFeedsListUseCase, SettingsProvider settingsProvider,
      WorkManager workManager) {
    return new FlowViewModel(rssService, ioDispatcher, applicationScope, diffMapHolder, articlePagingListUseCase, filterStateUseCase, groupWithFeedsListUseCase, settingsProvider, workManager);
  }
}
