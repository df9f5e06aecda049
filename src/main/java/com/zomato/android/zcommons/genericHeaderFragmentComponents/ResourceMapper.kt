package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource

/**
 * Maps one value into another; [kind] picks the mapping. Kind 1: the state of a page load into the
 * page's overlay (a progress bar while loading, a no-content view with the error's message when it
 * failed, nothing once loaded).
 */
class ResourceMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> NitroOverlayData().apply {
            when ((value as Resource<*>?)?.status) {
                Resource.Status.LOADING -> overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
                Resource.Status.ERROR -> {
                    overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW
                    noContentViewData = NoContentViewData().apply { message = value?.message }
                }
                else -> overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
            }
        }
        else -> throw IllegalArgumentException("ResourceMapper: no mapping for kind $kind")
    }
}
