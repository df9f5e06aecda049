package com.library.zomato.ordering.views

import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/**
 * The answer to the API call an input-text sheet's button made with the typed text: a success closes
 * the sheet, a failure keeps it open and says so.
 */
class InputTextBottomSheetApiCallback(private val sheet: InputTextBottomSheet) : APICallback<Any?>() {

    override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            if (sheet.isAdded) sheet.dismissAllowingStateLoss()
        } else {
            showFailure()
        }
    }

    override fun onFailureImpl(call: Call<Any?>, t: Throwable) {
        showFailure()
    }

    private fun showFailure() {
        val context = sheet.context ?: return
        Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show()
    }
}
