package com.application.zomato.animations

/** The app's animations; [Listener] is what hears their ends (one of the callbacks of androidx.camera.camera2.internal.D). */
object AnimationHelper {
    interface Listener
}
