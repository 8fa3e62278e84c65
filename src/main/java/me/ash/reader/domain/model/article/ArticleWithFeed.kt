package me.ash.reader.domain.model.article

import me.ash.reader.domain.model.feed.Feed

/**
 * An article with the feed its feedId names.
 */
data class ArticleWithFeed(
    val article: Article,
    val feed: Feed,
)
