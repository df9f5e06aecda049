package com.zomato.android.zcommons.zcaller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * Calls a restaurant ([resId]) on one of its [phoneNumbers]: one number is called at once, several are
 * offered in a list first. The caller has checked the call permission.
 */
class ZCallHelper(private val activity: Activity, private val phoneNumbers: List<String>?, val resId: Int) {

    fun call() {
        val numbers = phoneNumbers?.filter { it.isNotBlank() }.orEmpty()
        when {
            numbers.isEmpty() -> return
            numbers.size == 1 -> dial(numbers[0])
            else -> AlertDialog.Builder(activity)
                .setItems(numbers.toTypedArray()) { _, which -> dial(numbers[which]) }
                .show()
        }
    }

    private fun dial(number: String) {
        activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
    }
}
