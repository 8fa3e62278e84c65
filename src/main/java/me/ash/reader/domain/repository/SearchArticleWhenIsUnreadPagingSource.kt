/*
 * Produces ArticleWithFeed pages from an article query for Room paging. LimitOffsetPagingSource
 * supplies the query with LIMIT and OFFSET applied and calls convertRows for each page. The rows
 * are stepped once to collect the distinct feedId keys, which articleDao's feed lookup receives on
 * the same connection. The statement is then rewound and stepped again to build every Article and
 * attach its Feed. Only the articleDao reference carries across pages; the feed map exists for a
 * single call.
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
 * The superclass holds the query and watched tables; a change to any of those tables invalidates
 * this source and the pager replaces it.
 */
class SearchArticleWhenIsUnreadPagingSource : LimitOffsetPagingSource<ArticleWithFeed> {
    /**
     * Every article column read in convertRows must be in sourceQuery's result, or
     * getColumnIndexOrThrow throws when a page loads.
     */
    constructor(
        sourceQuery: RoomRawQuery,
        articleDao: ArticleDao_Impl,
        db: RoomDatabase,
        vararg tables: String
    ): super(sourceQuery, db, *tables) {
        this.articleDao = articleDao
    }

    /**
     * Fixed at construction; all pages share its database, date converter and feed lookup.
     */
    private val articleDao: ArticleDao_Impl 

