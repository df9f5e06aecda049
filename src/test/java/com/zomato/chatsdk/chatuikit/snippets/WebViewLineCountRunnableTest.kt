/*
 * Lays out a bubble holding seven lines of text and runs the line-count task, then checks its
 * expand view. The view is shown when the lines reach the default maximum and hidden once the
 * maximum is raised to 8. On an input snippet, the same task clears its busy flag.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import android.view.View.MeasureSpec
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A bubble offers to expand once its laid-out text reaches its max lines (7 when unset). */
@RunWith(RobolectricTestRunner::class)
class WebViewLineCountRunnableTest {

    @Test
    fun expandShowsAtTheBubblesMaxLinesAndInputBusyClears() {
        val context = RuntimeEnvironment.getApplication()
        val bubble = WebViewBubbleSnippet(context)
        // The expand view is added as a child before measuring, so it takes part in layout.
        bubble.expandView = View(context).also { bubble.addView(it) }
        bubble.textView.text = (1..7).joinToString("\n")
        // An exact 400 px width with unbounded height lets the text view take all seven lines.
        bubble.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        bubble.layout(0, 0, 400, bubble.measuredHeight)

        WebViewLineCountRunnable(bubble, 1).run()
        assertEquals(View.VISIBLE, bubble.expandView?.visibility)

        bubble.bubbleData = BaseBubbleData().apply { maxLines = 8 }
        // The seven laid-out lines are now below the limit of 8, so the expand view hides.
        WebViewLineCountRunnable(bubble, 1).run()
        assertEquals(View.GONE, bubble.expandView?.visibility)

        val input = BaseMessageInputSnippet(context).apply { isBusy = true }
        WebViewLineCountRunnable(input, 0).run()
        assertFalse(input.isBusy)
    }
}
