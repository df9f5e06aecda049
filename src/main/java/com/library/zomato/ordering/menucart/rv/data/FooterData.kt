package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Empty room of [height] px in [bgColor] at the end of a list. */
class FooterData(val bgColor: ColorData?, val height: Int) : UniversalRvData
