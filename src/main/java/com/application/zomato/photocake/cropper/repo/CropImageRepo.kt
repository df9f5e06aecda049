package com.application.zomato.photocake.cropper.repo

/** The crop screen's data source; the view model holds it for the upload of the cropped photo. */
class CropImageRepo
