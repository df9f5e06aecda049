package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.models.CustomizationType

/**
 * The item of a curated customisation sheet, whose first group's dishes are shown as menu rows: the
 * rows take the menu's food tags, currency and 3D setting from the menu's repository ([sharedModel]).
 */
class CuratedMenuCustomisationRepository(
    resId: Int,
    customisationRepo: CustomisationRepo,
    val sharedModel: MenuCartRepository,
    customizationType: CustomizationType,
    isRepeatOrder: Boolean,
    helperData: CustomizationHelperData,
) : MenuCustomisationRepository(resId, customisationRepo, customizationType, isRepeatOrder, helperData)
