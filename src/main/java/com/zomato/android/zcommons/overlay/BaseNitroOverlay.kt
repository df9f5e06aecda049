package com.zomato.android.zcommons.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * A view laid over a screen that shows what its [NitroOverlayData] asks for: nothing (type 0),
 * a no-content view with a retry button (1), a progress bar (2) or a shimmer layout (3).
 */
open class BaseNitroOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the no-content view's retry button is tapped and the data has no click listener of its own. */
    interface OnRetryClickListener {
        fun onRetryClicked(data: NitroOverlayData?)
    }

    interface RetryClickListener : OnRetryClickListener

    private var data: NitroOverlayData? = null

    var onRetryClickListener: OnRetryClickListener? = null

    open fun getData(): NitroOverlayData? = data

    /** The kind of what the overlay shows (NitroOverlayData.OVERLAY_TYPE_*). */
    fun getOverlayType(): Int = data?.overlayType ?: NitroOverlayData.OVERLAY_TYPE_NONE

    /** Changes the kind of what the overlay shows; setItem(getData()) then shows it. */
    fun setOverlayType(overlayType: Int) {
        (data ?: NitroOverlayData().also { data = it }).overlayType = overlayType
    }

    fun setItem(item: NitroOverlayData?) {
        data = item
        removeAllViews()
        isClickable = item != null && item.overlayType != NitroOverlayData.OVERLAY_TYPE_NONE
        when (item?.overlayType) {
            NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW -> addView(NoContentView(context).apply {
                val ncvData = item.noContentViewData
                if (ncvData != null) setNoContentViewData(ncvData)
                else if (item.ncvType == 0) setErrorState(context) else setNoContentViewType(item.ncvType)
                setOnRefreshClickListener(
                    item.ncvRefreshClickListener ?: OnClickListener { onRetryClickListener?.onRetryClicked(item) }
                )
            })
            NitroOverlayData.OVERLAY_TYPE_PROGRESS -> addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            NitroOverlayData.OVERLAY_TYPE_SHIMMER -> if (item.shimmerLayoutID != 0) {
                LayoutInflater.from(context).inflate(item.shimmerLayoutID, this, true)
            }
        }
        visibility = if (childCount > 0) View.VISIBLE else View.GONE
    }
}
