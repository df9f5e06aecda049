/*
 * Hosts a gold plan page in a bottom sheet dialog and closes the sheet when the page reports a
 * result, sends a string callback or the close button is tapped. newInstance stores an InitModel
 * in the arguments under "initmodel". onViewCreated reads it back, preferring saved state,
 * dismisses when it is missing, and asks the SDK communicator for the plan page fragment to place
 * in the container. Sizing waits until the view is attached: onActivityCreated expands the sheet,
 * to 70% of device height for the "pro" page type, and onPageLoaded expands it again once the page
 * has loaded. Results go to the hosting context when it implements GoldPlanResultListener, and
 * StringCallback lookups resolve to this fragment.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.GoldPlanResultListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.utils.StringCallback
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.utils.ThemeContextUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

class GoldPlanBottomSheetFragment :
    BaseBottomSheetProviderFragment(),
    GoldPlanResultListener,
    GoldPlanActionListener,
    StringCallback {

    /**
     * Set in onViewCreated; onActivityCreated runs later and reads its page type, so that order
     * matters.
     */
    @JvmField
    var initModel: InitModel? = null
    /**
     * Set in onCreateView; the sheet helpers use its parent, which exists only after the dialog
     * attaches the view.
     */
    @JvmField
    var rootView: View? = null

    /** The sheet's behaviour, once its view sits in the dialog's sheet. */
    val behavior: BottomSheetBehavior<View>?
        get() = (rootView?.parent as? View)?.let { BottomSheetBehavior.from(it) }

    /**
     * The model is only checked for presence; the result is forwarded to the hosting context if it
     * implements GoldPlanResultListener, and the sheet is dismissed in every case.
     */
    override fun onGoldPlanResult(result: GoldPlanResult) {
        val model = arguments?.getSerializable("initmodel") as? InitModel
        model?.let {
            var caller: GoldPlanResultListener? = null
            context?.let { context ->
                if (context is GoldPlanResultListener) {
                    caller = context
                }
            }

            caller?.onGoldPlanResult(result)
        }
        dismiss()
    }

    /**
     * Requests for StringCallback or any supertype of it resolve to this fragment, so a child
     * calling onStringReceived closes the sheet; other types go to getFromParent.
     */
    override fun <T : Any?> get(t: Class<T>): T? {
        return if (t.isAssignableFrom(StringCallback::class.java)) {
            this as T
        } else getFromParent(t)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val pageData = initModel?.data
        // Pro pages get 70% of the device height, e.g. a 2000 px screen gives 1400 px, used as
        // both peek height and root view height so collapsing does not shrink the sheet.
        if (pageData?.pageType == "pro") {
            val height = (ViewUtils.getDeviceHeight() * 0.7f).toInt()
            expandBottomSheet(rootView, height)
            ViewUtils.setHeight(rootView, height)
        }
        else {
            // Other pages expand without changing the peek height.
            expandBottomSheet(rootView, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(
                STYLE_NORMAL,
                R.style.CustomBottomSheetEditTextDialogTheme
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val contextWrapper =
            ThemeContextUtils.getThemedContext(R.style.AppTheme, activity)
        // Inflates through an AppTheme-wrapped context so the layout's theme attributes resolve
        // from that theme rather than the activity's.
        val view = inflater.cloneInContext(contextWrapper)
                .inflate(R.layout.bottomsheet_gold_plan_fragment, container, false)
        this.rootView = view

        val fragmentContainer = view.findViewById<View>(R.id.fragment_container)
        val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        AtomicViewUtils.setPadding(padding, 0 , fragmentContainer)

        view.setBackgroundColor(Color.TRANSPARENT)
        val closeButtonContainer = view.findViewById<FrameLayout>(R.id.closeButtonContainer)
        // Both the container and the icon dismiss, so taps around the icon also close the sheet.
        closeButtonContainer.visibility = View.VISIBLE
        closeButtonContainer.setOnClickListener { dismiss() }
        val closeBtn = view.findViewById<ZIconFontTextView>(R.id.closeButton)
        AtomicViewUtils.setCircularBackground(closeBtn, ResourceUtils.getColor(R.color.sushi_black), null, null)
        closeBtn.setOnClickListener { dismiss() }
        AccessibilityUtils.setupCloseButton(closeBtn)
        return this.rootView
    }

    override fun onPageLoaded() {
        // Does nothing until the root view has a parent, which it lacks before the sheet is
        // attached.
        val parent = rootView?.parent as? View ?: return
        // Posted to the view's queue so the expansion runs after the current message, once the
        // loaded page can be measured.
        rootView?.post { expandBottomSheet(rootView, null) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments, including "initmodel", into the saved state, which onViewCreated
        // prefers on restore.
        outState.putAll(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments; both carry the model under the same key.
        val model =
            (savedInstanceState ?: arguments)?.getSerializable("initmodel") as? InitModel
        initModel = model
        if (model == null) {
            dismiss()
            return
        }

        // When the communicator or its fragment is null, the sheet stays open with an empty
        // container.
        OrderSDK.getInstance().communicator?.getProPlanPageFragment(model.data)?.let { fragment ->
            val transaction = androidx.fragment.app.a_2(childFragmentManager)
            transaction.j(fragment, "plan_page", R.id.fragment_container)
            transaction.f()
        }

    }

    /**
     * Any string closes the sheet, whatever its identifier.
     */
    override fun onStringReceived(identifier: String) {
        dismiss()
    }

    /**
     * Serializable so it can travel in a Bundle; only data can be reassigned.
     */
    class InitModel(var data: GoldPlanPageActionData, val resultRequired: Boolean, val source: Int): Serializable

    companion object {

        /**
         * The model goes into arguments rather than a field so it survives fragment recreation.
         */
        fun newInstance(initmodel: InitModel): GoldPlanBottomSheetFragment {
            val model = GoldPlanBottomSheetFragment()
            val arg = Bundle()
            arg.putSerializable("initmodel", initmodel)
            model.arguments = arg
            return model
        }

        /** Opens the sheet fully, [height] px tall when it is collapsed. */
        @JvmStatic
        fun applyHeight(behavior: BottomSheetBehavior<View>?, height: Int) {
            // Expands first, then sets the peek height without animation; a null behavior is
            // ignored.
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior?.setPeekHeight(height, false)
        }

        @JvmStatic
        fun expandBottomSheet(view: View?, height: Int?) {
            val parent = view?.parent as? View
            if (parent != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(parent)

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                // A null or non-positive height keeps the current peek height; onPageLoaded passes
                // null.
                if (height != null && height > 0) {
                    bottomSheetBehavior.setPeekHeight(height, false)
                }
            }
        }
    }
}
