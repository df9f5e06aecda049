/*
 * Holds the save-address sheet's state in LiveData. On creation it fetches the form for the
 * place's coordinates. The response's fields become AddressField items, which later edits change
 * in place. Every request runs through load, which holds the loading flag and routes the reply to
 * a success block or to errorText. Saving trims each field into an id-to-text map and submits it
 * with the coordinates. A success emits resultEvent with the place and the returned address.
 * setCurrentLocation swaps in a bare latitude/longitude place and fetches again.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.network.AddressFormResponse
import com.zomato.library.locations.address.repo.AddressFormRepo
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import kotlinx.coroutines.launch

/**
 * The save-address sheet: the address form's fields for the place being saved ([location]) come
 * from the backend, what the user types is kept in them, and saving sends them with the place's
 * point; the saved address comes back through [resultEvent], a refusal through [errorText].
 */
class SaveAddressViewModel2Impl(
    private val repo: AddressFormRepo,
    location: ZomatoLocation,
    private val source: String?,
) : ViewModel(), SaveAddressViewModel2 {

    /**
     * Builds this view model for any requested class; the cast is unchecked.
     */
    class Factory(private val repo: AddressFormRepo, private val location: ZomatoLocation, private val source: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveAddressViewModel2Impl(repo, location, source) as T
    }

    /**
     * Replaced by setCurrentLocation; fetches, saves and search configs read it when they run.
     */
    private var location: ZomatoLocation = location
    private val items = MutableLiveData<MutableList<UniversalRvData>>()
    private val titleText = MutableLiveData<String?>()
    private val searchProgress = MutableLiveData<Int>()
    private val sheetHeight = MutableLiveData<Int>()
    private val text = MutableLiveData<String?>()
    private val secondaryButton = MutableLiveData<ButtonData?>()
    private val selectedItem = MutableLiveData<UniversalRvData?>()
    /**
     * Starts false, so save stays disabled until a form arrives and validates.
     */
    private val saveEnabled = MutableLiveData(false)
    private val clickAction = MutableLiveData<ActionItemData>()
    private val error = MutableLiveData<String?>()
    private val config = MutableLiveData<LocationSearchActivityStarterConfig>()
    private var animator: ObjectAnimator? = null
    private var timestamp = 0L
    /**
     * True from the start of a load until its reply or failure is handled; it blocks a second save
     * and feeds onBackPressed and mergedButtonState.
     */
    private var loading = false

    override val resultEvent = SingleLiveEvent<AddressResultModel>()
    override val searchConfig: LiveData<LocationSearchActivityStarterConfig> = config
    override val searchActivityEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    override val errorText: LiveData<String?> = error
    override val searchTextInput = MutableLiveData<String?>()
    override val isSaveEnabled: LiveData<Boolean> = saveEnabled
    override val permissionEvent = SingleLiveEvent<Unit>()
    override val showSnackbarEvent = SingleLiveEvent<Boolean>()
    /**
     * True once the rows are non-empty; a form returned with zero fields keeps save hidden.
     */
    override val mergedState = MediatorLiveData<Boolean>().apply { addSource(items) { value = it.isNotEmpty() } }
    /** The save button shows once the form is there. */
    override val isSaveVisible: LiveData<Boolean> = mergedState
    /**
     * Recomputed only when saveEnabled changes; loading is a plain field, so load updates this
     * value itself once the flag clears.
     */
    override val mergedButtonState = MediatorLiveData<Boolean>().apply { addSource(saveEnabled) { value = it && !loading } }
    override val primaryColor: ColorData? = null
    override val primaryButton = SingleLiveEvent<ButtonData?>()
    override val secondaryColor: ColorData? = ColorData("grey", "400")
    override val backgroundColor: ColorData? = ColorData("white", "500")
    override val resolveClickAction: LiveData<ActionItemData> = clickAction

    override val isBusy: Boolean
        get() = loading

    override val currentText: String?
        get() = text.value

    override val revealAnimator: ObjectAnimator?
        get() = animator

    init {
        // The form is requested at construction, for the location the factory passed in.
        refreshLocation()
    }

    /**
     * Recomputed from the current rows on each read; these are the list's own objects, so setting
     * text on one changes the row.
     */
    private val fields: List<AddressField>
        get() = items.value.orEmpty().filterIsInstance<AddressField>()

    private fun load(call: suspend () -> AddressFormResponse, onSuccess: (AddressFormResponse) -> Unit) {
        loading = true
        viewModelScope.launch {
            // Any thrown failure becomes a null response and shows the generic message. A reply
            // whose isSuccess is not true shows its own message, or the generic one if it has
            // none.
            val response = runCatching { call() }.getOrNull()
            loading = false
            // The mediator does not hear loading change, so the button state is refreshed here
            // after the flag clears.
            mergedButtonState.value = saveEnabled.value == true && !loading
            if (response?.isSuccess == true) onSuccess(response)
            else setErrorMessage(response?.message ?: ResourceUtils.getString(R.string.something_went_wrong_generic))
        }
    }

    /** The sheet grew over the keyboard and came to rest: the form is one list, so nothing in it moves. */
    fun onLayoutExpanded() {}

    fun onLayoutSettled() {}

    /** The form is fetched again for the place. */
    override fun refreshLocation() {
        // On success the title, primary button and rows are replaced, and save is revalidated
        // against the new fields. On failure the previous rows stay.
        load({ repo.fetchForm(source, location.coordinates) }) { response ->
            titleText.value = response.header?.text
            primaryButton.value = response.button
            items.value = response.fields.orEmpty().map { AddressField.from(it) }.toMutableList()
            saveEnabled.value = isFormValid()
        }
    }

    /** Saves the typed fields at the place; a form with a required field left empty goes to the server all the same, which says what is missing. */
    fun onSaveAddressClicked() {
        // Ignored while any load runs, so a double tap sends one request.
        if (loading) return
        // E.g. fields flat=" 4B " and landmark=null give {flat="4B", landmark=""}; with a repeated
        // id the later field wins.
        val typed = fields.associate { it.id to it.text.orEmpty().trim() }
        load({ repo.submitForm(source, typed, location.coordinates) }) { response ->
            resultEvent.value = AddressResultModel(location, response.address)
        }
    }

    override fun getItemsLiveData(): LiveData<MutableList<UniversalRvData>> = items

    /** A search for another place, starting from this one. */
    override fun createSearchConfig(): LocationSearchActivityStarterConfig =
        LocationSearchActivityStarterConfig(zomatoLocation = location, addAddressModel = AddressResultModel(location))

    /**
     * Only latitude and longitude are carried over; the form is then fetched again for the new
     * point.
     */
    override fun setCurrentLocation(location: Location) {
        this.location = ZomatoLocation().apply {
            locationLatitude = location.latitude
            locationLongitude = location.longitude
        }
        refreshLocation()
    }

    /**
     * A required field that is null, empty or only spaces fails; with no fields the form counts as
     * valid.
     */
    override fun isFormValid(): Boolean = fields.none { it.isRequired && it.text.isNullOrBlank() }

    override fun setErrorMessage(message: String) {
        error.value = message
    }

    override fun clearSearch() {
        text.value = null
    }

    override fun dismissKeyboard() {
        selectedItem.value = null
    }

    override fun getSearchProgress(): LiveData<Int> = searchProgress

    override fun getSheetHeight(): LiveData<Int> = sheetHeight

    override fun getSearchText(): MutableLiveData<String?> = text

    override fun getText(): MutableLiveData<String?> = text

    override fun getSecondaryButton(): LiveData<ButtonData?> = secondaryButton

    override fun onStart() {
        saveEnabled.value = isFormValid()
    }

    override fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    override fun getTitleText(): LiveData<String?> = titleText

    override fun getSelectedItem(): LiveData<UniversalRvData?> = selectedItem

    /**
     * Returns true only while a load is in progress.
     */
    override fun onBackPressed(): Boolean = loading

    override fun setRevealAnimator(revealAnimator: ObjectAnimator?) {
        animator = revealAnimator
    }

    override fun onRetry() = refreshLocation()

    override fun onFormFieldChanged(field: FormFieldDataType2?) {
        selectedItem.value = field
    }

    fun updateFormField(field: FormFieldDataType2?) = onFormFieldChanged(field)

    /**
     * When b is false any text passes; when true the text must be non-blank.
     */
    override fun validateField(s: String?, b: Boolean): Boolean = !b || !s.isNullOrBlank()

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        saveEnabled.value = isEnabled
    }

    override fun onChangeButtonClicked(buttonData: ButtonData) {
        searchActivityEvent.value = createSearchConfig()
    }

    override fun onFieldTapped(fieldId: String) {
        // An unknown id clears the selection to null.
        selectedItem.value = fields.firstOrNull { it.id == fieldId }
    }

    /** A field typed into keeps the text; the save button follows whether every required field is filled. */
    override fun onFieldEditRequested(fieldId: String, text: String) {
        // An unknown id changes no field, but validity is still recomputed.
        fields.firstOrNull { it.id == fieldId }?.text = text
        saveEnabled.value = isFormValid()
    }

    /**
     * Handled as a typed edit.
     */
    override fun onFieldSelectionRequested(fieldId: String, text: String, dialogTitle: String) = onFieldEditRequested(fieldId, text)

    override fun onRightButtonClicked(data: ActionItemData?) {
        // A null action leaves the last action in place, so observers never receive null.
        data?.let { clickAction.value = it }
    }

    /**
     * Starting an edit selects the field; the text is not stored until the edit ends.
     */
    override fun onEditStarted(identifier: String, text: String) = onFieldTapped(identifier)

    override fun onEditEnded(identifier: String, text: String) = onFieldEditRequested(identifier, text)

    override fun onStartedAddingTag(tag: AddressTag, value: String) {}

    override fun onEndAddingTag(tag: AddressTag, value: String) {}

    override fun onTagChanged(tag: AddressTag, value: Boolean) {}

    override fun onDefaultTagValueChanged(tag: AddressTag, value: String) {}

    override fun onTagClickedWhileDisabled() {}
}
