/*
 * Shows a vertical RecyclerView in a dialog. The caller must set dataProvider before the view is
 * created, because onViewCreated reads it once to fill the adapter.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A dialog that lists rows ([dataProvider]), e.g. a popup of snippets over the cart. */
class RvDialogFragment : DialogFragment() {

    /**
     * This is a plain field, not saved in the arguments, so a recreated fragment starts with null
     * and shows an empty list.
     */
    var dataProvider: RvDialogDataProvider? = null
    /**
     * The adapter belongs to the fragment rather than the view, so a rebuilt view reuses it.
     */
    val adapter = UniversalAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@RvDialogFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setItems(dataProvider?.getItems().orEmpty())
    }
}
