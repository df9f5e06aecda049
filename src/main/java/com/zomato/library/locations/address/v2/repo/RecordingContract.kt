/*
 * Declares what an address-recording screen's state holder must expose: recording and playback
 * controls and their observable state, address tag selection, form field maps and submission.
 * Several holders are star-projected, so through this contract they can be observed and read but
 * cannot be given typed values. As with the location contract, no call order is enforced here.
 */
package com.zomato.library.locations.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface RecordingContract {
    /**
     * With MutableLiveData<*>, setValue accepts nothing, so callers can read values but must cast
     * before writing.
     */
    val addressLiveData: MutableLiveData<*>
    val rvItems: LiveData<List<UniversalRvData>>
    val starterConfig: LiveData<LocationSearchActivityStarterConfig>
    fun updateAddress(icon: String, title: String, isDefault: Boolean)
    val recordingState: MutableLiveData<*>
    fun startRecording()
    val recordingProgress: LiveData<Int>
    fun onTagSelected(tag: AddressTag, fieldId: String)
    /**
     * Both parameters have defaults, so a plain submitFields() sends a null map with isManual
     * false. Implementations cannot change these defaults.
     */
    fun submitFields(fieldMap: HashMap<String, Any>? = null, isManual: Boolean = false)
    fun setRecordingEnabled(isEnabled: Boolean)
    val isFetching: LiveData<Boolean>
    val showRecordingUi: MutableLiveData<Boolean>
    fun pauseRecording()
    val isRecording: Boolean
    val buttonEvent: SingleLiveEvent<ButtonData>
    /**
     * The star projection hides the payload type, so observers receive values typed as Any?.
     */
    val recordEvent: SingleLiveEvent<*>
    fun startPlayback()
    val recordedFilePath: String?
    val accentColor: ColorData?
    val fieldMap: LinkedHashMap<*, *>
    fun setPlaybackEnabled(isEnabled: Boolean)
    fun stopPlayback()
    fun clearInput()
    val isRecordingActive: Boolean
    /**
     * The path is passed together with the recording flag, so both are updated in a single call.
     */
    fun updateRecordingFile(recordedFile: String, isRecording: Boolean)
    fun initialize()
    fun setRecordingName(name: String)
    val tabIndex: LiveData<Int>
    fun onRecordingComplete()
    val playbackState: MutableLiveData<*>
    fun setRecording(isRecording: Boolean)
    val loadState: LiveData<LoadState>
    val formData: HashMap<String, Any>
    val config: LocationSearchActivityStarterConfig
    /**
     * Returns an Int index for a target id. The contract does not say what is returned when no
     * target matches.
     */
    fun getIndexforTarget(targetId: String): Int
    val recordedFileLD: LiveData<String>
    val recordingTime: LiveData<String>
    val items: ArrayList<*>
    fun onCancel()
    val elapsedTime: LiveData<String>
    fun onDiscard()
    val primaryColor: ColorData?
    val completionEvent: SingleLiveEvent<Boolean>
    val selectedItem: LiveData<UniversalRvData>
    val colorData: ColorData?
    val hasChanges: Boolean
    val submitButton: LiveData<ButtonData>
    fun setCurrentLocation(location: Location)
    fun stopRecording()
    val resultModel: AddressResultModel?
    val visibility: MutableLiveData<*>
    fun submit()
    fun setDisplayName(placeholderText: String, displayText: String)
    fun setTagSelection(tag: AddressTag, isSelected: Boolean)
}
