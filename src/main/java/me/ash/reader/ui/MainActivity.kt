/*
 * Shows the article list from FlowViewModel in a plain ListView. onCreate gets both view models
 * from the app's factory. It then collects FlowViewModel's paged lists on the main thread into a
 * PagingDataPresenter, which the adapter reads, and each presenter event redraws the whole list.
 * onDestroy stops the collection and clears the view models.
 */
package me.ash.reader.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.ash.reader.App
import me.ash.reader.domain.model.article.ArticleWithFeed
import me.ash.reader.ui.page.home.HomeViewModel
import me.ash.reader.ui.page.home.flow.FlowViewModel

/**
 * The one screen: the article list of the current filter state, a row per article with its title
 * and its feed's name. [HomeViewModel] changes the filter state, and the list follows it.
 */
class MainActivity : Activity(), ViewModelStoreOwner {
    /**
     * A plain Activity keeps no view model store, so this one holds them for this instance only.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelProvider = ViewModelProvider(this, (application as App).viewModelFactory)
        viewModelProvider[HomeViewModel::class.java]
        val flowViewModel = viewModelProvider[FlowViewModel::class.java]
        val adapter = ArticleAdapter()
        setContentView(ListView(this).also { it.adapter = adapter })
        scope.launch {
            // collectFrom suspends for the life of one PagingData. collectLatest cancels it when
            // the next one arrives, so the presenter follows only the newest list.
            flowViewModel.pagingDataFlow.collectLatest { adapter.presenter.collectFrom(it) }
        }
    }

    override fun onDestroy() {
        // Stops the collection before the view models, and their viewModelScope, are cleared.
        scope.cancel()
        viewModelStore.clear()
        super.onDestroy()
    }

    private class ArticleAdapter : BaseAdapter() {
        val presenter = object : PagingDataPresenter<ArticleWithFeed>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ArticleWithFeed>) {
                notifyDataSetChanged()
            }
        }

        /**
         * With placeholders on, which is the default, this counts rows not yet loaded, and get
         * returns null for them.
         */
        override fun getCount(): Int = presenter.size

        // Reading an item tells the presenter how far the list has come, so it loads the next page.
        override fun getItem(position: Int): ArticleWithFeed? = presenter[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
            val item = getItem(position)
            // A placeholder row has no item and shows empty text.
            view.requireViewById<TextView>(android.R.id.text1).text = item?.article?.title
            view.requireViewById<TextView>(android.R.id.text2).text = item?.feed?.name
            return view
        }
    }
}
