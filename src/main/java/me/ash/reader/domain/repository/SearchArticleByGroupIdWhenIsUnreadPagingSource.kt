/*
 * Converts the rows of one Room limit/offset page into articles, each paired with its feed. The
 * base class LimitOffsetPagingSource supplies the paged query. convertRows reads that query on one
 * connection in two passes of a single statement. The first pass notes the feed ids present, and
 * the DAO then fetches those feeds together. The second pass maps each row to an Article and takes
 * its feed from the filled map. If a converted date is null, or a feed is missing, an exception
 * ends the page load.
 */
package me.ash.reader.domain.repository

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import java.util.Date

import me.ash.reader.domain.model.article.Article
import me.ash.reader.domain.model.article.ArticleWithFeed
import me.ash.reader.domain.model.feed.Feed

/**
 * The raw query passed in determines the rows; the base class gets the table names for
 * invalidation, and articleDao supplies the database, the date converter and the feed fetch.
 */
class SearchArticleByGroupIdWhenIsUnreadPagingSource(
    query: RoomRawQuery,
    private val articleDao: ArticleDao_Impl,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<ArticleWithFeed>(query, database, *tables) {
    /**
     * The base class calls this per page load; the output keeps one item per row in the order the
     * rows are stepped.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int,
    ): List<ArticleWithFeed> {
        // Read-only and inside a transaction; the statement, both passes and the feed lookup
        // share this connection.
        return performSuspending(
            articleDao.__db,
            true,
            true
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Binding has to come before the statement is first stepped.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // Column positions are found by name once, before reading rows; a missing column
                // throws, so every Article column named here has to be in the query's result.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfRawDescription: Int = getColumnIndexOrThrow(_stmt, "rawDescription")
                val _columnIndexOfShortDescription: Int =
                    getColumnIndexOrThrow(_stmt, "shortDescription")
                val _columnIndexOfFullContent: Int = getColumnIndexOrThrow(_stmt, "fullContent")
                val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
                val _columnIndexOfIsStarred: Int = getColumnIndexOrThrow(_stmt, "isStarred")
                val _columnIndexOfIsReadLater: Int = getColumnIndexOrThrow(_stmt, "isReadLater")
                val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "updateAt")
                // Starts with each feed id mapped to null; the same id added twice stays one
                // entry, so 20 rows from 3 feeds yield 3 keys.
                val _collectionFeed: ArrayMap<String, Feed?> = ArrayMap()
                // First pass collects the feed ids so all related feeds are loaded at once.
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfFeedId)
                    _collectionFeed.put(_tmpKey, null)
                }
                // Returns the statement to its first row so the second loop reads the same rows
                // again.
                _stmt.reset()
                // Uses this connection and the full map, so all feeds for the page arrive in a
                // single fetch rather than one per row; any id still mapped to null makes the
                // later feed check throw.
                articleDao.__fetchRelationshipfeedAsmeAshReaderDomainModelFeedFeed(
                    _connection,
                    _collectionFeed
                )
                val _result: MutableList<ArticleWithFeed> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ArticleWithFeed
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpDate: Date
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfDate)
                    }
                    // A NULL date column becomes a null Long; when the converter returns null, an
                    // IllegalStateException aborts the page, because an Article must have a date.
                    val _tmp_1: Date? = articleDao.__dateConverters.toDate(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    // Author, fullContent and img are the nullable columns and get an isNull
                    // check; other text columns are read as non-null.
                    val _tmpAuthor: String?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    }
                    val _tmpRawDescription: String
                    _tmpRawDescription = _stmt.getText(_columnIndexOfRawDescription)
                    val _tmpShortDescription: String
                    _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
                    val _tmpFullContent: String?
                    if (_stmt.isNull(_columnIndexOfFullContent)) {
                        _tmpFullContent = null
                    } else {
                        _tmpFullContent = _stmt.getText(_columnIndexOfFullContent)
                    }
                    val _tmpImg: String?
                    if (_stmt.isNull(_columnIndexOfImg)) {
                        _tmpImg = null
                    } else {
                        _tmpImg = _stmt.getText(_columnIndexOfImg)
                    }
                    val _tmpLink: String
                    _tmpLink = _stmt.getText(_columnIndexOfLink)
                    val _tmpFeedId: String
                    _tmpFeedId = _stmt.getText(_columnIndexOfFeedId)
                    val _tmpAccountId: Int
                    // Converting with toInt keeps only the low 32 bits, so a stored 2147483648
                    // would become -2147483648.
                    _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId).toInt()
                    val _tmpIsUnread: Boolean
                    val _tmp_2: Int
                    // Stored flags become Booleans by testing against 0: 0 is false, while 1 or
                    // any other value is true.
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp_2 != 0
                    val _tmpIsStarred: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsStarred).toInt()
                    _tmpIsStarred = _tmp_3 != 0
                    val _tmpIsReadLater: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsReadLater).toInt()
                    _tmpIsReadLater = _tmp_4 != 0
                    val _tmpUpdateAt: Date?
                    val _tmp_5: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfUpdateAt)
                    }
                    // Unlike date, a null update time is allowed and stored in Article unchanged.
                    _tmpUpdateAt = articleDao.__dateConverters.toDate(_tmp_5)
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfFeedId)
                    val _tmpFeedCollection: Feed? = _collectionFeed[_tmpKey_1]
                    // No loaded feed for this id fails the whole page; beyond this check the feed
                    // is treated as non-null.
                    if (_tmpFeedCollection == null) {
                        error("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.")
                    }
                    _item =
                        ArticleWithFeed(
                            article = Article(
                                id = _tmpId,
                                date = _tmpDate,
                                title = _tmpTitle,
                                author = _tmpAuthor,
                                rawDescription = _tmpRawDescription,
                                shortDescription = _tmpShortDescription,
                                fullContent = _tmpFullContent,
                                img = _tmpImg,
                                link = _tmpLink,
                                feedId = _tmpFeedId,
                                accountId = _tmpAccountId,
                                isUnread = _tmpIsUnread,
                                isStarred = _tmpIsStarred,
                                isReadLater = _tmpIsReadLater,
                                updateAt = _tmpUpdateAt
                            ),
                            feed = _tmpFeedCollection
                        )
                    _result.add(_item)
                }
                // Exits only the lambda; performSuspending passes the list back as the loaded
                // page.
                return@performSuspending _result
            } finally {
                // Runs after normal completion and also when one of the checks above throws.
                _stmt.close()
            }
        }
    }
}
