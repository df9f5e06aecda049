package androidx.browser.trusted

import android.os.VibrationEffect

/** App code that R8 moved here: the menu's one-shot vibration (half a second at the default strength). */
object VibrationUtils {
    @JvmStatic
    fun menuVibrationEffect(): VibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
}
