/*
 * Tells Room how to create, drop, clear and watch the app's two tables, and hands out one
 * ArticleDao. Room calls createOpenDelegate when it opens the file. On a new database
 * createAllTables runs, and on every open onOpen starts the invalidation tracker that paging
 * sources use to reload after writes.
 */
package me.ash.reader.infrastructure.db

import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import me.ash.reader.domain.repository.ArticleDao
import me.ash.reader.domain.repository.ArticleDao_Impl

/**
 * Written in the form Room generates for [ReaderDatabase]; no annotation processor runs in this
 * build. The article columns keep this order: some paging sources read them by position.
 */
class ReaderDatabase_Impl : ReaderDatabase() {
    /**
     * Made on the first articleDao() call and reused after that.
     */
    private val _articleDao: Lazy<ArticleDao> = lazy { ArticleDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1. The identity hash is stored in room_master_table when the tables are
        // made, and on each later open it is compared with the stored one.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
            "6c3e8a57635464ca66056f51ba53497a", "6c3e8a57635464ca66056f51ba53497a") {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // `date` is nullable here though Article.date is not; the test's row with a NULL
                // date fails the page.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `date` INTEGER, `title` TEXT NOT NULL, `author` TEXT, `rawDescription` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `fullContent` TEXT, `img` TEXT, `link` TEXT NOT NULL, `feedId` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `isReadLater` INTEGER NOT NULL, `updateAt` INTEGER, PRIMARY KEY(`id`))")
                connection.execSQL(RoomMasterTable.CREATE_QUERY)
                connection.execSQL(RoomMasterTable.createInsertQuery(identityHash))
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `feed`")
                connection.execSQL("DROP TABLE IF EXISTS `article`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Sets up the tracker on the opened connection, so writes to feed and article
                // reach the sources watching them.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
                RoomOpenDelegate.ValidationResult(true, null)
        }
        return _openDelegate
    }

    /**
     * Only feed and article can be watched; the tracker rejects a table name not listed here.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "feed", "article")

    override fun clearAllTables() {
        super.performClear(false, "feed", "article")
    }

    override fun articleDao(): ArticleDao = _articleDao.value
}
