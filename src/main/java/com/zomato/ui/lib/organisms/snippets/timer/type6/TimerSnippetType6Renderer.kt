/*
 * Creates and rebinds list rows for type-6 timer snippets: each row is a TimerSnippetType6 sharing
 * the renderer's interaction, and payload rebinds forward play/pause and lifecycle changes to that
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer

class TimerSnippetType6Renderer(
    val interaction: TimerInteraction
) : SnippetViewRenderer<TimerSnippetType6Data, SnippetViewHolder<TimerSnippetType6Data>>(
    TimerSnippetType6Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<TimerSnippetType6Data> {
        val snippet = TimerSnippetType6(parent.context , interaction = interaction)
        // The same snippet instance fills all three holder arguments.
        return BindableViewHolder(snippet, snippet, snippet)
    }

    /**
     * Base rebind runs first, then payloads apply in order; unknown payloads, a null holder or a
     * view of another type are skipped.
     */
    override fun rebindView(item: TimerSnippetType6Data, holder: SnippetViewHolder<TimerSnippetType6Data>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            val view = holder?.itemView
            if (view is TimerSnippetType6) {
                when (payload) {
                    is TimerAction.PlayOrPauseTimer -> view.onFocusChanged(payload.shouldPause)

                    is Lifecycle.State -> view.onLifecycleStateChanged(payload)
                }
            }
        }
    }
}
