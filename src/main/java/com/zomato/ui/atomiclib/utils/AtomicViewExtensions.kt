package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

// Kotlin forms of the AtomicViewUtils helpers that callers use as extensions or top-level functions.

@JvmOverloads
fun TextView.setTextData(
    data: ZTextData?,
    visibilityIfEmpty: Int = data?.visibilityIfEmpty ?: View.GONE,
    isExplicitlyClickable: Boolean = false,
    markdownText: String? = null,
) = AtomicViewUtils.setTextData(this, data, visibilityIfEmpty, isExplicitlyClickable, markdownText)

fun TextView.setTextData(data: TextData?) = AtomicViewUtils.setTextData(this, data)

fun getColorFromData(context: Context?, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)

@JvmName("getColorFromDataOf")
fun Context.getColorFromData(data: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, data)

@JvmName("resolveColorOf")
fun Context.resolveColor(data: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, data)

fun resolveColor(context: Context?, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)

fun dpToPx(dp: Number): Int = AtomicViewUtils.dpToPx(dp)

@JvmName("dpToPxOf")
fun Number.dpToPx(): Int = AtomicViewUtils.dpToPx(this)

fun TextView.setZTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)
