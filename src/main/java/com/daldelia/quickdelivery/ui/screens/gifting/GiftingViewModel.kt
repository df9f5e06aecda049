package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.commonWidgetizedUiKit.ui.model.CommonWidgetizedRepository
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData

/** The gifting page's state: the gift message and the proceed button it enables; the page's widgets load from [repository]. */
class GiftingViewModel(
    val repository: CommonWidgetizedRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider?,
    val fragment: GiftingFragment?,
) : ViewModel() {
    val _messageLd = MutableLiveData<MessagaData?>()
    val messageLd: LiveData<MessagaData?> = _messageLd
    val proceedEnabledLd = MutableLiveData(false)

    /** Proceeding needs a message that isn't blank. */
    fun isProceedEnabled(): Boolean = !_messageLd.value?.message.isNullOrBlank()

    fun updateProceedButtonData() {
        proceedEnabledLd.value = isProceedEnabled()
    }
}
