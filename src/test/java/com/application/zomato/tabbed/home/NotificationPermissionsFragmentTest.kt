/*
 * Shows NotificationPermissionsFragment in a plain FragmentActivity with a listener that records
 * what it hears. Each test then presses one of the prompt's buttons, settles the main looper and
 * checks the recorded calls and that the fragment was removed.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.notifications.permission.NotificationPermissionListener
import com.zomato.stubserver.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The full-screen notification prompt, added to a plain activity (no first-commit line opens it): its allow
 * button asks the system and a grant reaches the listener; "Not now" tells the listener it was dismissed.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionsFragmentTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val heard = ArrayList<String>()

    private fun showPrompt(): Pair<FragmentActivity, NotificationPermissionsFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prompt = NotificationPermissionsFragment()
        prompt.listener = object : NotificationPermissionListener {
            override fun onResult(isGranted: Boolean?) { heard += "result $isGranted" }
            override fun onDismiss() { heard += "dismissed" }
        }
        // commitNow attaches the fragment before returning, so its buttons exist when showPrompt
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, prompt).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to prompt
    }

    @Test
    fun allowingAsksForThePermissionAndAGrantClosesThePromptWithTheResult() {
        val (activity, prompt) = showPrompt()
        assertEquals("Turn on notifications", prompt.primaryButton!!.text.toString())
        // Granting before the tap means the request the button makes is answered as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        prompt.primaryButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one call is expected: a single granted result, with no dismissal as well.
        assertEquals(listOf("result true"), heard)
        assertFalse(prompt.isAdded)
    }

    @Test
    fun allowingThenDenyingInTheSystemDialogClosesThePromptWithTheRefusal() {
        val (activity, prompt) = showPrompt()
        tapAtCentre(prompt.primaryButton!!)
        // The request the tap made is read back so that its code and permissions can be answered.
        val request = shadowOf(activity).lastRequestedPermission
        // The refusal is fed through the activity, as the system dialog's answer would be.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("result false"), heard)
        assertFalse(prompt.isAdded)
    }

    @Test
    fun notNowClosesThePromptAsDismissed() {
        val (_, prompt) = showPrompt()
        // "Not now" must report a dismissal and no result.
        prompt.secondaryButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("dismissed"), heard)
        assertFalse(prompt.isAdded)
    }
}
