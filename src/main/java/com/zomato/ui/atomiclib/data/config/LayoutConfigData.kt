/*
 * Holds a snippet's margins, paddings, bottom spacing and gravity. The constructor takes several
 * alias names for each margin and padding, and each field keeps the first nonzero alias in the
 * order listed. The aliases themselves are not stored, so equality and hashing look only at the
 * ten resulting fields.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Margins and paddings of a snippet, each a dimension resource id (0 = none). Callers name the same
 * values startMargin/topMargin/..., startPadding/paddingLeft/paddingStartId/...; those feed the same fields.
 */
class LayoutConfigData(
    marginStart: Int = 0,
    marginEnd: Int = 0,
    marginTop: Int = 0,
    marginBottom: Int = 0,
    paddingStart: Int = 0,
    paddingEnd: Int = 0,
    paddingTop: Int = 0,
    paddingBottom: Int = 0,
    bottomSpacing: Int = 0,
    gravity: Int = 0,
    startMargin: Int = 0,
    endMargin: Int = 0,
    topMargin: Int = 0,
    bottomMargin: Int = 0,
    top: Int = 0,
    end: Int = 0,
    startPadding: Int = 0,
    endPadding: Int = 0,
    topPadding: Int = 0,
    bottomPadding: Int = 0,
    paddingLeft: Int = 0,
    paddingRight: Int = 0,
    paddingStartId: Int = 0,
    paddingEndId: Int = 0,
    paddingTopId: Int = 0,
    paddingBottomId: Int = 0,
) : Serializable {

    @SerializedName("margin_start")
    @Expose
    var marginStart: Int = firstSet(marginStart, startMargin)

    @SerializedName("margin_end")
    @Expose
    var marginEnd: Int = firstSet(marginEnd, endMargin)

    @SerializedName("margin_top")
    @Expose
    var marginTop: Int = firstSet(marginTop, topMargin)

    @SerializedName("margin_bottom")
    @Expose
    var marginBottom: Int = firstSet(marginBottom, bottomMargin)

    /**
     * Order breaks ties: paddingStart = 4 with startPadding = 6 gives 4, and a later alias counts
     * only when every earlier one is 0.
     */
    @SerializedName("padding_start")
    @Expose
    var paddingStart: Int = firstSet(paddingStart, startPadding, paddingLeft, paddingStartId)

    /**
     * The alias end lands in the end padding, not in marginEnd: with end = 8 and the other end
     * paddings 0, this is 8.
     */
    @SerializedName("padding_end")
    @Expose
    var paddingEnd: Int = firstSet(paddingEnd, endPadding, paddingRight, paddingEndId, end)

    /**
     * Likewise, top feeds the top padding, not marginTop.
     */
    @SerializedName("padding_top")
    @Expose
    var paddingTop: Int = firstSet(paddingTop, topPadding, paddingTopId, top)

    @SerializedName("padding_bottom")
    @Expose
    var paddingBottom: Int = firstSet(paddingBottom, bottomPadding, paddingBottomId)

    @SerializedName("bottom_spacing")
    @Expose
    var bottomSpacing: Int = bottomSpacing

    @SerializedName("gravity")
    @Expose
    var gravity: Int = gravity

    /**
     * Objects built through different aliases that resolve to the same ten values are equal.
     */
    override fun equals(other: Any?): Boolean = other is LayoutConfigData && marginStart == other.marginStart &&
        marginEnd == other.marginEnd && marginTop == other.marginTop && marginBottom == other.marginBottom &&
        paddingStart == other.paddingStart && paddingEnd == other.paddingEnd && paddingTop == other.paddingTop &&
        paddingBottom == other.paddingBottom && bottomSpacing == other.bottomSpacing && gravity == other.gravity

    /**
     * Hashes the same ten fields that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int = listOf(marginStart, marginEnd, marginTop, marginBottom, paddingStart, paddingEnd,
        paddingTop, paddingBottom, bottomSpacing, gravity).hashCode()

    private companion object {
        // Treats 0 as unset, so an explicit 0 cannot override a nonzero alias; all zeros give 0.
        fun firstSet(vararg ids: Int): Int = ids.firstOrNull { it != 0 } ?: 0
    }
}
