/*
 * Shows a bottom sheet of tappable text rows, one per action in its serialized arguments.
 * newInstance stores the data under KEY_DATA, and onCreateView reads it back and builds a vertical
 * list inside a LinearLayout. Tapping a row passes that row's click action to the Interaction
 * host, looked up as the parent fragment first and then the activity, and closes the sheet.
 * Whenever the view is torn down, the host is told the sheet went away.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * The restaurant page's sheet of more actions (the info bar's action-sheet button): one row per
 * action of [OpenNavigationActionSheetData.actions]. A tap hands the row's click action to the
 * host's [Interaction] and closes the sheet. The sheet takes a quarter of the screen until it is
 * laid out, then its own height.
 */
class NavigationActionSheet : BottomSheetDialogFragment() {

    /** What the sheet asks of the screen that opened it. */
    interface Interaction {
        /**
         * Called only when the tapped row carries a click action; rows without one just close the
         * sheet.
         */
        fun onActionItemClicked(actionItem: ActionItemData?)

        /**
         * Reached from onDestroyView, so it fires on every view teardown, whether the sheet closed
         * after a row tap or was closed some other way.
         */
        fun onSheetDismissed()
    }

    /** Horizontal and vertical spacing of the rows, used by [NavigationSpacingProvider]. */
    val spacingX: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val spacingY: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    /**
     * Read again from the arguments on each access; it is null when the arguments are missing or
     * hold another type.
     */
    private val data: OpenNavigationActionSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? OpenNavigationActionSheetData

    /**
     * Looked up on each call; when neither parent holds an Interaction, taps still close the sheet
     * but nothing hears about them.
     */
    private val interaction: Interaction?
        get() = (parentFragment as? Interaction) ?: (activity as? Interaction)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(NavigationSpacingProvider(this@NavigationActionSheet)))
            // Null actions are dropped here, so the adapter's positions index straight into this
            // filtered list; with no data, the list is empty.
            adapter = ActionsAdapter(data?.actions.orEmpty().filterNotNull())
        }
        return LinearLayout(context).apply {
            id = R.id.root_container
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(androidx.camera.camera2.internal.compat.DeferredActionRunnable(13, view, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        interaction?.onSheetDismissed()
    }

    private fun onRowClicked(button: UserActionButton) {
        button.data?.clickAction?.let { interaction?.onActionItemClicked(it) }
        // Allowing state loss lets a tap close the sheet even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    private inner class ActionsAdapter(private val actions: List<UserActionButton>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val button = actions[position]
            (holder.itemView as ZTextView).apply {
                // Each row's label is the button's type string.
                text = button.type
                setOnClickListener { onRowClicked(button) }
            }
        }

        override fun getItemCount(): Int = actions.size
    }

    companion object {
        /**
         * newInstance and the data getter must both use this key, or data reads as null.
         */
        private const val KEY_DATA = "navigation_action_sheet_data"

        fun newInstance(data: OpenNavigationActionSheetData): NavigationActionSheet =
            NavigationActionSheet().apply {
                arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
            }
    }
}
