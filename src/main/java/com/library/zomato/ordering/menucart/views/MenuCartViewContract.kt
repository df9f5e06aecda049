package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.zomato.commons.common.CommonEventData

/**
 * A screen model that shows menu dishes with steppers: what its view observes (row payloads, the
 * customisation sheet, customisation errors, added and removed customisations) and the bottom button
 * it refreshes when the picked dishes change.
 */
interface MenuCartViewContract {
    fun refreshBottomButton()

    fun getPayloadLiveData(): LiveData<MenuItemPayload>

    fun getCustomisationDialogLiveData(): LiveData<CommonEventData<CustomizationHelperData>>

    fun getCustomisationErrorText(): LiveData<CommonEventData<CustomizationHelperData>>

    fun getAddedCustomisationLiveData(): LiveData<CommonEventData<CustomizationHelperData>>

    fun getRemovedCustomisationLiveData(): LiveData<CommonEventData<CustomizationHelperData>>
}
