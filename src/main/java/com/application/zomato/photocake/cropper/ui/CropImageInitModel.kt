package com.application.zomato.photocake.cropper.ui

import java.io.Serializable

/**
 * What the crop screen is opened with: the cake variant whose photo is being set (tracking
 * reports it with every tap).
 */
data class CropImageInitModel(
    val selectedVariantId: String?,
) : Serializable
