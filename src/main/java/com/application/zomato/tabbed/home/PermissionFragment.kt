/*
 * A base fragment for permission-prompt screens that all inflate one shared layout. That layout
 * holds a heading, a subheading, an image, a Lottie animation, and primary and secondary buttons,
 * each button with its own progress view. onViewInflated copies those views into public nullable
 * fields for subclasses to fill in and drive. getLayoutBinding checks that every required child
 * exists before wrapping the root in PermissionFragmentBinding. The layout and aerobar choices are
 * final, so every subclass shares the same view ids.
 */
package com.application.zomato.tabbed.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.databinding.PermissionFragmentBinding
import com.google.android.play.core.appupdate.ViewBindingUtils
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView

/**
 * All view fields stay null until onViewInflated has run, so subclasses must null-check them or
 * use them only afterwards.
 */
abstract class PermissionFragment : LazyStubFragment() {
    var progress: ZProgressView? = null
    var secondaryButtonProgress: ZProgressView? = null
    var secondaryButton: ZButton? = null
    var primaryButton: ZButton? = null
    var lottieAnimationView: ZLottieAnimationView? = null
    var imageView: ImageView? = null
    var heading: ZTextView? = null
    var subheading: ZTextView? = null

    /**
     * Final, so getLayoutBinding and onViewInflated can rely on this layout's ids in every
     * subclass.
     */
    final override fun getLayoutResourceId(): Int = R.layout.permission_fragment

    /**
     * Each lookup returns null if the id is missing, and the field is then stored as null. The
     * container views are checked in getLayoutBinding but are not kept in fields.
     */
    override fun onViewInflated(view: View, bundle: Bundle?) {
        val progress = view.findViewById<ZProgressView>(R.id.progress)
        this.progress = progress
        val secondaryButtonProgress = view.findViewById<ZProgressView>(R.id.secondary_button_progress)
        this.secondaryButtonProgress = secondaryButtonProgress
        val primaryButton = view.findViewById<ZButton>(R.id.primary_button)
        this.primaryButton = primaryButton
        val secondaryButton = view.findViewById<ZButton>(R.id.secondary_button)
        this.secondaryButton = secondaryButton
        val lottieAnimationView = view.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view)
        this.lottieAnimationView = lottieAnimationView
        val imageView = view.findViewById<ImageView>(R.id.imageview)
        this.imageView = imageView
        val heading = view.findViewById<ZTextView>(R.id.heading)
        this.heading = heading
        val subheading = view.findViewById<ZTextView>(R.id.subheading)
        this.subheading = subheading
    }

    /**
     * Final and false, so no permission screen can show the aerobar.
     */
    final override fun shouldShowAerobarInFragment(): Boolean = false

    /**
     * missingId is updated just before each nested check, so the exception names the first absent
     * id in this fixed order. For example, if heading is present but heading_container is absent,
     * the message names heading_container. Passing every check requires the root itself to be a
     * ConstraintLayout; any other root type throws ClassCastException.
     */
    final override fun getLayoutBinding(inflatedView: View): ViewBinding {
        // Every required child must be present before the binding is created
        var missingId = R.id.heading
        if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.heading) as ZTextView?) != null) {
            missingId = R.id.heading_container
            if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.heading_container) as LinearLayout?) != null) {
                missingId = R.id.image_container
                if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.image_container) as FrameLayout?) != null) {
                    missingId = R.id.imageview
                    if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.imageview) as ImageView?) != null) {
                        missingId = R.id.lottie_animation_view
                        if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.lottie_animation_view) as ZLottieAnimationView?) != null) {
                            missingId = R.id.primary_button
                            if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.primary_button) as ZButton?) != null) {
                                missingId = R.id.primary_button_container
                                if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.primary_button_container) as FrameLayout?) != null) {
                                    missingId = R.id.progress
                                    if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.progress) as ZProgressView?) != null) {
                                        missingId = R.id.secondary_button
                                        if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.secondary_button) as ZButton?) != null) {
                                            missingId = R.id.secondary_button_container
                                            if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.secondary_button_container) as FrameLayout?) != null) {
                                                missingId = R.id.secondary_button_progress
                                                if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.secondary_button_progress) as ZProgressView?) != null) {
                                                    missingId = R.id.subheading
                                                    if ((ViewBindingUtils.findChildViewById(inflatedView, R.id.subheading) as ZTextView?) != null) {
                                                        return PermissionFragmentBinding(inflatedView as ConstraintLayout)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the fully qualified package:type/entry name, which makes the
        // error message specific.
        val resourceName: String = inflatedView.resources.getResourceName(missingId)
        // A NullPointerException is thrown, carrying the missing view's name, rather than
        // returning a partial binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
