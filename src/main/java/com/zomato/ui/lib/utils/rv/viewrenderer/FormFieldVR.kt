package com.zomato.ui.lib.utils.rv.viewrenderer

/** The form field rows' renderer: the payloads a row is notified with to rebind in part. */
class FormFieldVR {
    sealed class Payload {
        /** The field's state changed (e.g. its validation); [shouldUpdate] asks the row to redraw it. */
        data class UpdatePayload(val shouldUpdate: Boolean) : Payload()
    }
}
