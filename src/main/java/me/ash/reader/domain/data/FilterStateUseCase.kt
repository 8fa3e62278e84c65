package me.ash.reader.domain.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the article list shows: a feed's articles if [feedId] is set, else a group's if [groupId]
 * is set, else all; of those, the ones [filter] keeps, and with [searchContent] set, only the ones
 * that match it.
 */
data class FilterState(
    val groupId: String? = null,
    val feedId: String? = null,
    val filter: Filter = Filter.All,
    val searchContent: String? = null,
)

/**
 * Holds the current [FilterState], starting at the [initialFilter] with no scope or search.
 */
class FilterStateUseCase(initialFilter: Filter) {
    private val _filterStateFlow = MutableStateFlow(FilterState(filter = initialFilter))
    val filterStateFlow: StateFlow<FilterState> = _filterStateFlow.asStateFlow()

    fun updateFilterState(filterState: FilterState) {
        _filterStateFlow.value = filterState
    }
}
