/*
 * Turns each page of a raw Room query into ArticleWithFeed items, pairing every article row with
 * its Feed. LimitOffsetPagingSource supplies the page query. convertRows binds that query,
 * resolves column positions by name and gathers the page's distinct feed ids into a map. That map
 * is the only state shared with the DAO: its relationship helper receives it before any item is
 * built, and the build pass reads feeds back out of it by each row's feedId.
 */
package me.ash.reader.domain.repository

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import java.util.Date
import me.ash.reader.domain.model.article.Article
import me.ash.reader.domain.model.article.ArticleWithFeed
import me.ash.reader.domain.model.feed.Feed

/**
 * A [LimitOffsetPagingSource] for a @Query returning a List of objects [ArticleWithFeed]
 *
 */
public class ArticleWithFeedWhenIsUnreadPagingSource(
  sourceQuery: RoomRawQuery,
  private val dao: ArticleDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<ArticleWithFeed>(sourceQuery, db, *tables) {
  /**
   * Maps one page of rows to ArticleWithFeed on a read-only connection, inside one read
   * transaction. The rows are read twice: once to gather feed ids, then again to build the items.
   */
  override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<ArticleWithFeed> = performSuspending(dao.__db, true, true) { _connection ->
    val _stmt = _connection.prepare(limitOffsetQuery.sql)
    // Arguments must be bound before the first step(), so both passes over the rows run with this
    // page's arguments.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Each index is resolved once by name and reused for every row; a column absent from the
      // result set makes getColumnIndexOrThrow throw before any row is read.
      val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
      val _cursorIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfAuthor = getColumnIndexOrThrow(_stmt, "author")
      val _cursorIndexOfRawDescription =
          getColumnIndexOrThrow(_stmt, "rawDescription")
      val _cursorIndexOfShortDescription =
          getColumnIndexOrThrow(_stmt, "shortDescription")
      val _cursorIndexOfFullContent =
          getColumnIndexOrThrow(_stmt, "fullContent")
      val _cursorIndexOfImg = getColumnIndexOrThrow(_stmt, "img")
      val _cursorIndexOfLink = getColumnIndexOrThrow(_stmt, "link")
      val _cursorIndexOfFeedId = getColumnIndexOrThrow(_stmt, "feedId")
      val _cursorIndexOfAccountId = getColumnIndexOrThrow(_stmt, "accountId")
      val _cursorIndexOfIsUnread = getColumnIndexOrThrow(_stmt, "isUnread")
      val _cursorIndexOfIsStarred = getColumnIndexOrThrow(_stmt, "isStarred")
      val _cursorIndexOfIsReadLater =
          getColumnIndexOrThrow(_stmt, "isReadLater")
      val _cursorIndexOfUpdateAt = getColumnIndexOrThrow(_stmt, "updateAt")
      // Keys are feed ids and values start as null. ArrayMap keeps one entry per id, so page rows
      // with feedIds f1, f2, f1 give {f1=null, f2=null}; an empty page leaves the map empty and
      // yields an empty list.
      val _collectionFeed: MutableMap<String, Feed?> = ArrayMap<String, Feed?>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_cursorIndexOfFeedId)
        if (!_collectionFeed.containsKey(_tmpKey)) {
          _collectionFeed.put(_tmpKey, null)
        }
      }
      // Rewinds the statement so the second loop starts again at the first row; reset keeps the
      // bound arguments.
      _stmt.reset()
      // Runs on the same connection and transaction and must fill the null values with Feed
      // objects, because the build loop below reads the map only after this returns.
      dao.__fetchRelationshipfeedAsmeAshReaderDomainModelFeedFeed(_connection, _collectionFeed)
      val _result = mutableListOf<ArticleWithFeed>()
      while (_stmt.step()) {
        val _item: ArticleWithFeed
        val _tmpArticle: Article?
        val _tmpId: String
        _tmpId = _stmt.getText(_cursorIndexOfId)
        val _tmpDate: Date
        // date is required: a SQL NULL reaches the converter as null, and if the converter yields
        // null, error() fails the whole page rather than skipping the row.
        val _tmp: Long?
        if (_stmt.isNull(_cursorIndexOfDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfDate)
        }
        val _tmp_1: Date? = dao.__dateConverters.toDate(_tmp)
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
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfIsUnread).toInt()
        // Flags are stored as integers, and any nonzero value counts as true, so 1 gives true and
        // 0 gives false.
        _tmpIsUnread = _tmp_2 != 0
        val _tmpIsStarred: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfIsStarred).toInt()
        _tmpIsStarred = _tmp_3 != 0
        val _tmpIsReadLater: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfIsReadLater).toInt()
        _tmpIsReadLater = _tmp_4 != 0
        // Unlike date, updateAt accepts whatever the converter returns, null included.
        val _tmpUpdateAt: Date?
        val _tmp_5: Long?
        if (_stmt.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_cursorIndexOfUpdateAt)
        }
        _tmpUpdateAt = dao.__dateConverters.toDate(_tmp_5)
        _tmpArticle =
            Article(_tmpId,_tmpDate,_tmpTitle,_tmpAuthor,_tmpRawDescription,_tmpShortDescription,_tmpFullContent,_tmpImg,_tmpLink,_tmpFeedId,_tmpAccountId,_tmpIsUnread,_tmpIsStarred,_tmpIsReadLater,_tmpUpdateAt)
        val _tmpFeed: Feed?
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_cursorIndexOfFeedId)
        val _tmp_6: Feed? = _collectionFeed.get(_tmpKey_1)
        // A feedId whose entry was not filled by the DAO helper stops the page with error(), even
        // though the article row itself was read in full.
        if (_tmp_6 == null) {
          error("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.")
        } else {
          _tmpFeed = _tmp_6
        }
        _item = ArticleWithFeed(_tmpArticle,_tmpFeed)
        _result.add(_item)
      }
      _result
    } finally {
      // Runs both on success and after any error() above, so the prepared statement never outlives
      // this call.
      _stmt.close()
    }
  }
}
