package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A tap on a gold element (the gold snackbar's button, a gold snippet): the action it carries, the snackbar's
 * size limit and the saving it shows; [source] is where the tap happened, for the dialogs it opens.
 */
data class GoldActionData(
    val actionItemData: ActionItemData?,
    val sizeLimit: Int = 0,
    val savePrice: String? = null
) : Serializable {
    var source: String? = null
}
