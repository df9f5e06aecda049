/*
 * Turns a click on a drawer view into a click action posted on the fragment's view model, with the
 * source picked by the action type given at construction. Type 0 posts the header's action and
 * records a header click, and type 1 hands off to the view model's header image handler. Any other
 * value posts the action of the second sidebar item.
 */
package com.application.zomato.user.drawer

import android.view.View
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.zomato.commons.common.CommonEventData
import com.zomato.ui.atomiclib.utils.ListUtils2

class DrawerActionClickListener(
    private val fragment: DrawerFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (actionType) {

            0 -> {

                // If the fragment has no view model yet, the click does nothing.
                fragment.viewModel?.apply {

                    clickActionLiveData.postValue(
                        CommonEventData(
                            headerLiveData.value?.headerData?.clickAction
                        )
                    )

                    DrawerTracker.trackHeaderClick()
                }
            }

            1 -> {
                fragment.viewModel?.emitHeaderImageClick()
            }

            else -> {

                fragment.viewModel?.apply {

                    // Index 1 is the second item. A short list, a null item or an item without a
                    // click action skips the post.
                    headerLiveData.value?.sideBarData?.items?.let { list ->
                        ListUtils2.getItemSafely(
                            1,
                            list
                        )
                    }?.let { item ->

                        item.clickAction?.let {

                            clickActionLiveData.postValue(
                                CommonEventData(item.clickAction)
                            )
                        }
                    }
                }
            }
        }
    }
}
