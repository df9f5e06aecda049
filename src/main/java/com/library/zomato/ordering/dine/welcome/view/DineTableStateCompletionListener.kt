package com.library.zomato.ordering.dine.welcome.view

import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * The answer to the table-state call that [clickedButton] of [bottomSheet] started: once it succeeds
 * the sanitization is confirmed and the sheet closes; a failure keeps the sheet open to try again.
 */
class DineTableStateCompletionListener(
    val clickedButton: DineTableStateButton,
    val apiActionData: ApiActionDataWithState,
    val bottomSheet: DineTableSanitizationBottomSheet
) : ApiCallActionData.CompletionListener {

    override fun onApiCallCompleted(isSuccess: Boolean) {
        if (!bottomSheet.isAdded) return
        if (isSuccess) {
            bottomSheet.listener?.onSanitizationConfirmed()
            bottomSheet.dismissAllowingStateLoss()
        } else {
            bottomSheet.context?.let { Toast.makeText(it, R.string.error_try_again, Toast.LENGTH_SHORT).show() }
        }
    }
}
