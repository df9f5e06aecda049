/*
 * The test saves "veg" as the icon and reads it back as AppIcon.VEG. It then calls
 * updateLauncherIcon with true and then false, and checks which launcher component PackageManager
 * reports as enabled after each call. The order matters, because each call changes the component
 * states left by the one before.
 */
package com.application.zomato.appicon

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A new order switches the launcher to the saved icon; otherwise the default icon comes back. */
@RunWith(RobolectricTestRunner::class)
class AppIconManagerTest {

    @Test
    fun newOrderShowsTheSavedIconAndOtherwiseTheDefault() {
        val app = RuntimeEnvironment.getApplication()
        AppIconManager.saveIcon("veg")
        assertEquals(AppIcon.VEG, AppIconManager.getSavedIcon())

        AppIconManager.updateLauncherIcon(true)
        val packageManager = app.packageManager
        // After a true call, the VEG component is enabled and DEFAULT is disabled, so only one
        // icon is active at a time.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(AppIcon.VEG.componentName))
        assertFalse(AppIcon.DEFAULT.isEnabled(app))

        AppIconManager.updateLauncherIcon(false)
        assertTrue(AppIcon.DEFAULT.isEnabled(app))
        assertFalse(AppIcon.VEG.isEnabled(app))
    }
}
