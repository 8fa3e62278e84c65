/*
 * Turns one page of article rows into ArticleWithFeed values, each combining an Article with the
 * Feed named by its feedId. The base LimitOffsetPagingSource supplies the paged query and calls
 * convertRows per page. convertRows scans one statement twice. The first scan collects distinct
 * feed ids, and the DAO loads them together into a shared map. The second scan builds the articles
 * and looks up each feed in that map. Because the fifteen columns are read by fixed position, the
 * query must keep its select order.
 */
package me.ash.reader.domain.repository

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import me.ash.reader.domain.model.article.Article
import me.ash.reader.domain.model.article.ArticleWithFeed
import me.ash.reader.domain.model.feed.Feed
import java.util.Date

/**
 * Paging source that pairs article rows with their feeds. The base class receives the query,
 * database and tables, watches those tables for changes and calls convertRows for each page.
 * _articleDao provides the database handle, the date converter and the batch feed loader.
 */
class ArticleWithFeedByGroupIdWhenIsUnreadPagingSource(
  query: RoomRawQuery,
  private val _articleDao: ArticleDao_Impl,
  database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<ArticleWithFeed>(query, database, *tables) {
  /**
   * Reads one LIMIT/OFFSET page, read-only and inside a transaction, in query order.
   */
  override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<ArticleWithFeed> {
    // Both scans share this read-only transaction, so the rows read in the second scan are the
    // ones whose feed ids the first scan collected.
    return performSuspending(_articleDao.__db,
        true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
      // Binding has to happen before the first step().
      limitOffsetQuery.getBindingFunction().invoke(_stmt)
      try {
        // Positions run from id at 0 to updateAt at 14 and are not checked against column names. A
        // query that selects columns in another order would silently fill the wrong Article
        // fields.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfDate: Int = 1
        val _columnIndexOfTitle: Int = 2
        val _columnIndexOfAuthor: Int = 3
        val _columnIndexOfRawDescription: Int = 4
        val _columnIndexOfShortDescription: Int = 5
        val _columnIndexOfFullContent: Int = 6
        val _columnIndexOfImg: Int = 7
        val _columnIndexOfLink: Int = 8
        val _columnIndexOfFeedId: Int = 9
        val _columnIndexOfAccountId: Int = 10
        val _columnIndexOfIsUnread: Int = 11
        val _columnIndexOfIsStarred: Int = 12
        val _columnIndexOfIsReadLater: Int = 13
        val _columnIndexOfUpdateAt: Int = 14
        // First pass collects the feed ids so the related feeds can be loaded in one batch.
        val _collectionFeed: ArrayMap<String, Feed?> = ArrayMap<String, Feed?>()
        // First scan keeps feedId only. Rows from feeds p, p, q, p leave the two keys p and q,
        // each mapped to null.
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfFeedId)
          _collectionFeed.put(_key, null)
        }
        // Rewinds so the second scan begins again at the page's first row.
        _stmt.reset()
        // The second scan takes feeds only from this map, so this call must give each collected
        // key a Feed. A key still mapped to null makes its row throw.
        _articleDao.__fetchRelationshipfeedAsmeAshReaderDomainModelFeedFeed(_connection,
            _collectionFeed)
        val _result: MutableList<ArticleWithFeed> = mutableListOf()
        // Second scan builds one ArticleWithFeed per row, in row order.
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
          val _tmp_1: Date? = _articleDao.__dateConverters.toDate(_tmp)
          // date must not be null. A NULL column, or a null from the converter, throws and
          // abandons the page.
          if (_tmp_1 == null) {
            throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          // author, fullContent, img and updateAt are nullable. Each checks isNull before reading,
          // so a NULL column gives null.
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
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId).toInt()
          val _tmpIsUnread: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
          // Nonzero integers count as true. For example, 3 gives true and 0 gives false.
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
          // updateAt is allowed to stay null, unlike date.
          _tmpUpdateAt = _articleDao.__dateConverters.toDate(_tmp_5)
          // Arguments follow the positional order of Article's constructor.
          val _tmpArticle: Article = Article(_tmpId,_tmpDate,_tmpTitle,_tmpAuthor,_tmpRawDescription,_tmpShortDescription,_tmpFullContent,_tmpImg,_tmpLink,_tmpFeedId,_tmpAccountId,_tmpIsUnread,_tmpIsStarred,_tmpIsReadLater,_tmpUpdateAt)
          val _tmpFeed: Feed?
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfFeedId)
          // The row's feedId picks the feed loaded before this scan.
          _tmpFeed = _collectionFeed.get(_key_1)
          // One unloaded feed fails the whole page instead of dropping the row.
          if (_tmpFeed == null) {
            throw IllegalStateException("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.")
          }
          _item = ArticleWithFeed(_tmpArticle,_tmpFeed)
          _result.add(_item)
        }
        // This is the value returned through performSuspending. An empty page gives an empty list.
        _result
      } finally {
        // Closes the statement both on success and after any exception.
        _stmt.close()
      }
    }
  }
}
