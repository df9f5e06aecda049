/*
 * Renders a ZInputTypeData row with a holder that manages its own text watcher. On each bind the
 * holder detaches the previous item's watcher, shows the new text, then attaches a watcher tied to
 * the new item. A recycled holder therefore writes typed text only into the item it currently
 * shows.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.settings.generic.viewHolders.SettingsTextWatcher
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.molecules.InputTypeView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer

/** Draws a text field row ([ZInputTypeData]) as an [InputTypeView]; what is typed is kept in the row's data. */
class InputTextViewRendererType2 :
    SnippetViewRenderer<ZInputTypeData, SnippetViewHolder<ZInputTypeData>>(ZInputTypeData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<ZInputTypeData> {
        val view = InputTypeView(parent.context)
        return object : SnippetViewHolder<ZInputTypeData>(view) {
            private var watcher: SettingsTextWatcher? = null

            override fun bind(item: ZInputTypeData?) {
                // The old watcher is removed before setText so the new text is not reported to the
                // previous item's watcher, and watchers do not pile up across rebinds.
                watcher?.let { view.removeTextChangedListener(it) }
                view.setText(item?.text)
                // The watcher is added after setText, so the bind itself is not seen as typing. A
                // null item leaves no watcher attached.
                watcher = item?.let { SettingsTextWatcher(1, it, view).also { w -> view.addTextChangedListener(w) } }
            }
        }
    }
}
