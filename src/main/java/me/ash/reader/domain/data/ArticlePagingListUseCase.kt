/*
 * Turns the shared filter state into a stream of paged article lists. Each emitted FilterState
 * picks one ArticleDao query through pagingSource, and a Pager wraps that query. A later state
 * cancels the previous pager's flow and starts a new one. Search is checked before scope, and feed
 * before group, so a state with both ids set lists the feed.
 */
package me.ash.reader.domain.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import me.ash.reader.domain.model.article.ArticleWithFeed
import me.ash.reader.domain.repository.ArticleDao

/**
 * The article list of the current filter state: a new pager each time the state changes.
 */
class ArticlePagingListUseCase(
    private val articleDao: ArticleDao,
    filterStateUseCase: FilterStateUseCase,
) {
    /**
     * filterStateFlow is a StateFlow, so the current state arrives first and an equal state is
     * never re-sent. flatMapLatest drops the old pager when a different state comes. The Pager
     * calls its lambda again for each invalidated source, with the same filterState.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingDataFlow: Flow<PagingData<ArticleWithFeed>> =
        filterStateUseCase.filterStateFlow.flatMapLatest { filterState ->
            Pager(PagingConfig(pageSize = PAGE_SIZE)) { pagingSource(filterState) }.flow
        }

    /**
     * Example: groupId g1, feedId f2, Unread and searchContent "" give no search, because empty
     * text counts as absent. feedId then wins over groupId, and the result is
     * queryArticleWithFeedByFeedIdWhenIsUnread(f2).
     */
    private fun pagingSource(filterState: FilterState): PagingSource<Int, ArticleWithFeed> {
        val groupId = filterState.groupId
        val feedId = filterState.feedId
        val text = filterState.searchContent
        return with(articleDao) {
            when {
                !text.isNullOrEmpty() && feedId != null -> when (filterState.filter) {
                    Filter.All -> searchArticleByFeedIdWhenAll(feedId, text)
                    Filter.Unread -> searchArticleByFeedIdWhenIsUnread(feedId, text)
                    Filter.Starred -> searchArticleByFeedIdWhenIsStarred(feedId, text)
                }
                !text.isNullOrEmpty() && groupId != null -> when (filterState.filter) {
                    Filter.All -> searchArticleByGroupIdWhenAll(groupId, text)
                    Filter.Unread -> searchArticleByGroupIdWhenIsUnread(groupId, text)
                    Filter.Starred -> searchArticleByGroupIdWhenIsStarred(groupId, text)
                }
                !text.isNullOrEmpty() -> when (filterState.filter) {
                    Filter.All -> searchArticleWhenAll(text)
                    Filter.Unread -> searchArticleWhenIsUnread(text)
                    Filter.Starred -> searchArticleWhenIsStarred(text)
                }
                // A feed has a list of its own for unread articles only; its others are searches
                // that match everything.
                feedId != null -> when (filterState.filter) {
                    // With empty text the pattern becomes '%%', which matches any title, so this
                    // lists every article of the feed.
                    Filter.All -> searchArticleByFeedIdWhenAll(feedId, "")
                    Filter.Unread -> queryArticleWithFeedByFeedIdWhenIsUnread(feedId)
                    Filter.Starred -> searchArticleByFeedIdWhenIsStarred(feedId, "")
                }
                groupId != null -> when (filterState.filter) {
                    Filter.All -> queryArticleWithFeedByGroupIdWhenIsAll(groupId)
                    Filter.Unread -> queryArticleWithFeedByGroupIdWhenIsUnread(groupId)
                    Filter.Starred -> queryArticleWithFeedByGroupIdWhenIsStarred(groupId)
                }
                else -> when (filterState.filter) {
                    Filter.All -> queryArticleWithFeedWhenIsAll()
                    Filter.Unread -> queryArticleWithFeedWhenIsUnread()
                    Filter.Starred -> queryArticleWithFeedWhenIsStarred()
                }
            }
        }
    }

    private companion object {
        /**
         * Rows per page; by default PagingConfig loads three pages' worth, 150 rows, on the first
         * load.
         */
        const val PAGE_SIZE = 50
    }
}
