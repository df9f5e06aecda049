package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData

/** The quick-delivery gifting page: the gift message and the proceed button it enables. */
class GiftingFragment : Fragment() {
    class GiftingViewModel : ViewModel() {
        val _messageLd = MutableLiveData<MessagaData?>()
        val messageLd: LiveData<MessagaData?> = _messageLd
        val proceedEnabledLd = MutableLiveData(false)

        /** Proceeding needs a message that isn't blank. */
        fun isProceedEnabled(): Boolean = !_messageLd.value?.message.isNullOrBlank()

        fun updateProceedButtonData() {
            proceedEnabledLd.value = isProceedEnabled()
        }
    }

    val viewModel = GiftingViewModel()
}
