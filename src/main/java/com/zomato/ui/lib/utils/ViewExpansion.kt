package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

/** Grows the view from no height to its own, over the milliseconds [durationFor] gives for that height in pixels. */
fun View.expandView(durationFor: (Int) -> Long) {
    measure(View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    AnimatorUtil.expand(this, durationFor(measuredHeight)).start()
}

/** Shrinks the view to no height over the milliseconds [durationFor] gives for its height, then hides it. */
fun View.collapseView(durationFor: (Int) -> Long) {
    AnimatorUtil.collapse(this, durationFor(height), true).start()
}
