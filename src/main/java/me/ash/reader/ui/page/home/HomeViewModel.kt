/*
 * Sets the shared filter state and exposes it. FlowViewModel's list is built from the same state,
 * so a change here rebuilds that list.
 */
package me.ash.reader.ui.page.home

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import me.ash.reader.domain.data.ArticlePagingListUseCase
import me.ash.reader.domain.data.DiffMapHolder
import me.ash.reader.domain.data.FilterState
import me.ash.reader.domain.data.FilterStateUseCase
import me.ash.reader.domain.service.RssService

/**
 * Changes what the article list shows.
 */
class HomeViewModel(
    rssService: RssService,
    applicationScope: CoroutineScope,
    workManager: WorkManager,
    ioDispatcher: CoroutineDispatcher,
    pagingListUseCase: ArticlePagingListUseCase,
    private val filterStateUseCase: FilterStateUseCase,
    diffMapHolder: DiffMapHolder,
) : ViewModel() {
    val filterStateFlow: StateFlow<FilterState> = filterStateUseCase.filterStateFlow

    /**
     * A state equal to the current one emits nothing, so the list keeps its pager.
     */
    fun changeFilter(filterState: FilterState) {
        filterStateUseCase.updateFilterState(filterState)
    }
}
