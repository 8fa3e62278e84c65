package me.ash.reader.domain.model.article

import java.util.Date

/**
 * A row of the `article` table, its fields in column order.
 */
data class Article(
    val id: String,
    val date: Date,
    val title: String,
    val author: String?,
    val rawDescription: String,
    val shortDescription: String,
    val fullContent: String?,
    val img: String?,
    val link: String,
    val feedId: String,
    val accountId: Int,
    val isUnread: Boolean,
    val isStarred: Boolean,
    val isReadLater: Boolean,
    val updateAt: Date?,
)
