package com.zomato.android.zcommons.referralScratchCard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/** The rewards page of one programme ([pageType]): its scratch cards, in [ReferralScratchCardFragment]. */
class ReferralScratchCardActivity : AppCompatActivity() {

    /** The rewards programme a page lists. */
    enum class PageType {
        LOYALTY_REWARDS,
        ZPL_REWARDS,
        ZPAY_REWARDS,
        RESTAURANT_REWARDS,
        NU_REWARDS,
        TRIVIA,
        GENERIC_REWARDS,
    }

    companion object {
        const val KEY_PAGE_TYPE = "page_type"
        const val KEY_QUERY_PARAMS = "query_params"

        /** Opens the rewards of [pageType]; [queryParams] (e.g. a deep link's) go to the page's request. */
        @JvmStatic
        fun newIntent(context: Context, pageType: PageType, queryParams: Map<String, String?>?): Intent =
            Intent(context, ReferralScratchCardActivity::class.java)
                .putExtra(KEY_PAGE_TYPE, pageType)
                .putExtra(KEY_QUERY_PARAMS, queryParams?.let { HashMap(it) as Serializable })
    }

    val pageType: PageType
        get() = intent.getSerializableExtra(KEY_PAGE_TYPE) as? PageType ?: PageType.GENERIC_REWARDS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, ReferralScratchCardFragment()).commit()
        }
    }
}
