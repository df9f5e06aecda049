/*
 * Applies screen-level state to a ConfirmLocationFragment, with the constructor's type picking one
 * branch of onChanged. Branches fill the empty-state view, raise a yes/no dialog, set and reveal
 * the confirm button, colour it, toggle content and overlay, and move the map camera. Branch 2
 * reads the viewModel's busy flag and request id and writes a timestamp and animator back. Branch
 * 9 colours the button from the viewModel's current confirm-button data, using its own value only
 * as a null check.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.zcommons.utils.ButtonAnimationUtils
import com.zomato.android.zcommons.utils.ThemeContextUtils as ContextThemeUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog

class ConfirmLocationViewObserver(val fragment: ConfirmLocationFragment, val type: Int) :
    LifecycleObserver {
    override fun onChanged(o: Any?) {
        when (type) {
            0 -> {
                val lottie = o as Int?
                fragment.noContentView?.setNoContentViewType(lottie!!)
            }
            1 -> {
                val messages = o as Pair<String?, String?>?
                if (messages != null) {
                    // The title and message come from the pair's first and second entries, either
                    // of which may be null; the No and Yes texts come from string resources.
                    val builder = ZAlertDialog.AlertDialogBuilder(
                        ContextThemeUtils.getThemedContext(R.style.AppTheme, fragment.activity)
                    )
                    builder.title = messages.first
                    builder.message = messages.second
                    builder.negativeButtonText = AtomicInitHolder.getString(R.string.no)
                    builder.positiveButtonText =
                        AtomicInitHolder.getString(R.string.yes)
                    // Both answers go to ConfirmDialogListener, which is given the fragment.
                    builder.listener = ConfirmDialogListener(fragment)
                    // Being non-cancelable, the dialog cannot be dismissed by back or an outside
                    // tap.
                    builder.show().setCancelable(false)
                }
            }
            2 -> {
                // The init_model argument must be present as an InitModel, since a null fails the
                // cast below; onNonInitialLaunch runs only when the viewModel is busy and this is
                // not the initial launch.
                val buttonData = o as ButtonData?
    if (fragment.viewModel.isBusy() &&
        !(fragment.arguments?.getSerializable("init_model") as ConfirmLocationFragment.InitModel).isInitialLaunch) {

        fragment.viewModel.onNonInitialLaunch()
    }

    fragment.confirmButton?.setButton(buttonData)
    // The reveal needs animation enabled for the viewModel's request id and permission for the
    // confirm_location key; its start time and animator are stored on the viewModel.
    if (ButtonAnimationUtils.isEnabled(fragment.viewModel.getRequestId())
        && ButtonAnimationUtils.canAnimate("confirm_location")) {

        fragment.viewModel.setTimestamp(System.currentTimeMillis())
        // buttonData!! requires non-null data on this path, while setButton above accepts null.
        fragment.viewModel.setRevealAnimator(ButtonAnimationUtils.startRevealAnimation(
            fragment.bottomBar,
            ButtonAnimationUtils.startColor,
            ButtonAnimationUtils.endColor,
            "confirm_location",
            buttonData!!.text
        ))
    }
    else {
        fragment.bottomBar?.visibility = View.GONE
    }
}
            3 -> {
                val message = o as String?
                fragment.noContentView?.setMessage(message)
            }
            4 -> {
                val model = o as AddressResultModel?
                if (model != null) {
                    fragment.viewRef?.get()?.locationSearchUi()?.showAddressResult(model)
                }
            }
            5 -> {
                val title = o as String?
                fragment.noContentView?.setTitle(title)
            }
            6 -> {
                val initModel = o as UpdateLocationPromptFragment.LocationPromptInitModel?
                if (initModel != null) {
                    fragment.viewRef?.get()?.showUpdatePrompt(initModel)
                }
            }
            7 -> {
                fragment.viewRef?.get()?.locationSearchUi()?.zoomToBounds(o as LatLngBounds?)
            }
            8 -> {
                // Content shows only for true, and the overlay is clickable exactly when content
                // is hidden: true gives visible content and a non-clickable overlay. The Boolean
                // cast requires a non-null value.
                fragment.contentView?.visibility =
                    if (o == true) View.VISIBLE else View.GONE
                fragment.mapOverlay?.isClickable = !(o as Boolean)
            }
            9 -> if (o != null) {
                        val data = fragment.viewModel.getConfirmButton().value
                        val color = data?.color
                        // Order: isActionDisabled == 1 greys the button even when a colour is set;
                        // otherwise the data's own colour applies; otherwise themeColor500
                        // applies, which also covers null data.
                        if (data != null &&
                            data.isActionDisabled == 1) {

                            fragment.confirmButton?.buttonColor =
                                ResourceUtils.getColor(R.color.sushi_grey_200)
                        }
                        else if (color != null) {
                            fragment.confirmButton?.buttonColorData = color
                        }
                        else {
                            fragment.confirmButton?.buttonColor =
                                ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                        }
                    }
            else {
                // A null value greys the button whatever the confirm data holds.
                fragment.confirmButton?.buttonColor =
                    ResourceUtils.getColor(R.color.sushi_grey_200)
            }
            else -> {
                // Every type outside 0–9 lands here; null coordinates are ignored.
                val latLng = o as ZLatLng?
                if (latLng != null) {
                    fragment.viewRef?.get()?.locationSearchUi()?.centerMapOn(latLng)
                }
            }
        }
    }
}
