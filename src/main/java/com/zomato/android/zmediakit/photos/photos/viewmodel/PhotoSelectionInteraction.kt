package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemViewHolder

/** The picker's answer to a tap on a photo cell: the tap changes [viewModel]'s selection. */
class PhotoSelectionInteraction(val viewModel: PhotoSelectionViewModel) : PhotoItemViewModel.Interaction

/** The photos picked so far, in the order they were picked, by their [Photo.imageUri]. */
class PhotoSelectionStore {
    var selectedPhotoMap: LinkedHashMap<String?, Photo>? = null

    fun getSelectedPhotos(): List<Photo>? = selectedPhotoMap?.values?.toList()

    fun getSelectedCount(): Int = selectedPhotoMap?.size ?: 0

    fun clearSelection() {
        selectedPhotoMap?.values?.forEach { it.isSelected = false }
        selectedPhotoMap?.clear()
    }
}

/** The grid of the picker's photos. */
class PhotoGridAdapter(val items: List<Photo>) : RecyclerView.Adapter<PhotoItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoItemViewHolder(View(parent.context))

    override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    fun refreshItem(position: Int) = notifyItemChanged(position)
}

/**
 * The photo picker's state: the photos shown ([adapter]), what is picked ([selectionStore], [selectedCount]) and the
 * picker's rules: at most [maxSelectionCount] photos, video lengths from [extras], one photo for a profile picture.
 */
class PhotoSelectionViewModel(
    val context: Context,
    val extras: Bundle,
    private val source: SelectMediaSource,
    val maxSelectionCount: Int,
    val adapter: PhotoGridAdapter,
) {
    val selectionStore = PhotoSelectionStore()
    val selectedCount = MutableLiveData(0)

    /** Whether the picker's done button can be pressed: something is picked. */
    val canProceed = MutableLiveData(false)

    fun getSelectMediaSource(): SelectMediaSource = source

    fun updateSelectionState() {
        canProceed.value = selectionStore.getSelectedCount() > 0
    }
}
