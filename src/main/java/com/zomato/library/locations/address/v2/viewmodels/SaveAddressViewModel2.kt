/*
 * Declares the contract for a form-based save-address screen: a list of UniversalRvData items,
 * search text and search launching, save and button state, colours, and one-shot events for
 * results, permissions, snackbars and the location picker. It combines form-field, search,
 * change-button, field, navigation and action callbacks, so one implementation can be handed to
 * each view holder and listener. It keeps no state itself.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.viewModels.ViewModelInteraction
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.AddressChangeView
import com.zomato.library.locations.address.v2.views.AddressSearchListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH

interface SaveAddressViewModel2 :
        ZFormFieldType2VH.Interaction,
        SearchTextHolder,
        ViewModelInteraction,
        AddressChangeView.ChangeButtonListener,
        AddressSearchListener,
        AddressFieldViewModel.Interaction,
        AddressNavigation,
        ActionCallback {

    fun getItemsLiveData(): LiveData<MutableList<UniversalRvData>>

    fun createSearchConfig(): LocationSearchActivityStarterConfig

    fun refreshLocation()

    fun setCurrentLocation(location: Location)

    fun isFormValid(): Boolean

    fun setErrorMessage(message: String)

    fun clearSearch()

    fun dismissKeyboard()

    fun getSearchProgress(): LiveData<Int>

    fun getSheetHeight(): LiveData<Int>

    /**
     * getSearchText, searchTextInput and SearchTextHolder.getText all hand out
     * MutableLiveData<String?>; the interface does not say whether they are the same instance.
     */
    fun getSearchText(): MutableLiveData<String?>

    fun getSecondaryButton(): LiveData<ButtonData?>

    fun onStart()

    fun setTimestamp(timestamp: Long)

    /**
     * Returns LiveData<String?>, whereas AddressViewModel.getTitleText returns LiveData<TextData>,
     * so no single class can implement both interfaces.
     */
    fun getTitleText(): LiveData<String?>

    val currentText: String?

    val resultEvent: SingleLiveEvent<AddressResultModel>

    val searchConfig: LiveData<LocationSearchActivityStarterConfig>

    val searchActivityEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>

    val errorText: LiveData<String?>

    val searchTextInput: MutableLiveData<String?>

    fun getSelectedItem(): LiveData<UniversalRvData?>

    val isSaveEnabled: LiveData<Boolean>

    fun onBackPressed(): Boolean

    val revealAnimator: ObjectAnimator?

    fun setRevealAnimator(revealAnimator: ObjectAnimator?)

    fun onRetry()

    val permissionEvent: SingleLiveEvent<Unit>

    val isSaveVisible: LiveData<Boolean>

    val showSnackbarEvent: SingleLiveEvent<Boolean>

    /**
     * These mediators are star-projected, so callers can observe them but cannot set values on
     * them.
     */
    val mergedState: MediatorLiveData<*>

    val mergedButtonState: MediatorLiveData<*>

    /**
     * The colours are nullable, so callers need a fallback when they are unset.
     */
    val primaryColor: ColorData?

    val primaryButton: SingleLiveEvent<ButtonData?>

    val secondaryColor: ColorData?

    val backgroundColor: ColorData?

    val isBusy: Boolean

    fun onFormFieldChanged(field: FormFieldDataType2?)

    fun validateField(s: String?, b: Boolean): Boolean

    /**
     * This is plain LiveData, unlike the SingleLiveEvent streams, so a newly attached observer is
     * handed the latest ActionItemData.
     */
    val resolveClickAction: LiveData<ActionItemData>

    fun setSaveButtonEnabled(isEnabled: Boolean)
}
