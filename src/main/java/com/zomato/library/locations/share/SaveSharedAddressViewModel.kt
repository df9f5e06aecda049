/*
 * Runs the shared-address save sheet in three steps. Loading a link's hash fetches the address and
 * builds the rows (header, separator, field, check box). The interaction callbacks write the
 * user's edits straight into those row objects. Saving then reads the values back from the current
 * rows and sends them with the stored hash. A load must come first, since saving without a hash
 * does nothing, and each outcome goes out through the single event stream.
 */
package com.zomato.library.locations.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxVR
import kotlinx.coroutines.launch

/**
 * Save-an-address-shared-by-link sheet: loads the shared address for a hash, lets the user fill its
 * field (e.g. the name to save it under) and check box, and saves it into the address book.
 */
class SaveSharedAddressViewModel(private val repo: SaveSharedAddressRepo) : ViewModel(),
    AddressFieldViewModel.Interaction,
    LocationHeaderV3VR.Interaction,
    CheckBoxVR.Interaction {

    /**
     * Returns this view model whatever class is asked for, hence the unchecked cast.
     */
    class Factory(private val repo: SaveSharedAddressRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveSharedAddressViewModel(repo) as T
    }

    /**
     * Holds the sheet's rows. Edits and check box changes are written into these row objects, and
     * saving reads them back from here.
     */
    private val _fields = MutableLiveData<List<UniversalRvData>>()
    val fields: LiveData<List<UniversalRvData>> = _fields
    /**
     * True while fields are loading or a save is running; both paths share it.
     */
    private val _fieldsLoadingState = MutableLiveData<Boolean>()
    val fieldsLoadingState: LiveData<Boolean> = _fieldsLoadingState
    private val _buttonText = MutableLiveData<String>()
    val buttonText: LiveData<String> = _buttonText
    private val _headerTitle = MutableLiveData<HeaderData>()
    val headerTitle: LiveData<HeaderData> = _headerTitle
    /** Done closes the sheet; a Message tells why the address was not saved. */
    val event = SingleLiveEvent<ShareResult>()

    /**
     * Set by onAddressHashReceived; a save made before it is ignored.
     */
    private var hash: String? = null
    /**
     * Blocks a second save while one is in flight. It is cleared when the save returns, whatever
     * the outcome.
     */
    private var isSaving = false

    fun onAddressHashReceived(hash: String) {
        this.hash = hash
        _fieldsLoadingState.value = true
        viewModelScope.launch {
            // Any exception from the fetch becomes null, so a failed call and a failure response
            // both end in the message below.
            val response = runCatching { repo.fetchFields(hash) }.getOrNull()
            _fieldsLoadingState.value = false
            if (response == null || !response.isSuccess) {
                // Uses the server's message first, else the generic error; no rows are built in
                // this case.
                event.value = ShareResult.Message(response?.message ?: ResourceUtils.getString(R.string.something_went_wrong_generic))
                return@launch
            }
            _headerTitle.value = response.headerData
            // The button keeps its previous text when the response has none.
            response.saveButton?.text?.let { _buttonText.value = it }
            _fields.value = buildItems(response)
        }
    }

    /**
     * Rows go in this order: header and separator (only when an address came back), then the
     * field, then the check box. Missing parts are skipped, so the list may be empty.
     */
    private fun buildItems(response: SaveSharedAddressFieldResponse): List<UniversalRvData> {
        val items = mutableListOf<UniversalRvData>()
        response.userAddress?.let { address ->
            items.add(LocationHeaderV3VR.LocationHeaderV3Data(TextData(address.alias), TextData(address.addressText)))
            items.add(SeparatorItemData(R.color.sushi_grey_200))
        }
        response.field?.let { items.add(AddressField.from(it)) }
        response.checkBoxData?.let { items.add(it) }
        return items
    }

    fun onSaveAddressClicked() {
        val hash = hash ?: return
        if (isSaving) return
        val items = _fields.value.orEmpty()
        val fields = items.filterIsInstance<AddressField>()
        // Check boxes without an id are dropped, and a null checked state is sent as false.
        // Example: ids a (checked) and b (null) give {a=true, b=false}. With a repeated id, the
        // last box wins.
        val checkboxes = items.filterIsInstance<SharedAddrCheckBoxData>().filter { it.id != null }.associate { it.id!! to (it.isChecked == true) }
        isSaving = true
        _fieldsLoadingState.value = true
        viewModelScope.launch {
            // Each field value is trimmed, and a null one is sent as empty text.
            val response = runCatching { repo.saveAddress(hash, fields.associate { it.id to it.text.orEmpty().trim() }, checkboxes) }.getOrNull()
            isSaving = false
            _fieldsLoadingState.value = false
            // Sends Done only on a success response; a null result or any other answer sends a
            // Message.
            event.value = if (response?.isSuccess == true) ShareResult.Done
            else ShareResult.Message(response?.message ?: ResourceUtils.getString(R.string.something_went_wrong_generic))
        }
    }

    /**
     * Same as onSaveAddressClicked, so it shares its hash and in-flight guards.
     */
    fun onSaveAddrButtonClicked() = onSaveAddressClicked()

    /**
     * Closing sends the same Done as a successful save.
     */
    fun onCloseButtonClicked() {
        event.value = ShareResult.Done
    }

    /**
     * Updates the matching field row in place without reposting the list; an unknown id changes
     * nothing.
     */
    override fun onFieldEditRequested(fieldId: String, text: String) {
        _fields.value?.filterIsInstance<AddressField>()?.firstOrNull { it.id == fieldId }?.text = text
    }

    /**
     * The remaining field and header callbacks do nothing in this sheet.
     */
    override fun onFieldTapped(fieldId: String) {}

    override fun onFieldFocusRequested(fieldId: String, text: String) {}

    override fun onFieldSelectionRequested(fieldId: String, text: String, dialogTitle: String) {}

    override fun onRightButtonClicked(data: ActionItemData?) {}

    override fun onLocationHeaderClicked(clickAction: ActionItemData?) {}

    /**
     * Stores the new state on the row data, which saving reads.
     */
    override fun onCheckBoxStateChanged(data: CheckBoxData, isChecked: Boolean) {
        data.isChecked = isChecked
    }
}
