package com.zomato.dining.search.view

import android.view.View
import com.zomato.android.zcommons.filters.data.SearchData
import io.perfmark.AppHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A billboard animation that fails to load hides the billboard; the failure is logged. */
class BillboardImageExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val fragment: DiningSearchV14Fragment,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        fragment.billboardLayout?.visibility = View.GONE
        AppHolder.atomicProvider?.logException(exception)
    }
}

/** Shows the billboard's animation (its image's animation URL) in place of the image. */
fun setupBillboardImageViewBlock(fragment: DiningSearchV14Fragment, data: SearchData.BillBoardInfo) {
    fragment.billboardImage?.visibility = View.GONE
    fragment.billboardPlaceholder?.apply {
        visibility = View.VISIBLE
        setAnimationFromUrl(data.image?.animationData?.url)
        playAnimation()
    }
}
