/*
 * Keeps a coupon's data on the view: an optional code and an optional click action, both
 * changeable after creation.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A coupon snippet showing [data]. */
class CouponType1Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var data: Data? = null

    class Data(var code: String? = null, var clickAction: ActionItemData? = null) : Serializable
}
