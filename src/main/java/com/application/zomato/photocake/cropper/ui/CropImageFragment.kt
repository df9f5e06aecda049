/*
 * newInstance stores a CropImageInitModel in the fragment's arguments, and onCreate builds the
 * view model from it. onViewCreated wires the close, edit and action buttons, then observes the
 * view model: each state is redrawn by render and each one-shot action is run by handleAction.
 * onCreate must run before onViewCreated, because a null view model leaves the screen unobserved.
 */
package com.application.zomato.photocake.cropper.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.photocake.cropper.repo.CropImageRepo

/**
 * The photo-cake crop screen: shows the picked photo, and its two buttons act by the current mode
 * (CropImageButtonClickListener). The view model's one-shot actions are carried out here.
 */
class CropImageFragment : Fragment() {

    companion object {
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: CropImageInitModel): CropImageFragment = CropImageFragment().apply {
            // Arguments are restored with the fragment, so the init model survives recreation.
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }

    val initModel: CropImageInitModel by lazy {
        // A missing or wrongly typed argument falls back to a model with a null selectedVariantId.
        arguments?.getSerializable(INIT_MODEL) as? CropImageInitModel ?: CropImageInitModel(null)
    }

    var viewModel: CropImageViewModel? = null

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as registerForActivityResult requires.
     */
    private val photoPicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), CropImagePhotoPickerCallback(this))

    /**
     * Prefers the LiveData's value and falls back to uiState's; null when there is no view model
     * or neither holds a value.
     */
    fun getUiState(): CropImageUiState? = viewModel?.uiStateLiveData?.value ?: viewModel?.uiState?.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as owner, the same view model comes back after a configuration
        // change; the factory runs only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            CropImageViewModel.CropImageViewModelFactory(initModel, CropImageRepo()),
        )[CropImageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crop_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.crop_image_close).setOnClickListener(CropImageCancelClickListener(this))
        // One listener class serves both buttons, told apart by the int: 0 for edit, 1 for action.
        view.findViewById<View>(R.id.crop_image_edit_button).setOnClickListener(CropImageButtonClickListener(this, 0))
        view.findViewById<View>(R.id.crop_image_action_button).setOnClickListener(CropImageButtonClickListener(this, 1))
        val vm = viewModel ?: return
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and a
        // recreated view adds fresh ones.
        vm.uiStateLiveData.observe(viewLifecycleOwner, Function1Observer { state -> render(view, state) })
        vm.actions.observe(viewLifecycleOwner, Function1Observer { action -> handleAction(action) })
    }

    private fun render(view: View, state: CropImageUiState) {
        // The cropped bitmap wins over the picked one; if both are null, the image is cleared.
        view.findViewById<ImageView>(R.id.crop_image_view).setImageBitmap(state.croppedImage ?: state.userImage)
        view.findViewById<TextView>(R.id.crop_image_shimmer_text).apply {
            visibility = if (state.shimmer) View.VISIBLE else View.GONE
            text = state.shimmerTextResId?.let { getString(it) }
        }
        // For example, PREVIEW gives "change photo" and "save", and CROP_USER_IMAGE with showRetry
        // gives "cancel" and "retry".
        val cropping = state.mode == CropImageUiState.Mode.CROP_USER_IMAGE
        view.findViewById<Button>(R.id.crop_image_edit_button).setText(
            if (cropping) R.string.crop_image_cancel else R.string.crop_image_change_photo,
        )
        view.findViewById<Button>(R.id.crop_image_action_button).apply {
            setText(
                when {
                    !cropping -> R.string.crop_image_save
                    state.showRetry -> R.string.crop_image_retry
                    else -> R.string.crop_image_preview
                },
            )
            // Disabled while uploading, so the action cannot be fired again mid-upload.
            isEnabled = !state.isUploading
        }
    }

    private fun handleAction(action: CropImageUiAction?) {
        // ShowUploading and null fall through to the empty else branch and do nothing here.
        when (action) {
            CropImageUiAction.Dismiss -> activity?.finish()
            CropImageUiAction.OpenImagePicker -> photoPicker.launch("image/*")
            // Both saves finish with RESULT_OK and no data Intent, so the caller receives the
            // result code alone.
            CropImageUiAction.SaveExistingImage, is CropImageUiAction.SaveCroppedImage -> activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
            else -> {}
        }
    }
}
