/*
 * Fetches the form as soon as it is created and exposes title, button text, rows and a loading
 * flag as LiveData. Both the fetch and the submit go through load. load sets loading, runs the
 * call in viewModelScope, and then either hands the response to a success block or posts a
 * message. Field edits write the text straight into the AddressField rows already held in state,
 * and the submit reads those rows back. onBackClicked cancels any request still running.
 */
package com.zomato.library.locations.address.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.network.AddressFormResponse
import com.zomato.library.locations.address.repo.AddressFormRepo
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The add-address form: loads its fields from the backend, keeps what the user types, and submits
 * it; the saved address comes back through [savedAddressEvent].
 */
class AddressFormViewModel(
    private val context: Context,
    private val repo: AddressFormRepo,
    val initModel: AddressFormInitModel,
) : ViewModel(), AddressFieldViewModel.Interaction {

    fun interface Factory {
        fun create(initModel: AddressFormInitModel): AddressFormViewModel
    }

    private val _state = MutableLiveData<AddressFormState>()
    val state: LiveData<AddressFormState> = _state
    private val _title = MutableLiveData<String?>()
    val title: LiveData<String?> = _title
    private val _buttonText = MutableLiveData<String?>()
    val buttonText: LiveData<String?> = _buttonText
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    val messageEvent = SingleLiveEvent<String>()
    val savedAddressEvent = SingleLiveEvent<UserAddress?>()

    init {
        // The fetch starts during construction, so loading is true as soon as the model exists.
        fetchForm()
    }

    fun fetchForm() {
        load({ repo.fetchForm(initModel.source?.source) }) { response ->
            _title.value = response.header?.text
            _buttonText.value = response.button?.text
            // A null field list gives an empty form, and every row is built fresh from the
            // response.
            _state.value = AddressFormState(response.fields.orEmpty().map { AddressField.from(it) })
        }
    }

    /** Submits the typed values by field id. */
    fun onActionButtonClicked() {
        // Ignores taps while any request is running, and that includes the initial fetch.
        if (_loading.value == true) return
        // Only AddressField rows are sent, as trimmed text keyed by id. A field "house" holding "
        // 12B " is sent as "12B", and a null text is sent as "". If two fields share an id, the
        // later one wins.
        val fields = _state.value?.items.orEmpty().filterIsInstance<AddressField>().associate { it.id to it.text.orEmpty().trim() }
        load({ repo.submitForm(initModel.source?.source, fields) }) { response ->
            savedAddressEvent.value = response.address
        }
    }

    /** Leaving the form drops a request still on its way. */
    fun onBackClicked() {
        // Cancels every coroutine in viewModelScope, and load's cancellation branch then clears
        // the loading flag.
        viewModelScope.coroutineContext.cancelChildren()
    }

    private fun load(call: suspend () -> AddressFormResponse, onSuccess: (AddressFormResponse) -> Unit) {
        _loading.value = true
        viewModelScope.launch {
            // runCatching also catches CancellationException. It is rethrown so the coroutine
            // stays cancelled, and loading is cleared first because the lines after it will not
            // run. No message is posted on cancel.
            val response = runCatching { call() }.onFailure {
                if (it is CancellationException) {
                    _loading.value = false
                    throw it
                }
            }.getOrNull()
            _loading.value = false
            // A thrown call gives a null response and the generic text. A response that is not a
            // success shows its own message, or the generic text when that message is null.
            if (response?.isSuccess == true) onSuccess(response)
            else messageEvent.value = response?.message ?: context.getString(R.string.something_went_wrong_generic)
        }
    }

    override fun onFieldEditRequested(fieldId: String, text: String) {
        // Before the first state arrives, edits are ignored.
        val items = _state.value?.items ?: return
        // An unknown id gives −1, so getOrNull returns null and nothing changes. The row is
        // changed in place and state is not reposted.
        val position = items.indexOfFirst { it is AddressField && it.id == fieldId }
        (items.getOrNull(position) as? AddressField)?.text = text
    }

    /**
     * The form does nothing on these field callbacks.
     */
    override fun onFieldTapped(fieldId: String) {}

    override fun onFieldFocusRequested(fieldId: String, text: String) {}

    override fun onFieldSelectionRequested(fieldId: String, text: String, dialogTitle: String) {}

    override fun onRightButtonClicked(data: ActionItemData?) {}
}
