// Stand-in for an internal of Google Analytics' measurement service (play-services-measurement is not served)
// under its renamed name: the upload scheduler's runnable that starts its uploader (a) again. No
// measurement backend exists here, so the uploader sends nothing. Called members only.
package com.google.android.gms.measurement.internal

import android.content.Context

class X(@JvmField val a: q2)

/**
 * The measurement uploader: starting it sends nothing on this host. Its service (l), its worker (i()), its app
 * context (a), its components (c, d, e, f, h, i, k) with how many were made (s) and set up (r), whether it is set up
 * (m), and the scheduler's settings (K()).
 */
class q2 {
    @JvmField
    var l: v0.Service? = null
    private val worker = v0.Worker()
    private val logger = v0.Logger()
    private val scheduler = Scheduler()

    @JvmField var a: Context? = null
    @JvmField var r = 0
    @JvmField var s = 0
    @JvmField var m = false
    lateinit var c: h_2
    @JvmField var d: X? = null
    @JvmField var e: l2? = null
    @JvmField var f: A2? = null
    @JvmField var h: B1? = null
    lateinit var i: X1
    @JvmField var k: g0? = null

    /** The upload scheduler's settings: the context it runs in (d). */
    class Scheduler {
        @JvmField var d: Any? = null
    }

    fun z() {
    }

    /** The end of an upload (its response code, error and body): nothing was sent, so nothing is kept. */
    fun u(success: Boolean, status: Int, error: java.io.IOException?, body: ByteArray?) {
    }

    fun i(): v0.Worker = worker

    fun zzj(): v0.Logger = logger

    fun K(): Scheduler = scheduler

    /** The clock: the system's. */
    fun zzb(): Long = System.currentTimeMillis()

    companion object {
        /** Fails unless [component] has been set up. */
        @JvmStatic
        fun o(component: UploadComponent?) {
            checkNotNull(component) { "Upload component not created" }
            check(component.initialized) { "Component not initialized: ${component.javaClass.simpleName}" }
        }
    }
}

/** The start parameters that pick the uploader's set-up step. */
class t2

/** A component of the uploader: made (counted in s), then set up once (k(), counted in r). */
open class UploadComponent(@JvmField val owner: q2) {
    var initialized = false
        private set

    init {
        owner.s++
    }

    fun k() {
        check(!initialized) { "Can't initialize twice" }
        initialized = true
        owner.r++
    }
}

/** The uploader's store of queued events; d0() drops what is older than kept. Nothing is queued here. */
class h_2(owner: q2) : UploadComponent(owner) {
    fun d0() {
    }
}

/** The uploader's settings store: the time of its first run (g). */
class X1(owner: q2) : UploadComponent(owner) {
    @JvmField val g = StoredTime()

    class StoredTime {
        private var value = 0L
        fun a(): Long = value
        fun b(time: Long) {
            value = time
        }
    }
}

class A2(owner: q2) : UploadComponent(owner)

class B1(owner: q2) : UploadComponent(owner)

class l2(owner: q2) : UploadComponent(owner)

/** The uploader's network checker (not counted as a component). */
class g0(@JvmField val owner: q2)
