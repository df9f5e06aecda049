package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.action.UpdateSnippetActionData

/** The changes a bound form field row takes without being drawn again. */
object FormFieldPayloadRenderer {
    sealed class Payload {
        /** The row's input field [inputFieldId] takes the focus. */
        class RequestFocus(val inputFieldId: String?) : Payload()

        class UpdateSnippet(val data: UpdateSnippetActionData, val animate: Boolean) : Payload()
    }
}
