/*
 * Routes a personal-details action to one of three listener callbacks by its action type. The
 * title, subtitle, button and icon views are looked up once at construction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PersonalDetailsViewHolder(itemView: View, personalDetailsClickListener: PersonalDetailsClickListener) :
    RecyclerView.ViewHolder(itemView) {

    val listener: PersonalDetailsClickListener = personalDetailsClickListener
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val button: ZButton = itemView.findViewById(R.id.right_button)
    val icon: ZIconFontTextView = itemView.findViewById(R.id.right_icon)

    /**
     * Dispatches on each call, not on a tap. The types "verify_primary_number" and
     * "order_for_someone_else" get their own callbacks. Any other type, and null data, go to
     * onActionClicked with the data unchanged.
     */
    fun bind(data: ActionItemData?) {
        val actionType = data?.actionType
        if (actionType == "verify_primary_number") {
            listener.onVerifyPrimaryNumber()
        } else if (actionType == "order_for_someone_else") {
            listener.onOrderForSomeoneElse()
        } else {
            listener.onActionClicked(data)
        }
    }

    interface PersonalDetailsClickListener {
        fun onActionClicked(data: ActionItemData?)

        fun onOrderForSomeoneElse()

        fun onVerifyPrimaryNumber()
    }
}
