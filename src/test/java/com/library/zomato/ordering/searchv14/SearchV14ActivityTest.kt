/*
 * Exercises SearchV14Activity, which each test builds with a default InitModel after starting
 * StubServer. The first page loads asynchronously, so tests wait until the search-bar hint starts
 * with Search 4. From there they type a query and tap a result, read the billboard header and its
 * counter, and toggle the mic through the micSearch preference. Other tests call the search view
 * model's handleActionItem with toast, bank offer, video and open-search actions. Started
 * activities are taken from the Robolectric shadow, and some are built in turn to check their
 * content.
 */
package com.library.zomato.ordering.searchv14

import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.home.data.BankOfferData
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.VideoViewerData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The search page opened with its init model loads its first page from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchV14ActivityTest {

    @Test
    fun searchPageLoadsItsFirstPageAndTheSearchBarItAsksFor() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
            .putExtra(SearchV14Activity.INIT_MODEL, SearchV14Activity.InitModel())
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val searchBar = activity.findViewById<VSearchBar>(R.id.search_bar).editText
        // The hint comes from the loaded page, so its prefix shows the first response has been
        // applied. nitro_overlay is expected hidden once it has.
        awaitUntil { searchBar.hint?.startsWith("Search 4") == true }
        assertEquals("Search 4 restaurants", searchBar.hint.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nitro_overlay).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun typedTextListsTheMatchingRestaurantsAndATapOpensOnesPage() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
            .putExtra(SearchV14Activity.INIT_MODEL, SearchV14Activity.InitModel())
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val searchBar = activity.findViewById<VSearchBar>(R.id.search_bar).editText
        awaitUntil { searchBar.hint?.startsWith("Search 4") == true }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)

        // Setting the text starts the query. The single matching row is Saravana Bhavan, and the
        // field still holds the typed text afterwards.
        searchBar.setText("bhavan")
        awaitUntil(stepMs = 20) { list.childCount == 1 }
        assertEquals("Saravana Bhavan", list.getChildAt(0).findViewById<TextView>(R.id.subtitle1).text.toString())
        assertEquals("bhavan", searchBar.text.toString())

        // Tapping the centre of the row's topContainer must start ResMenuCartActivity with res_id
        // 501.
        tapAtCentre(list.getChildAt(0).findViewById(R.id.topContainer))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, opened.component!!.className)
        assertEquals(501, opened.getIntExtra("res_id", 0))
    }

    @Test
    fun billboardOfTheAnswerShowsAboveTheResultsAndItsCounterCountsUp() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
            .putExtra(SearchV14Activity.INIT_MODEL, SearchV14Activity.InitModel())
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.billboard_title)
        awaitUntil { !title.text.isNullOrEmpty() }
        // After the title is filled, the main looper's clock moves two seconds ahead. Any delayed
        // work posted within that time has run before the header is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("Biryani week", title.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.billboard_layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.billboard_text_container).visibility)
        // The page was resumed, so the counter counted up to its value at once.
        val counter = activity.findViewById<com.library.zomato.ordering.searchv14.view.HeaderCounterView>(R.id.header_counter_view)
        // The counter shows its final value, 1280, in counterView.
        assertEquals("1280", counter.counterView.text.toString())
    }

    @Test
    fun micShowsOnlyWithTheMicSearchSettingAndStartsAVoiceSearch() {
        StubServer.start()
        // A fresh activity is opened each time, so the mic reflects micSearch as it stands when
        // the page loads. The mic is the one ImageView among the search bar's direct children, and
        // single() fails if there is none or more than one.
        fun openPage(): Pair<SearchV14Activity, ImageView> {
            val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
                .putExtra(SearchV14Activity.INIT_MODEL, SearchV14Activity.InitModel())
            val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
            val bar = activity.findViewById<VSearchBar>(R.id.search_bar)
            awaitUntil { bar.editText.hint?.startsWith("Search 4") == true }
            return activity to (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageView>().single()
        }
        BasePreferencesManager.putString("micSearch", "")
        // An empty micSearch value leaves the mic GONE.
        assertEquals(View.GONE, openPage().second.visibility)

        BasePreferencesManager.putString("micSearch", "on")
        val (activity, mic) = openPage()
        assertEquals(View.VISIBLE, mic.visibility)
        mic.performClick()
        // The click starts an activity for result whose action is ACTION_RECOGNIZE_SPEECH.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // micSearch is set back to the empty value the first page was opened with.
        BasePreferencesManager.putString("micSearch", "")
    }

    @Test
    fun actionsThePageIsAskedToRunGoThroughItsSnippetInteractions() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
            .putExtra(SearchV14Activity.INIT_MODEL, SearchV14Activity.InitModel())
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        // The fragment is found by its tag to reach the view model whose handleActionItem every
        // action below goes through.
        val viewModel = (activity.supportFragmentManager.findFragmentByTag("SearchV14Fragment") as SearchV14Fragment).getSearchViewModel()

        // A toast without a message shows its title; a blank one shows nothing.
        viewModel.handleActionItem(ActionItemData("show_toast", ToastActionData(title = TextData("Added to favourites"))))
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        viewModel.handleActionItem(ActionItemData("show_toast", ToastActionData(message = " ")))
        // A message of a single space counts as blank, so the count stays at 1: only the titled
        // toast was shown.
        assertEquals(1, ShadowToast.shownToastCount())

        // A bank offer opens its promo details under the coupon details title when it has no header.
        viewModel.handleActionItem(ActionItemData("bank_offer", BankOfferData(code = "BANK50")))
        // Idling runs the fragment transaction, so PromoDetailsFragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.findFragmentByTag("PromoDetailsFragment") as PromoDetailsFragment
        // The BankOfferData carries only a code and no header, so the title falls back to Coupon
        // details.
        assertEquals("Coupon details", details.requireView().findViewById<TextView>(R.id.title).text.toString())

        // A video action opens the full-screen player on its video.
        viewModel.handleActionItem(ActionItemData("open_video", VideoViewerData(NetworkVideoData(url = "videos/v3.mp4"))))
        // The started intent is built into a real player activity. That player shows the video URL
        // as the TextView inside its content view.
        val player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("videos/v3.mp4", (player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun anOpenSearchActionOpensTheSuggestionsScreenWithTheSuggestionsOfItsText() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
            .putExtra(SearchV14Activity.INIT_MODEL, SearchV14Activity.InitModel())
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val viewModel = (activity.supportFragmentManager.findFragmentByTag("SearchV14Fragment") as SearchV14Fragment).getSearchViewModel()

        viewModel.handleActionItem(ActionItemData("open_search", OpenSearchClickActionData("KARIM")))
        val started = shadowOf(activity).nextStartedActivity
        // The action's text KARIM reaches AutoSuggestionV14Activity as its KEY_SEARCH_KEYWORD
        // extra.
        assertEquals("KARIM", started.getStringExtra(AutoSuggestionV14Activity.KEY_SEARCH_KEYWORD))
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, started).setup().get()
        val page = suggestions.supportFragmentManager.findFragmentByTag("AutoSuggestionV14Fragment") as AutoSuggestionV14Fragment
        // The suggestions list is the root of the fragment's view binding.
        val list = page.viewBinding!!.root as androidx.recyclerview.widget.RecyclerView
        awaitUntil(stepMs = 20) { list.childCount > 0 }
        // Exactly one row comes back for KARIM, and it is Karim's.
        assertEquals(listOf("Karim's"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.subtitle1).text.toString() })

        // Clear (a recent-searches row's button) forgets the rows the page lists.
        val holder = com.zomato.android.zcommons.search.viewholders.SearchViewHolder(View(suggestions), page)
        // This builds a SearchViewHolder on a bare View, with the page as its listener. Clicking
        // it through ViewClickListener with selector 16 runs the clear action on the page.
        com.library.zomato.ordering.searchv14.filterv14.ViewClickListener(holder, 16).onClick(holder.itemView)
        awaitUntil(stepMs = 20) { list.childCount == 0 }
        // The adapter must hold zero items, not just have zero attached views.
        assertEquals(0, page.adapter!!.itemCount)
    }
}
