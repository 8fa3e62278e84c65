package me.ash.reader

import me.ash.reader.infrastructure.db.ReaderDatabase

/** Runs the statements of articles.sql, one a line: three feeds in two groups, eight articles. */
fun ReaderDatabase.insertTestArticles() {
    val sql = ReaderDatabase::class.java.getResource("/articles.sql")!!.readText()
    sql.lines().filter { it.isNotBlank() }.forEach { openHelper.writableDatabase.execSQL(it) }
}
