package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * Picks the restaurant a review or photos are for; [Target] says which flow it was opened from.
 * Its loader and progress container show while the restaurant list loads.
 */
class ChooseRestaurantActivity : AppCompatActivity() {

    enum class Target {
        TARGET_REVIEW,
        TARGET_PHOTOS_RESULT
    }

    /** A spinner that shows while a load runs; null counts as not loading. */
    class Loader(context: Context) : ProgressBar(context) {
        fun setLoaderVisible(visible: Boolean?) {
            visibility = if (visible == true) View.VISIBLE else View.GONE
        }
    }

    class Binding(context: Context) {
        val root = FrameLayout(context)
        val progressContainer = FrameLayout(context).also { root.addView(it) }
        val loader = Loader(context).also { progressContainer.addView(it) }
    }

    lateinit var binding: Binding

    val target: Target?
        get() = intent?.getSerializableExtra(KEY_TARGET) as? Target

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(this)
        setContentView(binding.root)
    }

    companion object {
        const val KEY_TARGET = "target"

        @JvmStatic
        fun start(activity: Activity, target: Target) {
            activity.startActivity(Intent(activity, ChooseRestaurantActivity::class.java).putExtra(KEY_TARGET, target))
        }
    }
}
