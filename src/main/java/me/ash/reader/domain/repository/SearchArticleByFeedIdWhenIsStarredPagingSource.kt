/*
 * Maps each page of article rows from a limit/offset query into ArticleWithFeed values for a
 * LimitOffsetPagingSource, which calls convertRows with the paged query. The statement is bound
 * once and stepped through twice. The first pass records each distinct feedId with a null value,
 * and the article dao then loads those feeds into the same map. The second pass reads every column
 * into an Article and joins it with its feed by id. A row whose date converts to null, or whose
 * feed is still absent from the map, throws an IllegalStateException and no page is returned.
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
 * The parent source receives the tables vararg and tracks those tables for this query.
 */
public class SearchArticleByFeedIdWhenIsStarredPagingSource(
  query: RoomRawQuery,
  private val articleDao: ArticleDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<ArticleWithFeed>(query, db, *tables) {
  /**
   * Runs as a read-only call inside a transaction. An empty page gives an empty list, and the
   * feed lookup then gets an empty map.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<ArticleWithFeed> = performSuspending(articleDao.__db, true, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // The limit and offset are bound along with the other arguments here, so this must run before
    // stepping.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Index lookups happen once per page; getColumnIndexOrThrow throws when the result set lacks
      // a named column.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
      val _cursorIndexOfRawDescription: Int = getColumnIndexOrThrow(_stmt, "rawDescription")
      val _cursorIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
      val _cursorIndexOfFullContent: Int = getColumnIndexOrThrow(_stmt, "fullContent")
      val _cursorIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
      val _cursorIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
      val _cursorIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
      val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _cursorIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
      val _cursorIndexOfIsStarred: Int = getColumnIndexOrThrow(_stmt, "isStarred")
      val _cursorIndexOfIsReadLater: Int = getColumnIndexOrThrow(_stmt, "isReadLater")
      val _cursorIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "updateAt")
      // First pass collects the feed ids so the related feeds can be loaded in one go
      val _collectionfeed: MutableMap<String, Feed?> = ArrayMap<String, Feed?>()
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_cursorIndexOfFeedId)
        // Duplicate feed ids add nothing: ids x, y, x give two entries, x and y.
        if (!_collectionfeed.containsKey(_key)) {
          _collectionfeed.put(_key, null)
        }
      }
      // Resets the cursor to before the first row; the bound values remain, so the second pass
      // sees the same rows.
      _stmt.reset()
      // The map is handed over on the open connection and filled there; the second loop reads from
      // it and relies on this order.
      articleDao.__fetchRelationshipfeedAsmeAshReaderDomainModelFeedFeed(_connection, _collectionfeed)
      val _result: MutableList<ArticleWithFeed> = mutableListOf()
      while (_stmt.step()) {
        val _item: ArticleWithFeed
        val _tmpId: String
        _tmpId = _stmt.getText(_cursorIndexOfId)
        val _tmpDate: Date
        val _tmp: Long?
        if (_stmt.isNull(_cursorIndexOfDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfDate)
        }
        val _tmp_1: Date? = articleDao.__dateConverters.toDate(_tmp)
        // A NULL date, or a date the converter cannot produce, is treated as an error rather than
        // skipped.
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpDate = _tmp_1
        }
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
        val _tmpAuthor: String?
        if (_stmt.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null
        } else {
          _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor)
        }
        val _tmpRawDescription: String
        _tmpRawDescription = _stmt.getText(_cursorIndexOfRawDescription)
        val _tmpShortDescription: String
        _tmpShortDescription = _stmt.getText(_cursorIndexOfShortDescription)
        val _tmpFullContent: String?
        if (_stmt.isNull(_cursorIndexOfFullContent)) {
          _tmpFullContent = null
        } else {
          _tmpFullContent = _stmt.getText(_cursorIndexOfFullContent)
        }
        val _tmpImg: String?
        if (_stmt.isNull(_cursorIndexOfImg)) {
          _tmpImg = null
        } else {
          _tmpImg = _stmt.getText(_cursorIndexOfImg)
        }
        val _tmpLink: String
        _tmpLink = _stmt.getText(_cursorIndexOfLink)
        val _tmpFeedId: String
        _tmpFeedId = _stmt.getText(_cursorIndexOfFeedId)
        val _tmpAccountId: Int
        _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId).toInt()
        val _tmpIsUnread: Boolean
        // Flags are stored as integers where any nonzero value means true, for example 3 gives
        // true.
        _tmpIsUnread = _stmt.getLong(_cursorIndexOfIsUnread).toInt() != 0
        val _tmpIsStarred: Boolean
        _tmpIsStarred = _stmt.getLong(_cursorIndexOfIsStarred).toInt() != 0
        val _tmpIsReadLater: Boolean
        _tmpIsReadLater = _stmt.getLong(_cursorIndexOfIsReadLater).toInt() != 0
        val _tmpUpdateAt: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_cursorIndexOfUpdateAt)
        }
        // A null updateAt is allowed and passes through to the Article as null.
        _tmpUpdateAt = articleDao.__dateConverters.toDate(_tmp_2)
        val _tmpArticle: Article = Article(_tmpId,_tmpDate,_tmpTitle,_tmpAuthor,_tmpRawDescription,_tmpShortDescription,_tmpFullContent,_tmpImg,_tmpLink,_tmpFeedId,_tmpAccountId,_tmpIsUnread,_tmpIsStarred,_tmpIsReadLater,_tmpUpdateAt)
        val _tmpFeed: Feed?
        val _tmpKey: String = _stmt.getText(_cursorIndexOfFeedId)
        _tmpFeed = _collectionfeed.get(_tmpKey)
        // Looked up by the same feedId text gathered in the first pass; a null here means no feed
        // was loaded for that id.
        if (_tmpFeed == null) {
          error("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.")
        } else {
          _item = ArticleWithFeed(_tmpArticle,_tmpFeed)
        }
        _result.add(_item)
      }
      _result
    } finally {
      // The finally block releases the prepared statement whether the page was built or an error
      // was thrown.
      _stmt.close()
    }
  }
}
