/*
 * Subclasses supply the data provider and the page's identifiers. onCreate builds a view model
 * over a repository of that provider, binds the title, list and message views, and registers both
 * observers before it starts the load.
 */
package com.application.zomato.activities.recentRestaurants

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.beenThere.adapter.RestaurantAdapter

/**
 * A page listing restaurants from the subclass's data provider, under the provider's title.
 */
abstract class RestaurantListActivity : AppCompatActivity() {

    abstract fun getDataProvider(): RestaurantListRepository.RestaurantListDataProvider

    /** Sent to the restaurant page as the trigger of the visit. */
    abstract fun getTriggerIdentifier(): String

    abstract fun getSourcePage(): String

    lateinit var viewModel: RestaurantListViewModel

    /** Ties restaurant taps to this page. */
    class RestaurantClickListener(val activity: RestaurantListActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restaurant_list)
        val dataProvider = getDataProvider()
        /**
         * The initializer runs only when no RestaurantListViewModel is kept for this activity.
         * After a configuration change, the old view model and its first provider stay, and the
         * newly fetched dataProvider goes unused.
         */
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { RestaurantListViewModel(RestaurantListRepository(dataProvider)) }
        })[RestaurantListViewModel::class.java]
        /**
         * This is set on every create, so the listener refers to the current activity and not to a
         * destroyed one.
         */
        viewModel.listener = RestaurantClickListener(this)

        findViewById<TextView>(R.id.restaurant_list_title).text = viewModel.title
        val message = findViewById<TextView>(R.id.restaurant_list_message)
        val adapter = RestaurantAdapter(SimilarRestaurantTapListener(viewModel))
        findViewById<RecyclerView>(R.id.restaurant_list_rv).apply {
            layoutManager = LinearLayoutManager(this@RestaurantListActivity)
            this.adapter = adapter
        }
        /**
         * A loaded list hides the message, and a failure shows its text. Both observers are
         * lifecycle-bound, so they receive values once the page starts.
         */
        viewModel.restaurantsLiveData.observe(this) {
            adapter.setRestaurants(it)
            message.visibility = View.GONE
        }
        viewModel.errorLiveData.observe(this) {
            message.text = it
            message.visibility = View.VISIBLE
        }
        /**
         * This runs on every create, so a recreated page loads again even when its view model was
         * kept.
         */
        viewModel.loadRestaurants()
    }
}
