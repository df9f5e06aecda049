/*
 * Builds the feedback screen from a GoldFeedbackConfig passed in the intent and binds it to a
 * GoldRatingViewModel. User input (rating, reason, message) goes to the view model. Its LiveData
 * drives the screen back: the rating, whether reasons show, the page's texts and reason buttons,
 * and the submit outcome. A missing config closes the screen before any view model exists. A
 * successful submit returns RESULT_OK.
 */
package com.application.zomato.red.nitro.goldRating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.network.Resource

/**
 * Rates a gold visit, or gives feedback on a gold specials cart (see [GoldFeedbackConfig]): a
 * rating when the config shows one, then a reason and a message; the screen closes once the
 * feedback is posted.
 */
class GoldRatingActivity : BaseAppCompactActivity() {

    /**
     * Set only after the config check passes, so nothing reads it when the screen finishes early.
     */
    private lateinit var viewModel: GoldRatingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_rating)
        // Anything other than a GoldFeedbackConfig under this key counts as missing.
        val config = intent.getSerializableExtra(KEY_CONFIG) as? GoldFeedbackConfig
        if (config == null) {
            finish()
            return
        }
        // The factory passes the config into the view model, which keeps it across configuration
        // changes.
        viewModel = ViewModelProvider(this, GoldRatingViewModel.Factory(config))[GoldRatingViewModel::class.java]

        val titleView = findViewById<TextView>(R.id.gold_rating_title)
        val subtitleView = findViewById<TextView>(R.id.gold_rating_subtitle)
        val ratingBar = findViewById<RatingBar>(R.id.gold_rating_bar)
        val reasonsGroup = findViewById<RadioGroup>(R.id.gold_rating_reasons)
        val messageInput = findViewById<EditText>(R.id.gold_rating_message)
        val errorView = findViewById<TextView>(R.id.gold_rating_error)

        ratingBar.visibility = if (config.showRatingView) View.VISIBLE else View.GONE
        // The observer below also sets the rating, which fires this listener again; only user
        // changes reach the view model, so that echo does not loop.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) viewModel.onRatingSelected(rating.toInt(), config)
            // A picked rating answers the "select a rating" message.
            if (rating > 0 && errorView.text.toString() == getString(R.string.gold_rating_select_rating)) errorView.visibility = View.GONE
        }
        // A cleared group reports View.NO_ID, which becomes null, so no reason is posted. Any
        // other id is the id of a reason button.
        reasonsGroup.setOnCheckedChangeListener { _, checkedId -> viewModel.selectedReasonId = checkedId.takeIf { it != View.NO_ID } }
        findViewById<View>(R.id.gold_rating_submit).setOnClickListener { viewModel.submit(messageInput.text.toString().trim()) }

        // A null rating shows as zero stars.
        viewModel.rating.observe(this) { ratingBar.rating = (it ?: 0).toFloat() }
        viewModel.showReasons.observe(this) { reasonsGroup.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.pageData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    titleView.text = resource.data?.title
                    subtitleView.text = resource.data?.subtitle
                    // Clears old buttons first, so that a second successful load does not list its
                    // reasons twice.
                    reasonsGroup.removeAllViews()
                    resource.data?.reasons.orEmpty().forEach { reason ->
                        reasonsGroup.addView(RadioButton(this).apply { id = reason.id; text = reason.text })
                    }
                }
                // A null message falls back to the generic try-again text in showError.
                Resource.Status.ERROR -> showError(errorView, resource.message)
                else -> Unit
            }
        }
        viewModel.submitResult.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    resource.data?.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                // ERROR_NO_RATING gets the select-a-rating text, which the rating listener hides
                // once a rating above zero is picked. Other errors show the server's message or
                // the fallback.
                Resource.Status.ERROR -> showError(errorView,
                    if (resource.errorCode == GoldRatingViewModel.ERROR_NO_RATING) getString(R.string.gold_rating_select_rating) else resource.message)
                else -> Unit
            }
        }
        // After recreation, the kept view model already holds page data, including a loading
        // value, so no second fetch starts.
        if (savedInstanceState == null || viewModel.pageData.value == null) viewModel.fetchPageDetails()
    }

    /**
     * Used for both load and submit errors. One error view shows the latest message.
     */
    private fun showError(errorView: TextView, message: String?) {
        errorView.text = message ?: getString(R.string.error_try_again)
        errorView.visibility = View.VISIBLE
    }

    /**
     * Only getRatingIntent writes this key, and onCreate reads it.
     */
    companion object {
        private const val KEY_CONFIG = "gold_feedback_config"

        @JvmStatic
        fun getRatingIntent(context: Context, config: GoldFeedbackConfig): Intent =
            Intent(context, GoldRatingActivity::class.java).putExtra(KEY_CONFIG, config)
    }
}
