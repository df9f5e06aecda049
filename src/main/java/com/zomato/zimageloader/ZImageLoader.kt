/*
 * Builds Glide requests for each entry point and sends them to an image view, a sized custom
 * target, the cache or a blocking future. Two private builder extensions are shared: crossFade
 * adds a fade transition when a config enables one, and notifying shows a progress bar, then hides
 * it and tells an ImageLoadListener when the load ends. The view loads are tied to the image
 * view's lifecycle through Glide.with(imageView), while prefetching and bitmap loads use the
 * application context.
 */
package com.zomato.zimageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zomato.commons.helpers.ResourceUtils

/**
 * The app's image loading, on Glide: URLs and drawable resources into image views (with an
 * optional progress bar shown while loading and an optional cross-fade), prefetching into the
 * cache, and synchronous bitmap loads for background work.
 */
object ZImageLoader {

    /** The size an image is fetched at. */
    data class ImageDimensions(val height: Int, val width: Int)

    /** Told when an image has loaded or failed. */
    interface ImageLoadListener {
        fun onLoadComplete(drawable: Drawable?)
        fun onLoadFailed(e: Exception?)
    }

    /**
     * Shows the progress bar as soon as the request is built. Both callbacks hide it again, and
     * both return false so Glide still puts the resource or error drawable on the target itself.
     */
    private fun <T> RequestBuilder<T>.notifying(progressBar: ProgressBar?, listener: ImageLoadListener?): RequestBuilder<T> {
        progressBar?.visibility = View.VISIBLE
        return listener(object : RequestListener<T> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
                progressBar?.visibility = View.GONE
                listener?.onLoadFailed(e)
                return false
            }

            override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                progressBar?.visibility = View.GONE
                // For a Drawable request the listener gets the image; for any other resource type
                // the cast gives null.
                listener?.onLoadComplete(resource as? Drawable)
                return false
            }
        })
    }

    /**
     * A null config, or one with enabled false, leaves the builder as it was, with no transition
     * added.
     */
    private fun RequestBuilder<Drawable>.crossFade(config: ImageLoaderCrossFadeConfig?): RequestBuilder<Drawable> =
        if (config?.enabled == true) transition(DrawableTransitionOptions.withCrossFade(config.durationMillis)) else this

    /**
     * Returns at once on a null view, before the progress bar is touched; otherwise the bar stays
     * visible until the load ends.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, progressBar: ProgressBar?, url: String?, crossFadeConfig: ImageLoaderCrossFadeConfig?) {
        imageView ?: return
        Glide.with(imageView).load(url).crossFade(crossFadeConfig).notifying(progressBar, null).into(imageView)
    }

    /**
     * Placeholder and fade only: no progress bar and no listener.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Drawable?, crossFadeConfig: ImageLoaderCrossFadeConfig?) {
        imageView ?: return
        Glide.with(imageView).load(url).placeholder(placeholder).crossFade(crossFadeConfig).into(imageView)
    }

    /**
     * Listener only, with no fade; onLoadFailed gets Glide's exception.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, listener: ImageLoadListener?) {
        imageView ?: return
        Glide.with(imageView).load(url).notifying(null, listener).into(imageView)
    }

    /** Fetches [url] without a view and hands the result to [listener]. */
    @JvmStatic
    fun loadImage(context: Context, url: String, listener: ImageLoadListener?, dimensions: ImageDimensions?) {
        val request = Glide.with(context).load(url)
        // With no dimensions, each side falls back to Target.SIZE_ORIGINAL, so the image comes at
        // its full size.
        val target = object : CustomTarget<Drawable>(
            dimensions?.width ?: Target.SIZE_ORIGINAL,
            dimensions?.height ?: Target.SIZE_ORIGINAL
        ) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                listener?.onLoadComplete(resource)
            }

            // Glide hands a custom target no exception, so the listener's onLoadFailed gets null
            // here.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener?.onLoadFailed(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }
        request.into(target)
    }

    /** Loads a drawable resource, at [width] x [height] when both are positive. */
    @JvmStatic
    fun loadImageResource(
        imageView: ImageView?,
        progressBar: ProgressBar?,
        resId: Int,
        placeholderResId: Int,
        listener: ImageLoadListener?,
        width: Int,
        height: Int,
        crossFadeConfig: ImageLoaderCrossFadeConfig?
    ) {
        imageView ?: return
        var request = Glide.with(imageView).load(resId).crossFade(crossFadeConfig).notifying(progressBar, listener)
        // A placeholder id of 0 means no placeholder.
        if (placeholderResId != 0) request = request.placeholder(placeholderResId)
        // For example, 200 x 150 fetches at that size, while 200 x 0 skips the override and Glide
        // sizes the image to the view.
        if (width > 0 && height > 0) request = request.override(width, height)
        request.into(imageView)
    }

    /** Warms the cache with [url] so a later load shows at once. */
    @JvmStatic
    fun prefetch(url: String?, type: Int, scaleType: ImageView.ScaleType?, dimensions: ImageDimensions?) {
        if (url.isNullOrBlank()) return
        val request = Glide.with(ResourceUtils.applicationContext).load(url).let {
            // Only CENTER_CROP and FIT_CENTER add a transformation; any other scale type, or null,
            // prefetches the image untransformed. The type argument is not read.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) it.centerCrop() else if (scaleType == ImageView.ScaleType.FIT_CENTER) it.fitCenter() else it
        }
        // Preloads at the given size only when both sides are positive; otherwise preload()
        // fetches at the original size.
        if (dimensions != null && dimensions.width > 0 && dimensions.height > 0) {
            request.preload(dimensions.width, dimensions.height)
        } else {
            request.preload()
        }
    }

    /**
     * prefetchImage and preloadImage both forward to prefetch unchanged.
     */
    @JvmStatic
    fun prefetchImage(url: String?, type: Int, scaleType: ImageView.ScaleType?, dimensions: ImageDimensions?) =
        prefetch(url, type, scaleType, dimensions)

    @JvmStatic
    fun preloadImage(url: String?, type: Int, scaleType: ImageView.ScaleType?, dimensions: ImageDimensions?) =
        prefetch(url, type, scaleType, dimensions)

    /** Loads [url] as a bitmap, blocking; call it off the main thread. Null when it fails. */
    @JvmStatic
    fun loadBitmap(url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        return try {
            // submit() with no size asks for the original size, and get() waits for it. Glide's
            // get throws on the main thread, and that case also ends in the catch.
            Glide.with(ResourceUtils.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            // Any failure, including an interrupted wait, becomes null, and the cause is dropped.
            null
        }
    }
}
