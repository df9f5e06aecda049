/*
 * Null-tolerant helpers for reading a list by index, filling "{key}" templates, checking
 * digit-only text and positive amounts, and finishing an activity. Every list-read name forwards
 * to getSafely, and the placeholder and close-activity aliases forward to their base methods.
 */
package com.zomato.ui.atomiclib.utils

/** Index-safe list reads: null for a null list or an index out of range. */
object ListUtils2 {
    /**
     * A null index or null list gives null, and getOrNull gives null for -1 or for index 3 of a
     * 3-item list, so no exception escapes.
     */
    @JvmStatic fun <T> getSafely(index: Int?, list: List<T>?): T? = index?.let { list?.getOrNull(it) }
    @JvmStatic fun <T> getOrNull(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> safeGet(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getItemAt(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getItemSafely(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getSafe(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getItem(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getElementAt(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> safeItem(index: Int?, list: List<T>?): T? = getSafely(index, list)
    /**
     * Takes the list before the index, unlike the other readers.
     */
    @JvmStatic fun <T> getItemOrNull(list: List<T>?, index: Int?): T? = getSafely(index, list)

    /** [template] with each "{key}" replaced by its value. */
    @JvmStatic
    fun formatTemplate(template: String?, values: Map<String, String?>): String? =
        template?.let { values.entries.fold(it) { acc, (k, v) -> acc.replace("{$k}", v ?: "") } }

    /**
     * Same result as formatTemplate: a null template gives null, and a null value blanks its
     * placeholder, so "{name}" with a null value becomes empty.
     */
    @JvmStatic fun replacePlaceholders(template: String?, values: Map<String, String?>): String? = formatTemplate(template, values)

    /** Whole numbers only ("12"), no sign or decimals. */
    @JvmStatic fun isValidNumber(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }

    /**
     * Zero and negatives fail; NaN also fails because any comparison with it is false.
     */
    @JvmStatic fun isValidAmount(amount: Double): Boolean = amount > 0

    @JvmStatic fun finishActivity(activity: android.app.Activity?) {
        // A null activity, or one already finishing, is left alone, so finish is not asked for
        // twice.
        activity?.takeIf { !it.isFinishing }?.finish()
    }

    @JvmStatic fun closeActivity(activity: android.app.Activity?) = finishActivity(activity)
}
