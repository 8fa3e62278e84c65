package me.ash.reader.domain.model.feed

/**
 * A row of the `feed` table; a group's articles are those of its feeds.
 */
data class Feed(
    val id: String,
    val name: String,
    val groupId: String,
)
