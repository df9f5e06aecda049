// Stand-in for internals of Google Analytics' measurement service (play-services-measurement is not served) under
// their renamed names: the event listener (v2), its logged event step (V0), the service with its logger, and the
// worker that runs steps. No measurement backend exists here: events are kept in memory. Called members only.
package com.google.android.gms.measurement.internal

import android.os.Bundle

interface v2 {
    fun e(appId: String?, eventName: String?, extras: Bundle?)
}

class V0(val listener: v2, val appId: String?, val eventName: String?, val extras: Bundle?) : Runnable {
    override fun run() {
        v0.events.add(Triple(appId, eventName, extras))
    }
}

class v0 {
    class Level {
        val messages = mutableListOf<String>()

        fun a(value: Any?, message: String) {
            messages.add("$message: $value")
        }

        fun c(message: String, first: Any?, second: Any?) {
            messages.add("$message: $first, $second")
        }
    }

    class Logger {
        @JvmField val f = Level()
        @JvmField val n = Level()
    }

    class Service {
        @JvmField val i = Logger()
    }

    class Worker {
        fun o(step: Runnable) {
            step.run()
        }

        /** Checks that it runs on the worker: every step here runs in place. */
        fun e() {
        }
    }

    companion object {
        val events = mutableListOf<Triple<String?, String?, Bundle?>>()

        /** Fails when [value] is null. */
        @JvmStatic
        fun c(value: Any?) {
            requireNotNull(value)
        }
    }
}
