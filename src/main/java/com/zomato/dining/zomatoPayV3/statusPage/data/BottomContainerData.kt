package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The pay status page's bottom container: an [image] and a button, each with its click action. */
class BottomContainerData(var image: ImageData? = null, var bottomButtonContainer: ButtonData? = null) : Serializable
