package com.application.zomato.photocake.cropper

/** The photo-cake image cropper, kept by AppUtils.cropper; no code calls into it yet. */
class ImageCropper
