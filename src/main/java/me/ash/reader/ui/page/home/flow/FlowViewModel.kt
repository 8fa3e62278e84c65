/*
 * Holds the paged article list for the screen, built from the shared filter state; MainActivity
 * collects it.
 */
package me.ash.reader.ui.page.home.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import me.ash.reader.domain.data.ArticlePagingListUseCase
import me.ash.reader.domain.data.DiffMapHolder
import me.ash.reader.domain.data.FilterStateUseCase
import me.ash.reader.domain.data.GroupWithFeedsListUseCase
import me.ash.reader.domain.model.article.ArticleWithFeed
import me.ash.reader.domain.service.RssService
import me.ash.reader.infrastructure.preference.SettingsProvider

/**
 * The article list of the current filter state, kept while this view model lives.
 */
class FlowViewModel(
    rssService: RssService,
    ioDispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope,
    diffMapHolder: DiffMapHolder,
    articlePagingListUseCase: ArticlePagingListUseCase,
    filterStateUseCase: FilterStateUseCase,
    groupWithFeedsListUseCase: GroupWithFeedsListUseCase,
    settingsProvider: SettingsProvider,
    workManager: WorkManager,
) : ViewModel() {
    /**
     * cachedIn shares one upstream and keeps loaded pages in viewModelScope, so a new collector
     * gets the current list without a new query. Clearing the view model cancels the scope and
     * drops the cache. Any map or filter on the PagingData must come before it, so that the cached
     * pages are the final ones.
     */
    val pagingDataFlow: Flow<PagingData<ArticleWithFeed>> =
        articlePagingListUseCase.pagingDataFlow.cachedIn(viewModelScope)
}
