package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import java.util.concurrent.atomic.AtomicBoolean

/** The search suggestions screen (its page is [AutoSuggestionV14Fragment]); [aeroBarShown] tells whether its aero bar shows now. */
class AutoSuggestionV14Activity : AppCompatActivity() {
    val aeroBarShown: AtomicBoolean? = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, AutoSuggestionV14Fragment(), "AutoSuggestionV14Fragment").commit()
        }
    }

    companion object {
        const val KEY_SEARCH_KEYWORD = "search_keyword"
        const val KEY_HINT = "hint"
        const val KEY_SOURCE = "source"
        const val KEY_STATE_PROVIDER_DATA = "state_provider_data"

        /** Opens the screen with [searchKeyword] typed in, the search bar's [hint], where it opened from and its starting state. */
        @JvmStatic
        fun start(context: Context, searchKeyword: String?, hint: String?, source: String?, stateProviderData: AutoSuggestionStateProviderData?) {
            context.startActivity(
                Intent(context, AutoSuggestionV14Activity::class.java)
                    .putExtra(KEY_SEARCH_KEYWORD, searchKeyword)
                    .putExtra(KEY_HINT, hint)
                    .putExtra(KEY_SOURCE, source)
                    .putExtra(KEY_STATE_PROVIDER_DATA, stateProviderData)
            )
        }
    }
}
