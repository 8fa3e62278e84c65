/*
 * Robolectric tests that seed a Room database with test articles, start MainActivity and read its
 * list back as "title | feed" strings to compare with expected subsets. Each row string comes from
 * the adapter's text1 and text2 views. The tests then poll the main looper until the rows match or
 * a deadline passes. The filter tests look up HomeViewModel through the activity's ViewModel store
 * and the app's factory, then change or read its filter state.
 */
package me.ash.reader.ui

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import me.ash.reader.App
import me.ash.reader.domain.data.Filter
import me.ash.reader.domain.data.FilterState
import me.ash.reader.infrastructure.db.ReaderDatabase
import me.ash.reader.infrastructure.preference.SettingsProvider
import me.ash.reader.insertTestArticles
import me.ash.reader.ui.page.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun insertArticles() {
        // The database is opened by ReaderDatabase.NAME, seeded, then closed before the activity
        // is built, so the test does not hold this connection while the activity runs.
        val db = Room.databaseBuilder(app, ReaderDatabase::class.java, ReaderDatabase.NAME).build()
        db.insertTestArticles()
        db.close()
    }

    /**
     * setup() drives the activity through create, start and resume before get() returns it.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun rows(activity: MainActivity): List<String> {
        // Expects the content view's first child to be a ListView; any other view fails the cast
        // with ClassCastException.
        val list = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        return (0 until list.adapter.count).map { position ->
            val row = list.adapter.getView(position, null, list)
            // For example, a row reads "Kotlin 2.2 released | Tech Daily".
            row.requireViewById<TextView>(android.R.id.text1).text.toString() + " | " +
                row.requireViewById<TextView>(android.R.id.text2).text
        }
    }

    /** The screen's rows once they are [expected], or as they are after ten seconds. */
    private fun rowsWhenShown(activity: MainActivity, expected: List<String>): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (rows(activity) != expected && System.currentTimeMillis() < end) {
            // Idling runs work posted to the main thread, and the short sleep gives work on other
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After the deadline, the current rows are returned rather than an error, so the assertion
        // reports what was actually shown.
        return rows(activity)
    }

    private fun homeViewModel(activity: MainActivity) =
        ViewModelProvider(activity, app.viewModelFactory)[HomeViewModel::class.java]

    @Test
    fun startShowsTheArticleListNewestFirst() {
        val activity = start()
        val rows = rowsWhenShown(activity, rows(1, 2, 3, 4, 5, 6, 7, 8))
        // Printing the rows leaves the screen's contents in the test output.
        rows.forEach(::println)
        assertEquals(rows(1, 2, 3, 4, 5, 6, 7, 8), rows)
    }

    @Test
    fun theListFollowsTheFilterStateThatHomeViewModelChanges() {
        val activity = start()
        val home = homeViewModel(activity)
        // Neighbouring cases show other rows, so each waits for its own list.
        val cases = listOf(
            FilterState(feedId = "f2", filter = Filter.Starred, searchContent = "mars") to rows(2),
            FilterState(feedId = "f2", filter = Filter.Unread, searchContent = "kotlin") to rows(2, 8),
            // A feed comes before its group.
            FilterState(groupId = "g2", feedId = "f2", searchContent = "kotlin") to rows(2, 6, 8),
            FilterState(groupId = "g1", filter = Filter.Starred, searchContent = "kotlin") to
                rows(2, 6),
            FilterState(groupId = "g1", filter = Filter.Unread, searchContent = "kotlin") to
                rows(1, 2, 8),
            FilterState(groupId = "g1", searchContent = "kotlin") to rows(1, 2, 6, 8),
            FilterState(filter = Filter.Starred, searchContent = "kotlin") to rows(2, 3, 6),
            FilterState(filter = Filter.Unread, searchContent = "kotlin") to rows(1, 2, 8),
            FilterState(searchContent = "kotlin") to rows(1, 2, 3, 6, 8),
            FilterState(groupId = "g2", feedId = "f2", filter = Filter.Starred) to rows(2, 6),
            FilterState(groupId = "g2", feedId = "f2", filter = Filter.Unread) to rows(2, 7, 8),
            FilterState(groupId = "g2", feedId = "f2") to rows(2, 6, 7, 8),
            FilterState(groupId = "g1", filter = Filter.Starred) to rows(2, 6),
            FilterState(groupId = "g1", filter = Filter.Unread) to rows(1, 2, 7, 8),
            FilterState(groupId = "g1") to rows(1, 2, 4, 6, 7, 8),
            FilterState(filter = Filter.Starred) to rows(2, 3, 6),
            FilterState(filter = Filter.Unread) to rows(1, 2, 5, 7, 8),
            FilterState() to rows(1, 2, 3, 4, 5, 6, 7, 8),
        )
        // The cases run in order on one activity, so each case starts from the previous case's
        // list.
        for ((filterState, expected) in cases) {
            home.changeFilter(filterState)
            // The FilterState's string is the assertion message, so a failure names the case that
            // broke.
            assertEquals(filterState.toString(), expected, rowsWhenShown(activity, expected))
        }
    }

    @Test
    fun theFilterStateStartsAtTheStoredInitialFilter() {
        // commit() writes the preference synchronously, so it is stored before start() builds the
        // activity.
        app.getSharedPreferences(SettingsProvider.NAME, Context.MODE_PRIVATE).edit()
            .putString(SettingsProvider.INITIAL_FILTER, Filter.Starred.name).commit()
        val activity = start()
        // Only filter is set in the expected state, so groupId, feedId and searchContent must
        // still be at their defaults.
        assertEquals(FilterState(filter = Filter.Starred), homeViewModel(activity).filterStateFlow.value)
        assertEquals(rows(2, 3, 6), rowsWhenShown(activity, rows(2, 3, 6)))
    }

    @Test
    fun theViewModelFactoryRefusesAnUnknownClass() {
        assertThrows(IllegalArgumentException::class.java) {
            // UnknownViewModel is declared only in this test, and the factory must reject it with
            // IllegalArgumentException.
            app.viewModelFactory.create(UnknownViewModel::class.java)
        }
    }

    class UnknownViewModel : ViewModel()

    private companion object {
        /**
         * The list index is the article number minus one, and the order is the newest-first order
         * that the start test expects.
         */
        val ROWS = listOf(
            "Kotlin 2.2 released | Tech Daily",
            "Mars rover finds water | Science Weekly",
            "Museum reopens | Art News",
            "Android paging tips | Tech Daily",
            "Painting the sea | Art News",
            "Kotlin in science | Science Weekly",
            "Weather report | Science Weekly",
            "Kotlin weather | Science Weekly",
        )

        /** The rows of the test articles a1, a2 ... by number. */
        fun rows(vararg numbers: Int) = numbers.map { ROWS[it - 1] }
    }
}
