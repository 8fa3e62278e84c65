/*
 * Checks every ArticleDao query against the seeded test database. It tests which articles each
 * query lists and in what order, and that each row carries its feed and every article field. It
 * also tests how a null date or a missing feed fails a page, how pages follow each other, and that
 * a page loads while another thread writes. Each test gets a fresh in-memory database, seeded in
 * setUp and closed in tearDown. Pages load directly through PagingSource.load, without a Pager.
 */
package me.ash.reader.domain.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import me.ash.reader.domain.model.article.Article
import me.ash.reader.domain.model.article.ArticleWithFeed
import me.ash.reader.domain.model.feed.Feed
import me.ash.reader.infrastructure.db.ReaderDatabase
import me.ash.reader.insertTestArticles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * Robolectric supplies the Android Context and SQLite that Room needs on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleDaoTest {
    private lateinit var db: ReaderDatabase
    private lateinit var dao: ArticleDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            ReaderDatabase::class.java).build()
        dao = db.articleDao()
        db.insertTestArticles()
    }

    @After
    fun tearDown() = db.close()

    private fun load(source: PagingSource<Int, ArticleWithFeed>, params: LoadParams<Int>) =
        runBlocking { source.load(params) }

    /**
     * Key null starts at the first row. A load size of 100 is more than the eight seeded articles,
     * so one page holds a whole list.
     */
    private fun loadAll(source: PagingSource<Int, ArticleWithFeed>) =
        load(source, LoadParams.Refresh(null, 100, false))

    @Test
    fun eachSourceListsItsArticlesNewestFirstWithTheirFeeds() {
        for ((name, expectedIds, source) in CASES) {
            val items = (loadAll(source(dao)) as LoadResult.Page).data
            assertEquals(name, expectedIds, items.map { it.article.id })
            items.forEach { assertEquals(name, FEEDS[it.article.feedId], it.feed) }
            // a2 is in every expected list, so it checks in every case that the nullable columns
            // author, fullContent, img and updateAt come back as null.
            assertEquals(name, A2, items.single { it.article.id == "a2" }.article)
            // a1 is missing from some lists, such as starred, so it is checked only where it
            // appears.
            items.singleOrNull { it.article.id == "a1" }?.let { assertEquals(name, A1, it.article) }
        }
    }

    @Test
    fun aNullDateFailsThePageOfEverySource() {
        // The row is unread, starred, titled Kotlin and in f2 of group g1, so every case's query
        // lists it.
        db.openHelper.writableDatabase.execSQL("INSERT INTO article VALUES ('x', NULL, 'Kotlin', " +
            "NULL, '', '', NULL, NULL, '', 'f2', 1, 1, 1, 0, NULL)")
        for ((name, _, source) in CASES) {
            val error = loadAll(source(dao)) as LoadResult.Error
            assertEquals(name, "Expected NON-NULL 'java.util.Date', but it was NULL.",
                error.throwable.message)
        }
    }

    @Test
    fun anArticleWhoseFeedIsMissingFailsThePage() {
        db.openHelper.writableDatabase.execSQL("DELETE FROM feed WHERE id = 'f2'")
        // Every case lists a2 of feed f2, but a group reaches its articles through its feeds.
        for ((name, _, source) in CASES.filter { "Group" !in it.name }) {
            val error = loadAll(source(dao)) as LoadResult.Error
            assertTrue(name, error.throwable.message!!.startsWith("Relationship item 'feed'"))
        }
    }

    @Test
    fun aPageStopsAtItsLimitAndTheNextPageContinues() {
        val source = dao.queryArticleWithFeedWhenIsAll()
        // The first page holds the three newest articles, and its next key continues after them.
        val first = load(source, LoadParams.Refresh(null, 3, false)) as LoadResult.Page
        assertEquals(listOf("a1", "a2", "a3"), first.data.map { it.article.id })
        val next = load(source, LoadParams.Append(first.nextKey!!, 3, false)) as LoadResult.Page
        assertEquals(listOf("a4", "a5", "a6"), next.data.map { it.article.id })
        val last = load(source, LoadParams.Append(next.nextKey!!, 3, false)) as LoadResult.Page
        assertEquals(listOf("a7", "a8"), last.data.map { it.article.id })
        // A short last page ends the list with no next key.
        assertNull(last.nextKey)
    }

    @Test
    fun aSyncWritingWhileAPageLoadsDoesNotFailIt() {
        val syncing = AtomicBoolean(true)
        val sync = thread {
            while (syncing.get()) {
                // Date 2000 is newer than every seeded article. While present, 'x' heads every
                // list, since it is unread, starred, about Kotlin and in f2, and it pushes the
                // rest down by one.
                db.openHelper.writableDatabase.execSQL("INSERT INTO article VALUES ('x', 2000, " +
                    "'Kotlin sync', NULL, '', '', NULL, NULL, '', 'f2', 1, 1, 1, 0, NULL)")
                db.openHelper.writableDatabase.execSQL("DELETE FROM article WHERE id = 'x'")
            }
        }
        try {
            for ((name, expectedIds, source) in CASES) repeat(50) {
                // An append past the last article reads no row, or the one pushed there by 'x'.
                val pagingSource = source(dao)
                load(pagingSource, LoadParams.Refresh(null, 1, false))
                // The key is the list's length, an offset past its last article: 8 for all, 3 for
                // starred.
                val result = load(pagingSource, LoadParams.Append(expectedIds.size, 3, false))
                assertFalse("$name: $result", result is LoadResult.Error)
            }
        } finally {
            // Stops and joins the writer even after a failed assertion, so it never writes to a
            // database that tearDown has closed.
            syncing.set(false)
            sync.join()
        }
    }

    private data class Case(
        val name: String,
        val expectedIds: List<String>,
        val source: (ArticleDao) -> PagingSource<Int, ArticleWithFeed>,
    )

    private companion object {
        /**
         * Keyed by id, so a row's feed is looked up by its feedId.
         */
        val FEEDS = listOf(Feed("f1", "Tech Daily", "g1"), Feed("f2", "Science Weekly", "g1"),
            Feed("f3", "Art News", "g2")).associateBy { it.id }
        val A1 = Article("a1", Date(1000), "Kotlin 2.2 released", "Ann", "<p>raw</p>",
            "compiler news", "full text", "a1.png", "https://example.org/a1", "f1", 1, true, false,
            true, Date(1100))
        /**
         * Its title lacks kotlin; only its shortDescription makes it match a search.
         */
        val A2 = Article("a2", Date(900), "Mars rover finds water", null, "", "kotlin on mars",
            null, null, "https://example.org/a2", "f2", 3, true, true, false, null)

        /**
         * ids(1, 2) gives a1, a2.
         */
        fun ids(vararg numbers: Int) = numbers.map { "a$it" }

        /**
         * The missing-feed test filters by these names: a name holding Group marks a group case.
         */
        val CASES = listOf(
            Case("all", ids(1, 2, 3, 4, 5, 6, 7, 8)) { it.queryArticleWithFeedWhenIsAll() },
            Case("unread", ids(1, 2, 5, 7, 8)) { it.queryArticleWithFeedWhenIsUnread() },
            Case("starred", ids(2, 3, 6)) { it.queryArticleWithFeedWhenIsStarred() },
            Case("Group all", ids(1, 2, 4, 6, 7, 8)) { it.queryArticleWithFeedByGroupIdWhenIsAll("g1") },
            Case("Group unread", ids(1, 2, 7, 8)) {
                it.queryArticleWithFeedByGroupIdWhenIsUnread("g1")
            },
            Case("Group starred", ids(2, 6)) { it.queryArticleWithFeedByGroupIdWhenIsStarred("g1") },
            Case("feed unread", ids(2, 7, 8)) { it.queryArticleWithFeedByFeedIdWhenIsUnread("f2") },
            Case("search all", ids(1, 2, 3, 6, 8)) { it.searchArticleWhenAll("kotlin") },
            Case("search unread", ids(1, 2, 8)) { it.searchArticleWhenIsUnread("kotlin") },
            Case("search starred", ids(2, 3, 6)) { it.searchArticleWhenIsStarred("kotlin") },
            Case("Group search all", ids(1, 2, 6, 8)) {
                it.searchArticleByGroupIdWhenAll("g1", "kotlin")
            },
            Case("Group search unread", ids(1, 2, 8)) {
                it.searchArticleByGroupIdWhenIsUnread("g1", "kotlin")
            },
            Case("Group search starred", ids(2, 6)) {
                it.searchArticleByGroupIdWhenIsStarred("g1", "kotlin")
            },
            Case("feed search all", ids(2, 6, 8)) { it.searchArticleByFeedIdWhenAll("f2", "kotlin") },
            Case("feed search unread", ids(2, 8)) {
                it.searchArticleByFeedIdWhenIsUnread("f2", "kotlin")
            },
            Case("feed search starred", ids(2, 6)) {
                it.searchArticleByFeedIdWhenIsStarred("f2", "kotlin")
            },
        )
    }
}
