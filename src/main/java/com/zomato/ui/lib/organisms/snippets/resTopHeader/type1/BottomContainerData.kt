package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The strip at the foot of a restaurant header page: a title, a tappable subtitle and a centre image. */
class BottomContainerData(
    val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val centerImage: ImageData? = null,
) : Serializable