    /**
     * Invoked per page by the superclass; returns one item per row of the limited query, keeping
     * its order.
     */
    public override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<ArticleWithFeed> {
        // Runs on a read-only connection inside a transaction. The feed lookup and both passes
        // share this connection.
        return performSuspending(articleDao.__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Arguments, limit and offset are bound before the first step; reset keeps these
            // values, so the second pass sees the same rows.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // The statement is closed in finally whether mapping ends normally or throws on a
            // missing column or feed.
            try  {
                // The fifteen column positions are found by name once per page; a column missing
                // from the query throws before any row is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt,
                        "date")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt,
                        "title")
                val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt,
                        "author")
                val _cursorIndexOfRawDescription: Int = getColumnIndexOrThrow(_stmt,
                        "rawDescription")
                val _cursorIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt,
                        "shortDescription")
                val _cursorIndexOfFullContent: Int = getColumnIndexOrThrow(_stmt,
                        "fullContent")
                val _cursorIndexOfImg: Int = getColumnIndexOrThrow(_stmt,
                        "img")
                val _cursorIndexOfLink: Int = getColumnIndexOrThrow(_stmt,
                        "link")
                val _cursorIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt,
                        "feedId")
                val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt,
                        "accountId")
                val _cursorIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt,
                        "isUnread")
                val _cursorIndexOfIsStarred: Int = getColumnIndexOrThrow(_stmt,
                        "isStarred")
                val _cursorIndexOfIsReadLater: Int = getColumnIndexOrThrow(_stmt,
                        "isReadLater")
                val _cursorIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt,
                        "updateAt")
                // First pass collects the feed keys, then the statement is rewound to build the rows
                val _collectionFeed: ArrayMap<String, Feed?> = ArrayMap<String,
                        Feed?>()
                // Rows from the same feed share a key: five rows across two feeds leave two null
                // entries. An empty page leaves the map empty and yields an empty list.
                while (_stmt.step()) {
                val _key: String
                _key=_stmt.getText(_cursorIndexOfFeedId)
                _collectionFeed.put(_key, null)
            }
                _stmt.reset()
                // Receives the keys on the shared connection; the second pass reads each row's
                // Feed from this map by feedId.
                articleDao.__fetchRelationshipfeedAsmeAshReaderDomainModelFeedFeed(_connection,
                        _collectionFeed)
                val _result: MutableList<ArticleWithFeed> = ArrayList<ArticleWithFeed>()
                while (_stmt.step()) {
                val _item: ArticleWithFeed
            val _tmpArticle: Article
            val _tmpId: String
            // id, title, rawDescription, shortDescription, link and feedId are read without a NULL
            // check, as Article needs them non-null.
            _tmpId=_stmt.getText(_cursorIndexOfId)
            val _tmpDate: Date
            val _tmp: Long?
            if (_stmt.isNull(_cursorIndexOfDate)) {
                _tmp=null
            } else {
                _tmp=_stmt.getLong(_cursorIndexOfDate)
            }
            // A null result from toDate for the required date makes error throw
            // IllegalStateException, ending the page load.
            val _tmp_1: Date? = articleDao.__dateConverters.toDate(_tmp)
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
                _tmpDate=_tmp_1
            }
            val _tmpTitle: String
            _tmpTitle=_stmt.getText(_cursorIndexOfTitle)
            // author, fullContent and img are the text columns where SQL NULL becomes Kotlin null.
            val _tmpAuthor: String?
            if (_stmt.isNull(_cursorIndexOfAuthor)) {
                _tmpAuthor=null
            } else {
                _tmpAuthor=_stmt.getText(_cursorIndexOfAuthor)
            }
            val _tmpRawDescription: String
            _tmpRawDescription=_stmt.getText(_cursorIndexOfRawDescription)
            val _tmpShortDescription: String
            _tmpShortDescription=_stmt.getText(_cursorIndexOfShortDescription)
            val _tmpFullContent: String?
            if (_stmt.isNull(_cursorIndexOfFullContent)) {
                _tmpFullContent=null
            } else {
                _tmpFullContent=_stmt.getText(_cursorIndexOfFullContent)
            }
            val _tmpImg: String?
            if (_stmt.isNull(_cursorIndexOfImg)) {
                _tmpImg=null
            } else {
                _tmpImg=_stmt.getText(_cursorIndexOfImg)
            }
            val _tmpLink: String
            _tmpLink=_stmt.getText(_cursorIndexOfLink)
            val _tmpFeedId: String
            _tmpFeedId=_stmt.getText(_cursorIndexOfFeedId)
            val _tmpAccountId: Int
            // toInt on the Long keeps the low 32 bits; values within Int range stay the same.
            _tmpAccountId=_stmt.getLong(_cursorIndexOfAccountId).toInt()
            // Each flag is true for any nonzero integer, so 1 and 2 map to true and 0 to false.
            val _tmpIsUnread: Boolean
            val _tmp_2: Int
            _tmp_2=_stmt.getLong(_cursorIndexOfIsUnread).toInt()
            _tmpIsUnread=_tmp_2 != 0
            val _tmpIsStarred: Boolean
            val _tmp_3: Int
            _tmp_3=_stmt.getLong(_cursorIndexOfIsStarred).toInt()
            _tmpIsStarred=_tmp_3 != 0
            val _tmpIsReadLater: Boolean
            val _tmp_4: Int
            _tmp_4=_stmt.getLong(_cursorIndexOfIsReadLater).toInt()
            _tmpIsReadLater=_tmp_4 != 0
            val _tmpUpdateAt: Date?
            val _tmp_5: Long?
            if (_stmt.isNull(_cursorIndexOfUpdateAt)) {
                _tmp_5=null
            } else {
                _tmp_5=_stmt.getLong(_cursorIndexOfUpdateAt)
            }
            // updateAt may be null, unlike date, and is passed to Article unchanged.
            val _tmp_6: Date? = articleDao.__dateConverters.toDate(_tmp_5)
            _tmpUpdateAt=_tmp_6
            _tmpArticle=Article(id = _tmpId,date = _tmpDate,title = _tmpTitle,
                    author = _tmpAuthor,rawDescription = _tmpRawDescription,
                    shortDescription = _tmpShortDescription,fullContent = _tmpFullContent,
                    img = _tmpImg,link = _tmpLink,feedId = _tmpFeedId,accountId =
                    _tmpAccountId,isUnread = _tmpIsUnread,isStarred = _tmpIsStarred,
                    isReadLater = _tmpIsReadLater,updateAt = _tmpUpdateAt)
            val _tmpFeed: Feed?
            val _tmpKey: String
            _tmpKey=_stmt.getText(_cursorIndexOfFeedId)
            val _tmp_7: Feed? = _collectionFeed.get(_tmpKey)
            // If the map holds no Feed for this feedId, the page fails with IllegalStateException
            // rather than omitting the article.
            if (_tmp_7 == null) {
                error("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.")
            } else {
                _tmpFeed=_tmp_7
            }
            _item=ArticleWithFeed(article = _tmpArticle,feed = _tmpFeed)
                _result.add(_item)
            }
                _result
            } finally {
                // One prepared statement serves both passes and is closed only after the second.
                _stmt.close()
            }
        }
    }
}
