/*
 * Switches a FrameLayout between a loading state and a content state made of an image, a title, a
 * subtitle and a retry button. Every content state goes through bind, which shows the view, hides
 * the loader and sets each part. showLoading instead hides the content group, leaving the old
 * texts in place. setNoContentViewData reads only the image, title, subtitle, button text and
 * button flag of its data.
 */
package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R

/**
 * The state a screen shows instead of its content: a loader, an error with a retry button, or an
 * empty message. setNoContentViewType picks the state: 0 no connection, 1 a failed load (both with retry), others empty.
 */
class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val loader: ProgressBar
    private val contentGroup: View
    private val image: ImageView
    private val title: TextView
    private val subtitle: TextView
    private val retryButton: Button

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view before
     * the lookups.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_no_content_view, this, true)
        loader = findViewById(R.id.ncv_loader)
        contentGroup = findViewById(R.id.ncv_content)
        image = findViewById(R.id.ncv_image)
        title = findViewById(R.id.ncv_title)
        subtitle = findViewById(R.id.ncv_subtitle)
        retryButton = findViewById(R.id.ncv_button)
    }

    /**
     * Shows the whole view too, since the view may have been hidden.
     */
    fun showLoading() {
        visibility = View.VISIBLE
        loader.visibility = View.VISIBLE
        contentGroup.visibility = View.GONE
    }

    fun showLoader() = showLoading()

    /** The generic error with its retry button; context only serves the texts. */
    fun setErrorState(context: Context?) {
        val res = (context ?: getContext()).resources
        bind(NoContentViewConstants.DEFAULT_ERROR_IMAGE, res.getString(R.string.ncv_error_title), res.getString(R.string.ncv_error_subtitle), true)
    }

    /**
     * For example, type 1 shows the error image, the error title, no subtitle and the retry
     * button. Type 0 shows the same plus the error subtitle. Type 2 or any other value shows the
     * empty image and title with no button.
     */
    fun setNoContentViewType(type: Int) {
        if (type == 0) return setErrorState(context)
        if (type == 1) return bind(NoContentViewConstants.DEFAULT_ERROR_IMAGE, context.getString(R.string.ncv_error_title), null, true)
        bind(NoContentViewConstants.DEFAULT_IMAGE, context.getString(R.string.ncv_empty_title), null, false)
    }

    fun setNoContentViewData(data: NoContentViewData) {
        // Image 0 means none was given, so the default empty image is used. A null button text
        // keeps the current label, and visibility comes from isShowButton.
        bind(if (data.image != 0) data.image else NoContentViewConstants.DEFAULT_IMAGE, data.title, data.subtitle, data.isShowButton)
        data.buttonText?.let { retryButton.text = it }
    }

    fun setTitle(titleText: String?) {
        title.text = titleText
    }

    fun setMessage(message: String?) {
        subtitle.text = message
        subtitle.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnRefreshClickListener(listener: View.OnClickListener?) {
        retryButton.setOnClickListener(listener)
    }

    /**
     * The subtitle hides itself when null or empty, so a state without one leaves no blank line.
     */
    private fun bind(imageRes: Int, titleText: String?, subtitleText: String?, showButton: Boolean) {
        visibility = View.VISIBLE
        loader.visibility = View.GONE
        contentGroup.visibility = View.VISIBLE
        image.setImageResource(imageRes)
        title.text = titleText
        subtitle.text = subtitleText
        subtitle.visibility = if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        retryButton.visibility = if (showButton) View.VISIBLE else View.GONE
    }
}
