/*
 * Recycler-view item model for one customisation tab: its id, title, end icon, background and
 * border colours, and a flag for showing a triangle marker.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cornerRadius and strokeWidth defaults are turned into pixels from dimension resources each
 * time an instance is built without them.
 */
data class MenuCustomisationTabRvData(
    val tabId: String,
    val title: ZTextData?,
    val endIcon: ZIconData?,
    val bgColor: ColorData?,
    val borderColor: ColorData?,
    val shouldShowTriangle: Boolean,
    val cornerRadius: Int = ResourceUtils.getDimensionPixelSize(R.dimen.corner_radius_small),
    val strokeWidth: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five),
    val layoutConfigData: LayoutConfigData? = null
) : UniversalRvData
