package com.zomato.android.zcommons.aerobar

import android.view.View

/**
 * Moves an aerobar sideways while it is swiped or settles: [itemView] follows [currentTranslationX], and
 * [convertedTranslation] is that translation as [translationConverter] reads it.
 */
class AeroBarScrollHandler(val itemView: View, val translationConverter: TranslationConverter) {

    fun interface TranslationConverter {
        fun convert(translation: Float): Float
    }

    var currentTranslationX: Float = 0f
    var convertedTranslation: Float = 0f
}
