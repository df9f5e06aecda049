package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's uploaded photos answer, parsed whole. */
class ZUploadedPhotos : Serializable
