package com.daldelia.quickdelivery.common.payments.viewModel

import androidx.lifecycle.ViewModel

/** The payment state a page of the SDK shares with its payment sheets. */
class PaymentsHelperViewModel : ViewModel()
