/*
 * Supplies per-row item decoration data to ItemDecorationHelper for the customisation list in
 * MenuCustomizationFragment. It reads the current row and its neighbours from that fragment's
 * adapter. Header rows have their data withheld unless the radius checks pass. Every other row
 * returns its own data when that row implements ItemDecorationData.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.lib.organisms.snippets.helper.ItemDecorationHelper

class CornerRadiusProvider (
        private val fragment: MenuCustomizationFragment
    ) : ItemDecorationHelper.DataProvider {
        // Header rows only provide decoration data when both corner radii are non-zero.
        override fun getDecorationData(fragmentPosition: Int) : ItemDecorationData? {
            // The neighbouring rows are read so the carousel-then-header case below can be
            // detected. These lookups run on every call.
            val prevData = fragment.getAdapter().getItem(fragmentPosition - 1) as UniversalRvData?
            val curData= fragment.getAdapter().getItem(fragmentPosition) as UniversalRvData?
            val nextData= fragment.getAdapter().getItem(fragmentPosition + 1) as UniversalRvData?

            return when {
                // A header directly after a carousel takes its top radius from the carousel row
                // and its bottom radius from the header itself. For example, a carousel top of 8f
                // with a header bottom of 0f yields null.
                prevData is MenuCustomisationsCarouselData && curData is MenuCustomisationHeaderData -> {
                    val topRad = (prevData as? CornerRadiusData)?.getTopRadius()?.takeIf { it != 0f }
                    val bottomRad = (curData as? CornerRadiusData)?.getBottomRadius()?.takeIf { it != 0f }
                    if(topRad == null || bottomRad == null) return null
                    // Even when the carousel supplies the top radius, the returned data is the
                    // header's own and not the carousel's.
                    fragment.getAdapter().getItem(fragmentPosition) as? ItemDecorationData
                }
                curData is MenuCustomisationHeaderData -> {
                    val topRad = (curData as? CornerRadiusData)?.getTopRadius()?.takeIf { it != 0f }
                    val bottomRad = (curData as? CornerRadiusData)?.getBottomRadius()?.takeIf { it != 0f }
                    if(topRad == null || bottomRad == null) return null
                    fragment.getAdapter().getItem(fragmentPosition) as? ItemDecorationData
                }
                else -> {
                    // Rows that do not implement ItemDecorationData become null through the as?
                    // cast.
                    fragment.getAdapter().getItem(fragmentPosition) as? ItemDecorationData
                }
            }
        }
    }
