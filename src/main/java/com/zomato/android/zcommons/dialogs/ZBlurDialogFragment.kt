/*
 * A frameless dialog that shows title, separator and horizontal image-text snippets over a blurred
 * view of the host activity's content. onAttach keeps the activity's content view in a weak
 * reference. onViewCreated reads the list from arguments, feeds it to the adapter and, if that
 * content view is still reachable, blurs it behind the list. Taps on type-8 and v2 type-1 snippets
 * go through fireDeeplink, which passes the URL to the shared communicator. The cross icon or the
 * blurred background closes the dialog, and a missing list closes it at once.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorVR
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType1
import eightbitlab.com.blurview.BlurView
import java.lang.ref.WeakReference

class ZBlurDialogFragment :
    DialogFragment(),
    SnippetInteractionListener,
    ImageTextType8ClickListener,
    ImageTextType1ClickListener {

    /**
     * These three views are assigned in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var blurView: BlurView
    lateinit var iconCross: ZIconFontTextView
    lateinit var recyclerView: RecyclerView
    /**
     * Stays null when the host context is not an Activity or its content view is not a ViewGroup,
     * and then no blur is set up. The weak reference does not keep the activity's views alive.
     */
    var parentRef: WeakReference<ViewGroup>? = null

    /**
     * Built on first access in onViewCreated. The renderers get this fragment as their listener,
     * so snippet taps come back to the overrides here.
     */
    private val adapter by lazy {
        UniversalAdapter(
            arrayListOf(
                TitleVR(this),
                SeparatorVR(),
                HorizontalListVR(
                    arrayListOf(
                        ImageTextViewRendererType8(this, 2),
                        V2ImageTextViewRendererType1(this, 2)
                    )
                )
            )
        )
    }

    override fun titleButtonClicked(item: TitleRvData) {
    }

    /**
     * A null URL is dropped, and so is a tap after detach, when context is null.
     */
    override fun fireDeeplink(deeplink: String?) {
        if (deeplink == null) return
        context?.run {
            CommonsInit.communicator.showDialog(this, deeplink)
        }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
    }

    override fun onImageTextType1V2Click(p0: V2ImageTextSnippetDataType1?) {
        // Only a DeeplinkActionData click action yields a URL. Any other action type, or missing
        // data, gives null, which fireDeeplink ignores.
        fireDeeplink((p0?.clickAction?.actionData as? DeeplinkActionData)?.url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast makes a non-Activity context produce null instead of throwing.
        val contentView = (context as? Activity)?.window?.decorView?.findViewById<View>(android.R.id.content)
        if (contentView is ViewGroup) {
            parentRef = WeakReference(contentView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With STYLE_NO_FRAME there is no default dialog frame, so the layout's blur view can
        // cover the window.
        setStyle(STYLE_NO_FRAME, R.style.BlurDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the window is still null here, the ?. calls skip setting the animation.
        dialog.window?.attributes?.windowAnimations = R.style.BlurDialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_zblur, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blurView = view.findViewById(R.id.blurView)
        iconCross = view.findViewById(R.id.iconCross)
        recyclerView = view.findViewById(R.id.rv)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(context, 0, 0, SpanConfig(this)).apply {
            recycleChildrenOnDetach = true
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingConfigItemDecoration(BlurScrollListener(this)))

        // The unchecked cast yields null when the key is missing or holds another type, and that
        // leads to dismiss below.
        val rvData = arguments?.getSerializable("BLUR_DIALOG_RV_DATA_BUNDLE_KEY") as? List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>
        if (rvData != null) {
            adapter.setData(rvData)
            // The refresh is posted so it runs after the view's current layout pass.
            recyclerView.post { adapter.notifyDataSetChanged() }
        } else {
            // Dismissal is only requested, so the rest of this method still runs.
            dismiss()
        }
        // When the content view has been collected, the background is neither blurred nor tappable
        // and only the cross closes the dialog.
        parentRef?.get()?.let {
            AtomicViewUtils.setupBlur(blurView, it).blurRadius = 12f

            blurView.setOnClickListener {
                dismiss()
            }
        }

        AtomicViewUtils.setTextViewColor(iconCross, resources.getColor(R.color.sushi_black), null, null)
        iconCross.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onImageTextType8Click(p0: ImageTextSnippetDataType8?) {
        fireDeeplink((p0?.clickAction?.actionData as? DeeplinkActionData)?.url)
    }
}
