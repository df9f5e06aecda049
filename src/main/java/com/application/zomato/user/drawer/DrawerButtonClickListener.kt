/*
 * Handles drawer button clicks in one of two ways, chosen by the type given at construction. Type
 * 0 posts the header's bottom button action to the view model and tracks the button text. Every
 * other type closes the drawer: it sets the status bar color, posts a boolean bus event carrying
 * true, and pops the activity's back stack.
 */
package com.application.zomato.user.drawer

import android.view.View
import com.application.zomato.R
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.zomato.android.zcommons.utils.BooleanEventType
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils

class DrawerButtonClickListener(
    private val fragment: DrawerFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (type) {

            0 -> {

                fragment.viewModel?.apply {

                    clickActionLiveData.postValue(
                        CommonEventData(
                            headerLiveData.value?.headerData
                                ?.bottomButton
                                ?.clickAction
                        )
                    )

                    // A missing header, button or text is tracked as an empty string.
                    DrawerTracker.trackItemClick(
                        headerLiveData.value?.headerData
                            ?.bottomButton
                            ?.text
                            ?: ""
                    )
                }
            }

            else -> {

                fragment.activity?.window?.apply {

                    statusBarColor =
                        ResourceUtils.getColor(R.color.sushi_indigo_050)
                }

                // The event is posted whether or not an activity is attached, so observers hear it
                // even when the pop below is skipped.
                EventBus.post(
                    BusEvent(
                        BooleanEventType,
                        true
                    )
                )

                // A fragment back stack pop is queued rather than run at once, so the color change
                // and the event happen first.
                fragment.activity
                    ?.supportFragmentManager
                    ?.popBackStack()
            }
        }
    }
}
