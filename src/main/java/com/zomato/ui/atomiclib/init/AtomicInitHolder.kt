package com.zomato.ui.atomiclib.init

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper

/**
 * What the UI kit needs from the app, filled once at start: the [application] (for resources) and the
 * [provider] that tracks taps and gives network headers. The other provider names are the same provider.
 */
object AtomicInitHolder {

    private const val TAG = "AtomicInitHolder"

    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    val context: Context
        get() = application

    @JvmStatic
    @get:JvmName("providerOrNull")
    var provider: AtomicProviderHelper? = null

    @JvmStatic val providerRegistry: AtomicProviderHelper? get() = provider
    @JvmStatic val registry: AtomicProviderHelper? get() = provider
    @JvmStatic val providers: AtomicProviderHelper? get() = provider
    @JvmStatic val atomicLibProvider: AtomicProviderHelper? get() = provider
    @JvmStatic val uiProvider: AtomicProviderHelper? get() = provider
    @JvmStatic val providerHelper: AtomicProviderHelper? get() = provider

    /** The app's provider, or one that tracks nothing and adds no headers when the app has set none. */
    @JvmStatic
    fun getProvider(): AtomicProviderHelper = provider ?: AtomicProviderHelper.NONE

    @JvmStatic fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)
    @JvmStatic fun getColor(id: Int): Int = ContextCompat.getColor(context, id)
    @JvmStatic fun getColorInt(id: Int): Int = getColor(id)
    @JvmStatic fun resolveColor(id: Int): Int = getColor(id)
    @JvmStatic fun getDimen(id: Int): Int = context.resources.getDimensionPixelOffset(id)
    @JvmStatic fun getDimensionPx(id: Int): Int = context.resources.getDimensionPixelOffset(id)
    @JvmStatic fun getDimensionPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)
    @JvmStatic fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)
    @JvmStatic fun getDimension(id: Int): Float = context.resources.getDimension(id)

    @JvmStatic fun logException(t: Throwable?) { Log.e(TAG, t?.message, t) }
    @JvmStatic fun logError(t: Throwable?) = logException(t)
    @JvmStatic fun log(message: String?) { Log.d(TAG, message ?: "") }
    @JvmStatic fun logMessage(message: String?) = log(message)
}
