/*
 * Routes each value delivered to onChanged into CrystalFragmentV2's views, and the branch is fixed
 * by the kind given at construction. Kind 0 forwards action item data. Kind 1 sets the title and
 * subtitle from a pair. Kind 2 expands or collapses the switch-order container. Kind 3 runs an
 * action string. Kind 4 refreshes the layout. Kind 5 sets the header image. Any other kind patches
 * the timeline. Every branch casts the value to the type it expects, so an observer must only
 * receive values matching its kind, or the cast throws ClassCastException.
 */
package com.zomato.crystal.view

import com.application.zomato.R
import com.zomato.commons.common.CommonEventData
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils as ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

class CrystalFragmentObserver(val fragment: CrystalFragmentV2, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value is passed on to handleActionItemData as null; only a value of
                // another type fails the cast.
                fragment.handleActionItemData(value as ActionItemData?)
            }

            1 -> {
                // A null value throws NullPointerException because of the !!, but either element
                // of the pair may be null, since both are cast to nullable TextData.
                val p = (value as Pair<*, *>?)!!
                val first = p.first as TextData?
                val second = p.second as TextData?
                ViewUtils.setTextData(
                    fragment.titleTextView,
                    ZTextData.create(21, first, textColor = R.color.sushi_grey_400)
                )
                ViewUtils.setTextData(
                    fragment.subtitleTextView,
                    ZTextData.create(24, second, textColor = R.color.sushi_black)
                )

                // Sizes are applied after setTextData, in dp, so they replace any size
                // the text data set.
                fragment.titleTextView?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, fragment.titleTextSize)
                fragment.subtitleTextView?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, fragment.subtitleTextSize)
                // The tertiary view only has its size set here; its text is not touched by this
                // branch.
                fragment.tertiaryTextView?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, fragment.tertiaryTextSize)
            }

            2 -> {
                // A null value leaves the container as it is, neither expanded nor collapsed.
                val isError = value as Boolean?
                if (isError != null) {
                    if (isError) {
                        // The impression is sent only when header data exists and does not disable
                        // tracking, and only on expand, never on collapse.
                        fragment.viewModel?.getHeaderData()?.let {
                            if (!it.disableImpressionTracking()) {
                                io.perfmark.AppHolder.atomicProvider?.let { provider ->
                                    provider.getTracker().trackImpression(
                                        fragment.viewModel?.getHeaderData()?.switchOrderData
                                    )
                                }
                            }
                        }
                        fragment.switchOrderContainer?.let {
                            // A new expand animator is built and started for every true value,
                            // using the fragment's expand duration.
                            AnimatorUtil.expand(it, fragment.expandAnimDuration).start()
                        }
                    } else {
                        fragment.switchOrderContainer?.let {
                            AnimatorUtil.collapse(it, fragment.collapseAnimDuration, true).start()
                        }
                    }
                }
            }

            3 -> {
                // The cast to CommonEventData is non-null, so a null value throws here, while a
                // null content is skipped.
                val action = (value as CommonEventData<*>).getContent() as String?
                if (action != null) {
                    fragment.actionHandler?.handleAction(action)
                }
            }

            4 -> {
                // The value itself is ignored, so any emission triggers a refresh.
                fragment.refreshLayout()
            }

            5 -> {
                // Null image data keeps whatever header image is already shown.
                val imageData = value as ImageData?
                if (imageData != null) {
                    ViewUtils.setImageData(
                        fragment.headerImageView,
                        ZImageData.create(imageData)
                    )
                }
            }

            else -> {
                // This branch catches every kind outside 0 to 5.
                val timelineData = value as TimelineDataType1?
                if (timelineData != null) {
                    // The data is passed as a payload for position 0, so only the first timeline
                    // item is rebound.
                    fragment.timelineAdapter?.notifyItemChanged(0, timelineData)
                }
            }
        }
    }
}
