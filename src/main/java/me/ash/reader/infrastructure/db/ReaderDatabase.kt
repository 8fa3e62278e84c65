package me.ash.reader.infrastructure.db

import androidx.room.RoomDatabase
import me.ash.reader.domain.repository.ArticleDao

/**
 * The app's database: the tables `article` and `feed`. Room's builder makes [ReaderDatabase_Impl].
 */
abstract class ReaderDatabase : RoomDatabase() {
    abstract fun articleDao(): ArticleDao

    companion object {
        const val NAME = "Reader.db"
    }
}
