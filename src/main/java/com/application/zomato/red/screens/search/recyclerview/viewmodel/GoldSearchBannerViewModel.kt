package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The banner row of the gold search page: its [bannerData] (with its button) is what the row shows. */
class GoldSearchBannerViewModel {

    /** What the banner shows: its button. */
    class BannerData(val buttonData: ButtonData? = null) : Serializable

    var bannerData: BannerData? = null
}
