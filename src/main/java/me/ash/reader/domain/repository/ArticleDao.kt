package me.ash.reader.domain.repository

import androidx.paging.PagingSource
import me.ash.reader.domain.model.article.ArticleWithFeed

/**
 * The article lists, newest first, each article with its feed. Unread lists hold isUnread = 1,
 * starred lists isStarred = 1; a group's lists hold the articles of its feeds; a search keeps the
 * articles whose title or shortDescription contains the text.
 */
interface ArticleDao {
    fun queryArticleWithFeedWhenIsAll(): PagingSource<Int, ArticleWithFeed>

    fun queryArticleWithFeedWhenIsUnread(): PagingSource<Int, ArticleWithFeed>

    fun queryArticleWithFeedWhenIsStarred(): PagingSource<Int, ArticleWithFeed>

    fun queryArticleWithFeedByGroupIdWhenIsAll(groupId: String): PagingSource<Int, ArticleWithFeed>

    fun queryArticleWithFeedByGroupIdWhenIsUnread(groupId: String): PagingSource<Int, ArticleWithFeed>

    fun queryArticleWithFeedByGroupIdWhenIsStarred(groupId: String): PagingSource<Int, ArticleWithFeed>

    fun queryArticleWithFeedByFeedIdWhenIsUnread(feedId: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleWhenAll(text: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleWhenIsUnread(text: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleWhenIsStarred(text: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleByGroupIdWhenAll(groupId: String, text: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleByGroupIdWhenIsUnread(groupId: String, text: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleByGroupIdWhenIsStarred(groupId: String, text: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleByFeedIdWhenAll(feedId: String, text: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleByFeedIdWhenIsUnread(feedId: String, text: String): PagingSource<Int, ArticleWithFeed>

    fun searchArticleByFeedIdWhenIsStarred(feedId: String, text: String): PagingSource<Int, ArticleWithFeed>
}
