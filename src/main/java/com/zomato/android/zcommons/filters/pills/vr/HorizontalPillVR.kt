package com.zomato.android.zcommons.filters.pills.vr

/** The renderer of a row of filter pills; a [Payload] redraws part of a row. */
object HorizontalPillVR {
    sealed class Payload {
        /** The pill at [index] of the row changed to [data]. */
        class UpdateItem(val index: Int, val data: PillRenderer.PillData) : Payload()
    }
}
