package com.library.zomato.ordering.dine.suborderCart.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.suborderCart.viewmodel.DineSuborderCartViewModel
import com.zomato.android.zcommons.anim.ZAnimationActionProgressHandler
import java.lang.ref.WeakReference

/**
 * The dine-in sub-order cart, a sheet over its host ([Callback], e.g. the menu and cart screen): it shows what
 * its [viewModel] asks for (alerts, question sheets, progress, the payment failure strip, screens to open) and
 * closes when it is done.
 */
class DineSuborderCartFragment : BottomSheetDialogFragment() {

    companion object

    /** What the cart tells its host screen. */
    interface Callback {
        /** The cart sent its host a message; a host with no use for it (the menu and cart screen) ignores it. */
        fun onCartEvent() {}
    }

    var interactionListener: Callback? = null

    val viewModel: DineSuborderCartViewModel by lazy { ViewModelProvider(this)[DineSuborderCartViewModel::class.java] }

    /** The source the personal details screen is told when the payer's phone is verified from this cart. */
    val phoneVerificationSource: String = "dine_suborder_cart"

    lateinit var cartButtonBannerContainer: FrameLayout
    lateinit var pgFailure: FrameLayout
    lateinit var tvFailTitle: TextView
    lateinit var tvFailSubtitle: TextView
    lateinit var btnRetry: Button
    lateinit var btnChange: Button
    lateinit var zAnimationActionProgressHandler: ZAnimationActionProgressHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactionListener = context as? Callback ?: parentFragment as? Callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        cartButtonBannerContainer = FrameLayout(context)
        tvFailTitle = TextView(context)
        tvFailSubtitle = TextView(context)
        btnRetry = Button(context)
        btnChange = Button(context)
        pgFailure = FrameLayout(context).apply {
            visibility = View.GONE
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(tvFailTitle)
                addView(tvFailSubtitle)
                addView(btnRetry)
                addView(btnChange)
            })
        }
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        zAnimationActionProgressHandler = ZAnimationActionProgressHandler(WeakReference(progress))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(cartButtonBannerContainer)
            addView(progress)
            addView(pgFailure)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        with(viewModel) {
            alertEvent.observe(owner, DineSuborderCartDialogObserver(this@DineSuborderCartFragment, 0))
            dismissEvent.observe(owner, DineSuborderCartDialogObserver(this@DineSuborderCartFragment, 1))
            specialInstructionsEvent.observe(owner, DineSuborderCartDialogObserver(this@DineSuborderCartFragment, 2))
            voucherSuccessEvent.observe(owner, DineSuborderCartDialogObserver(this@DineSuborderCartFragment, 3))
            actionProgressEvent.observe(owner, DineSuborderCartFlowObserver(this@DineSuborderCartFragment, 0))
            bottomSheetEvent.observe(owner, DineSuborderCartFlowObserver(this@DineSuborderCartFragment, 1))
            startActivityForResultEvent.observe(owner, DineSuborderCartFlowObserver(this@DineSuborderCartFragment, 2))
            phoneVerificationEvent.observe(owner, DineSuborderCartFlowObserver(this@DineSuborderCartFragment, 3))
        }
    }
}
