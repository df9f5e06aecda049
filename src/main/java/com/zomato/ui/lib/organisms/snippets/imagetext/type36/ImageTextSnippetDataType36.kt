package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of an image-text snippet of type 36 (its tracking entries). */
class ImageTextSnippetDataType36 : BaseTrackingData(), UniversalRvData, Serializable
