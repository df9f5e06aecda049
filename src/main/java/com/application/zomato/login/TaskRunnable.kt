/*
 * A Runnable whose kind chooses one of several actions, each using selector and object cast to the
 * types that action needs. Kind 0 runs object on the ZomatoActivity UI thread, and kind 1 writes a
 * header height into an IntRef. Kind 2 sets a date-format error on a TextInputLayout, kind 3
 * passes its two values to C.a, and any other kind sends a DEADLINE_EXCEEDED status to selector.
 * Callers must pair each kind with matching types, or the casts throw ClassCastException.
 */
package com.application.zomato.login

import android.content.Context
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.LegendsResMenuCartActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.common.C
import com.google.firebase.crashlytics.internal.settings.i_2
import io.grpc.Status
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class TaskRunnable : Runnable {
    /**
     * Selects the branch in run; values other than 0 to 3 go to the else branch.
     */
    val kind: Int
    val selector: Any?
    val `object`: Any?

    constructor(kind: Int, selector: Any?, `object`: Any?) {
        this.kind = kind
        this.selector = selector
        this.`object` = `object`
    }

    /**
     * Fixes kind at 1, pairing an IntRef result holder with a LegendsResMenuCartActivity for the
     * height calculation.
     */
    constructor(result: Ref.IntRef?, selector: LegendsResMenuCartActivity) {
        `object` = result
        this.selector = selector
        kind = 1
    }

    override fun run() {
        val result: Int
        when (kind) {
            0 -> {
                (selector as ZomatoActivity).runOnUiThread(`object` as Runnable)
            }
            1 -> {
                val target: LegendsResMenuCartActivity = selector as LegendsResMenuCartActivity
                val headerBottomContainer: View? = target.headerBottomContainer
                // Height minus bottom padding plus collapsedHeight2. For example, 200 - 20 + 56
                // gives 236, and a null container counts as 0 for both terms, giving just
                // collapsedHeight2.
                result = ((headerBottomContainer?.getHeight() ?: 0) -
                        (target.headerBottomContainer?.getPaddingBottom() ?: 0) +
                        target.collapsedHeight2)
                (`object` as Ref.IntRef).element = result
            }
            2 -> {
                run {
                    val type: com.google.android.material.datepicker.c_2 =
                        selector as com.google.android.material.datepicker.c_2
                    val textInputLayout: TextInputLayout = type.a
                    val o: DateFormat = type.b
                    val context: Context = textInputLayout.getContext()
                    // The error has three lines: an invalid-format notice, the expected format
                    // filled in from object, and an example produced by formatting the time from
                    // w.g() with the DateFormat b.
                    textInputLayout.setError(context.getString(R.string.mtrl_picker_invalid_format) + "\n" +
                            java.lang.String.format(context.getString(R.string.mtrl_picker_invalid_format_use),
                                `object` as String?) + "\n" + java.lang.String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_example),
                        o.format(Date(com.google.android.material.datepicker.w.g().getTimeInMillis()))))
                    type.a()
                    return
                }
            }
            3 -> {
                val type: C = selector as C
                val obj: i_2 = `object` as i_2
                // Both values are handed to C.a after their casts; nothing else happens in this
                // branch.
                C.a(type, obj)
                return
            }
            else -> {
                // Any kind other than 0 to 3 lands here. object must be a StringBuilder, and its
                // text is the description of a DEADLINE_EXCEEDED status.
                val status: Status = Status.DEADLINE_EXCEEDED.withDescription((`object` as StringBuilder).toString())
                (selector as io.grpc.internal.w).g(status, true)
                return
            }
        }
    }
}
