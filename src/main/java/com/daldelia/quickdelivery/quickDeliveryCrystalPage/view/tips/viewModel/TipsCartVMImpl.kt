package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository

/** The tip cart's state: the tip chosen (the preset one at first, none without it). */
class TipsCartVMImpl(
    val model: TipsCartModel,
    val repository: TipsRespository,
    tipAmount: Int?,
    val paymentsHelperViewModel: PaymentsHelperViewModel?,
) : ViewModel() {
    val selectedTipLd = MutableLiveData<Int?>(tipAmount)
}
