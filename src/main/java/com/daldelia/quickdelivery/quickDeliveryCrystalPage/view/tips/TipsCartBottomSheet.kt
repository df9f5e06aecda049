package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The order page's rider-tip cart, opened with its init model ("extra_data"); it pays through the page's payments. */
class TipsCartBottomSheet : BottomSheetDialogFragment() {
    val initModel: TipsCartInitModel?
        get() = arguments?.getSerializable("extra_data") as? TipsCartInitModel

    var paymentsHelperViewModel: PaymentsHelperViewModel? = null
}
