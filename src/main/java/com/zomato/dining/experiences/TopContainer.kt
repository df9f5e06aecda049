package com.zomato.dining.experiences

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The experiences page's top container: its info button. */
class TopContainer(var infoContainer: ButtonData = ButtonData()) : Serializable
