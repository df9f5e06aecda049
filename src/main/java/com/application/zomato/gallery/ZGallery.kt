package com.application.zomato.gallery

import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** The photo gallery; a tap on a tagged user opens that user's profile. */
class ZGallery : AppCompatActivity() {
    companion object {
        /** Logs a gallery event named [action] with [value] as its first value. */
        @JvmStatic
        fun trackGalleryEvent(action: String, value: String) {
            Jumbo.logEvent(CustomEventMetrics.builder().apply { eventName = action; var1 = value }.build())
        }
    }
}
