/*
 * Builds the preview from its binding and a ViewModelProvider-scoped MediaPreviewViewModel, then
 * makes itself the view model's navigator. It wires the upload button and a horizontal strip
 * adapter that reads the view model's photo list, and it observes data, currentPosition and
 * buttonText with this activity as lifecycle owner. Only a first creation calls init with the
 * extras; after recreation the view model keeps its photos and selection.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.library.zomato.ordering.searchv14.view.CallbackRouter
import com.zomato.chatsdk.chatuikit.molecules.ClickHandler
import com.zomato.chatsdk.viewmodels.TaggedObserver
import com.zomato.library.locations.address.v2.rv.ObserverDispatcher
import com.zomato.library.mediakit.databinding.ActivityMediaPreviewBinding

/**
 * Previews the photos just picked, before they are uploaded: the picked one large, all of them in
 * a strip below (a tap picks one), and the upload button with their count. Opened with the
 * picker's result bundle as its extras.
 */
class MediaPreviewActivity : AppCompatActivity(), MediaPreviewHost {

    /**
     * The MediaPreviewHost side of this screen is the activity itself.
     */
    override val activity: Activity
        get() = this

    lateinit var binding: ActivityMediaPreviewBinding
    lateinit var viewModel: MediaPreviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaPreviewBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[MediaPreviewViewModel::class.java]
        // Set on every creation, so after recreation the view model points at the current
        // activity.
        viewModel.navigator = this
        binding.bottomContainer.primaryButton.setOnClickListener(ClickHandler(this, 27))
        binding.viewPager.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.viewPager.adapter = StripAdapter()
        viewModel.data.observe(this, CallbackRouter(this, 13))
        viewModel.currentPosition.observe(this, TaggedObserver(this, 7))
        viewModel.buttonText.observe(this, ObserverDispatcher(this, 3))
        // Missing extras become an empty Bundle, which leaves the photo list empty so select(0)
        // does nothing.
        if (savedInstanceState == null) viewModel.init(intent?.extras ?: Bundle())
    }

    private class StripHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private inner class StripAdapter : RecyclerView.Adapter<StripHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StripHolder {
            // Thumbnails are squares of 88 dp in pixels, for example 88 × 2.75 = 242 px on a
            // 2.75-density screen.
            val size = parent.resources.displayMetrics.density * THUMB_DP
            return StripHolder(ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size.toInt(), size.toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
            })
        }

        override fun onBindViewHolder(holder: StripHolder, position: Int) {
            Glide.with(holder.image).load(viewModel.photos[position].url).into(holder.image)
            // The position is read when the tap happens, not when binding; NO_POSITION (-1) is
            // outside the photos' indices, so select ignores it.
            holder.image.setOnClickListener { viewModel.select(holder.bindingAdapterPosition) }
        }

        /**
         * The strip reads the view model's list directly; there is no copy of it here.
         */
        override fun getItemCount(): Int = viewModel.photos.size
    }

    companion object {
        private const val THUMB_DP = 88
    }
}
