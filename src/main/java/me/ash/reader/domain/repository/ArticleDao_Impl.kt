/*
 * Builds each ArticleDao list as a raw SQL query over the article table, filtered by the WHERE
 * fragments in the companion and sorted by date. Each query goes, with the database, to a paging
 * source. A query binds only its own arguments.
 * __fetchRelationshipfeedAsmeAshReaderDomainModelFeedFeed fills in the feeds for a set of ids with
 * one statement. Every source is also given both table names, the tables its rows come from.
 */
package me.ash.reader.domain.repository

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import me.ash.reader.domain.model.feed.Feed
import me.ash.reader.infrastructure.db.DateConverters

/**
 * Written in the form Room generates for [ArticleDao]; no annotation processor runs in this build.
 * Each list is one paging source over `SELECT * FROM article`, so its columns come in table order.
 */
class ArticleDao_Impl(
    val __db: RoomDatabase,
) : ArticleDao {
    val __dateConverters: DateConverters = DateConverters()

    /**
     * An empty where leaves SELECT * FROM article ORDER BY date DESC.
     */
    override fun queryArticleWithFeedWhenIsAll() =
        ArticleWithFeedWhenIsAllPagingSource(articles(""), this, __db, *TABLES)

    override fun queryArticleWithFeedWhenIsUnread() =
        ArticleWithFeedWhenIsUnreadPagingSource(articles("WHERE $UNREAD"), this, __db, *TABLES)

    override fun queryArticleWithFeedWhenIsStarred() =
        ArticleWithFeedWhenIsStarredPagingSource(articles("WHERE $STARRED"), this, __db, *TABLES)

    override fun queryArticleWithFeedByGroupIdWhenIsAll(groupId: String) =
        ArticleWithFeedByGroupIdWhenIsAllPagingSource(
            articles("WHERE $IN_GROUP", groupId), this, __db, *TABLES)

    override fun queryArticleWithFeedByGroupIdWhenIsUnread(groupId: String) =
        ArticleWithFeedByGroupIdWhenIsUnreadPagingSource(
            articles("WHERE $IN_GROUP AND $UNREAD", groupId), this, __db, *TABLES)

    override fun queryArticleWithFeedByGroupIdWhenIsStarred(groupId: String) =
        ArticleWithFeedByGroupIdWhenIsStarredPagingSource(
            articles("WHERE $IN_GROUP AND $STARRED", groupId), this, __db, *TABLES)

    override fun queryArticleWithFeedByFeedIdWhenIsUnread(feedId: String) =
        ArticleWithFeedByFeedIdWhenIsUnreadPagingSource(
            articles("WHERE $IN_FEED AND $UNREAD", feedId), this, __db, *TABLES)

    /**
     * MATCHES has two placeholders, one for title and one for shortDescription, so text is bound
     * twice.
     */
    override fun searchArticleWhenAll(text: String) =
        SearchArticleWhenAllPagingSource(articles("WHERE $MATCHES", text, text), this, __db, *TABLES)

    override fun searchArticleWhenIsUnread(text: String) =
        SearchArticleWhenIsUnreadPagingSource(
            articles("WHERE $UNREAD AND $MATCHES", text, text), this, __db, *TABLES)

    override fun searchArticleWhenIsStarred(text: String) =
        SearchArticleWhenIsStarredPagingSource(
            articles("WHERE $STARRED AND $MATCHES", text, text), this, __db, *TABLES)

    /**
     * Placeholders bind in text order: groupId to ?1, then text to ?2 and ?3. UNREAD and STARRED
     * hold no placeholder, so adding them shifts no index.
     */
    override fun searchArticleByGroupIdWhenAll(groupId: String, text: String) =
        SearchArticleByGroupIdWhenAllPagingSource(
            articles("WHERE $IN_GROUP AND $MATCHES", groupId, text, text), this, __db, *TABLES)

    override fun searchArticleByGroupIdWhenIsUnread(groupId: String, text: String) =
        SearchArticleByGroupIdWhenIsUnreadPagingSource(
            articles("WHERE $IN_GROUP AND $UNREAD AND $MATCHES", groupId, text, text), this, __db,
            *TABLES)

    override fun searchArticleByGroupIdWhenIsStarred(groupId: String, text: String) =
        SearchArticleByGroupIdWhenIsStarredPagingSource(
            articles("WHERE $IN_GROUP AND $STARRED AND $MATCHES", groupId, text, text), this, __db,
            *TABLES)

    override fun searchArticleByFeedIdWhenAll(feedId: String, text: String) =
        SearchArticleByFeedIdWhenAllPagingSource(
            articles("WHERE $IN_FEED AND $MATCHES", feedId, text, text), this, __db, *TABLES)

    override fun searchArticleByFeedIdWhenIsUnread(feedId: String, text: String) =
        SearchArticleByFeedIdWhenIsUnreadPagingSource(
            articles("WHERE $IN_FEED AND $UNREAD AND $MATCHES", feedId, text, text), this, __db,
            *TABLES)

    override fun searchArticleByFeedIdWhenIsStarred(feedId: String, text: String) =
        SearchArticleByFeedIdWhenIsStarredPagingSource(
            articles("WHERE $IN_FEED AND $STARRED AND $MATCHES", feedId, text, text), this, __db,
            *TABLES)

    /**
     * Puts each key's feed into [_map]; a key with no feed row stays null.
     */
    fun __fetchRelationshipfeedAsmeAshReaderDomainModelFeedFeed(
        _connection: SQLiteConnection,
        _map: MutableMap<String, Feed?>,
    ) {
        // A live view of the keys. The loop below only replaces values, so the set does not change
        // while it is in use.
        val __mapKeySet: Set<String> = _map.keys
        // No keys means no query, and every value stays as it was.
        if (__mapKeySet.isEmpty()) {
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`groupId` FROM `feed` WHERE `id` IN (")
        // One ? per key, comma separated: three keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, __mapKeySet.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        // SQLite binding indices start at 1.
        var _argIndex = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_stmt.step()) {
                // Column 0 is id. The row came back because its id matched a bound key, so this
                // replaces a value and adds no key.
                val _tmpKey: String = _stmt.getText(0)
                _map[_tmpKey] = Feed(_tmpKey, _stmt.getText(1), _stmt.getText(2))
            }
        } finally {
            // Closes the statement even when a read throws.
            _stmt.close()
        }
    }

    /** Every article column, newest first; [args] are bound to the `?` of [where] in order. */
    private fun articles(where: String, vararg args: String): RoomRawQuery =
        RoomRawQuery("SELECT * FROM article $where ORDER BY date DESC") { _stmt ->
            args.forEachIndexed { _index, _arg -> _stmt.bindText(_index + 1, _arg) }
        }

    private companion object {
        /**
         * Handed to every paging source as the tables it reads: article for its rows, and feed for
         * the feed joined to each row.
         */
        val TABLES: Array<String> = arrayOf("article", "feed")
        const val UNREAD: String = "isUnread = 1"
        const val STARRED: String = "isStarred = 1"
        const val IN_FEED: String = "feedId = ?"
        /**
         * A group has no column in article. Its articles are those whose feed row names the group,
         * so an article whose feed row is gone drops out of the group lists.
         */
        const val IN_GROUP: String = "feedId IN (SELECT id FROM feed WHERE groupId = ?)"
        /**
         * SQLite's LIKE ignores ASCII case, so 'kotlin' matches the title 'Kotlin 2.2 released'. A
         * % or _ in the text also acts as a wildcard.
         */
        const val MATCHES: String =
            "(title LIKE '%' || ? || '%' OR shortDescription LIKE '%' || ? || '%')"
    }
}
