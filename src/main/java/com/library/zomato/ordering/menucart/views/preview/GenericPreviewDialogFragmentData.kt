package com.library.zomato.ordering.menucart.views.preview

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** What the preview dialog shows: one image. */
class GenericPreviewDialogFragmentData(val imageData: ImageData?) : Serializable
