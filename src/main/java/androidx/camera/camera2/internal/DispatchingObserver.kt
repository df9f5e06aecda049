/*
 * Routes each LiveData emission to one of four handlers chosen by the type given at construction,
 * casting delegate and the emitted item to what that handler expects. Types 0 and 1 set the item
 * on another live-data holder. Type 2 applies a loading/error model to a recycler-view screen.
 * Every other type binds optional button data into a bottom sheet. A delegate or item of the wrong
 * class for the chosen type fails with ClassCastException at the cast.
 */
package androidx.camera.camera2.internal

import android.view.View

import com.application.zomato.activities.ClickActionListener
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * type is fixed for the life of the observer, so one instance always takes the same branch for
 * every emission.
 */
class DispatchingObserver(val delegate: Any?, val type: Int) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(item: Any?) {
        if (type != 0) {
            when (type) {
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val mutableLiveData = delegate as androidx.camera.view.e_2<Any?>
                    mutableLiveData.setValue(item)
                }
                2 -> {
                    val model = item as LoadingErrorOverlayDataType
                    val this_ = delegate as BaseRecyclerViewInitializerImpl

                    // This local shadows the constructor's type field and holds the request kind.
                    // Only DEFAULT and PAGINATED do any work; any other kind returns without
                    // changes.
                    val type = model.apiRequestType
                    when (type) {
                        ApiRequestType.DEFAULT -> {
                            // A NONE state also marks the adapter's load-more as FINISHED before
                            // the overlay is updated.
                            if (model.state == LoadingErrorState.NONE) {
                                this_.requireAdapter().setLoadMoreState(
                                    UniversalAdapter.LoadMoreRequestState.FINISHED
                                )
                            }
                            val overlay: LoadingErrorOverlay? = this_.loadingErrorOverlay
                            // With no overlay present, nothing is shown or hidden and the branch
                            // just returns.
                            overlay?.let {
                                val view: View = this_.contentView
                                // Only the state with ordinal 3 shows the content instead of the overlay
                                if (model.state.ordinal == 3) {
                                    // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of
                                    // the content view and the overlay is visible.
                                    view.visibility = 0
                                    overlay.setVisibility(8)
                                } else {
                                    view.visibility = 8
                                    overlay.setVisibility(0)
                                }
                                // The overlay gets the model in both branches, after visibility
                                // has been set.
                                overlay.setData(model)
                                return
                            }
                            return
                        }
                        ApiRequestType.PAGINATED -> {
                            // Maps the overlay state to a load-more state and passes the model
                            // along. For example, EMPTY gives ERROR, LOADING gives STARTED, and
                            // NONE or any other state gives FINISHED.
                            this_.requireAdapter().updateLoadMoreState(
                                when (model.state) {
                                    LoadingErrorState.ERROR, LoadingErrorState.EMPTY -> UniversalAdapter.LoadMoreRequestState.ERROR
                                    LoadingErrorState.LOADING -> UniversalAdapter.LoadMoreRequestState.STARTED
                                    else -> UniversalAdapter.LoadMoreRequestState.FINISHED
                                },
                                model
                            )
                            return
                        }
                        else -> {
                            return
                        }
                    }
                }
                else -> {
                    val buttonData = item as ButtonData?
                    val this_ = delegate as GenericBottomSheet
                    // A null button hides the whole button layout. binding must already be set, or
                    // UninitializedPropertyAccessException is thrown.
                    if (buttonData == null) {
                        val binding = this_.binding ?: throw UninitializedPropertyAccessException("binding")
                        binding.buttonLayout.root.visibility = 8
                    } else {
                        // Defaults fill only missing fields, so a given type or size is kept. They
                        // are written into the item itself before bindButton reads it.
                        buttonData.type = buttonData.type ?: "solid"
                        buttonData.size = buttonData.size ?: "large"
                        val binding = this_.binding ?: throw UninitializedPropertyAccessException("binding")
                        val buttonRoot: View = binding.buttonLayout.root
                        val clickAction: ActionItemData? = buttonData.clickAction
                        // Without a click action, no listener is attached here.
                        if (clickAction != null) {
                            buttonRoot.setOnClickListener(
                                ClickActionListener(
                                    this_,
                                    6,
                                    clickAction,
                                    buttonData
                                )
                            )
                        }
                        GenericBottomSheet.bindButton(binding.buttonLayout.root, buttonData)
                        // The post is skipped when view is null. The runnable runs after this
                        // binding work has finished.
                        this_.view?.post(com.google.android.exoplayer2.source.dash.DelegatingRunnable(this_, 6))
                    }
                    return
                }
            }
            return
        }
        // Type 0 path: the item is set unchanged on the z.a_2 holder.
        @Suppress("UNCHECKED_CAST")
        val livedata = delegate as z.a_2<Any?>
        livedata.setValue(item)
    }
}
