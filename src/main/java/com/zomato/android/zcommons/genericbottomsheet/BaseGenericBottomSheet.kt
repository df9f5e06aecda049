package com.zomato.android.zcommons.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The server-driven bottom sheet ([sheetData], handed in under [KEY_DATA]): a header, the snippets
 * drawn by the subclass's renderers, one or two stacked bottom buttons or a weighted row of two,
 * bottom texts, a close button and a top background image. The sheet is at most
 * [getMaxHeightRatio] of the screen tall; taller content scrolls.
 */
open class BaseGenericBottomSheet : BottomSheetDialogFragment() {

    var sheetData: GenericBottomSheetData? = null
    var adapter: UniversalAdapter? = null
    var listener: GenericBottomSheetListener? = null
    var showTopBgImage: Boolean = true

    /** The row of two buttons (BottomSheetDataObserver kind 0) and the bottom text (kind 1). */
    val horizontalButtonsLiveData = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    val bottomTextLiveData = MutableLiveData<ZTextData>()

    lateinit var crossButtonContainer: View
    lateinit var genericHeaderContainer: LinearLayout
    lateinit var headerLayout: LinearLayout
    lateinit var bottomContainer: LinearLayout
    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: ZButton
    lateinit var rightBottomButton: ZButton
    lateinit var bottomButton2: ZButton
    lateinit var bottomText: ZTextView
    lateinit var bottomText1: ZTextView
    lateinit var topBgImage: ZRoundedImageView
    lateinit var bottomBgImage: ZRoundedImageView
    private lateinit var bottomButton: ZButton
    private lateinit var contentContainer: RecyclerView
    private lateinit var headerTitle: ZTextView
    private lateinit var headerSubtitle: ZTextView

    val topBgImageData: ImageData?
        get() = sheetData?.topBgImage

    fun getBottomButton(): ZButton = bottomButton

    fun getContentContainer(): RecyclerView = contentContainer

    /** The part of the screen height the sheet may take. */
    open fun getMaxHeightRatio(): Double = 0.85

    /** The renderers of the sheet's snippets; the base draws none. */
    open fun getRenderers(): List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sheetData == null) sheetData = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData
        isCancelable = sheetData?.isCancelable != false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_generic_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        genericHeaderContainer = view.findViewById(R.id.generic_header_container)
        headerLayout = view.findViewById(R.id.header_layout)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        contentContainer = view.findViewById(R.id.recycler_view)
        bottomContainer = view.findViewById(R.id.bottom_container)
        horizontalButtonsLinearLayout = view.findViewById(R.id.horizontal_buttons_layout)
        leftBottomButton = view.findViewById(R.id.left_bottom_button)
        rightBottomButton = view.findViewById(R.id.right_bottom_button)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button2)
        bottomText = view.findViewById(R.id.bottom_text)
        bottomText1 = view.findViewById(R.id.bottom_text1)
        topBgImage = view.findViewById(R.id.top_bg_image)
        bottomBgImage = view.findViewById(R.id.bottom_bg_image)

        adapter = UniversalAdapter(getRenderers())
        contentContainer.layoutManager = LinearLayoutManager(view.context)
        contentContainer.adapter = adapter
        crossButtonContainer.setOnClickListener { dismissSheet() }
        horizontalButtonsLiveData.observe(viewLifecycleOwner, BottomSheetDataObserver(this, 0))
        bottomTextLiveData.observe(viewLifecycleOwner, BottomSheetDataObserver(this, 1))
        bindData(sheetData)
    }

    /** Draws [data] in the sheet's views, then sizes the sheet once it is laid out. */
    open fun bindData(data: GenericBottomSheetData?) {
        if (view == null) return
        AtomicViewUtils.setTextData(headerTitle, data?.header?.title)
        AtomicViewUtils.setTextData(headerSubtitle, data?.header?.subtitle)
        headerLayout.visibility = if (data?.header == null) View.GONE else View.VISIBLE
        crossButtonContainer.visibility = if (data?.showCloseButton == true) View.VISIBLE else View.GONE
        adapter?.setItems(data?.snippets?.mapNotNull { it.snippetData as? UniversalRvData })
        listOf(bottomButton to data?.bottomButton, bottomButton2 to data?.bottomButton2).forEach { (button, buttonData) ->
            if (buttonData == null) button.visibility = View.GONE else setupBottomButton(buttonData, button)
        }
        horizontalButtonsLiveData.value = data?.horizontalBottomButtons
        bottomText1.visibility = View.GONE
        data?.bottomText?.let { bottomTextLiveData.value = ZTextData.create(13, it) } ?: run { bottomText.visibility = View.GONE }
        updateSheetHeight()
    }

    /** Shows [buttonData] on [button]; a tap is tracked, then its action and secondary actions run in order. */
    fun setupBottomButton(buttonData: ButtonData, button: View) {
        (button as? ZButton)?.setButtonData(buttonData)
        button.setOnClickListener {
            trackButtonClick(buttonData)
            buttonData.clickAction?.let { handleClickAction(it, button) }
            buttonData.secondaryClickActions?.forEach { handleClickAction(it, button) }
        }
    }

    fun trackButtonClick(buttonData: ButtonData) {
        if (!buttonData.disableClickTracking()) AtomicInitHolder.provider?.getTracker()?.trackClick(buttonData)
    }

    /** "dismiss" closes the sheet; any other action goes to the host app's click handling. */
    open fun handleClickAction(action: ActionItemData, view: View) {
        if (action.actionType == "dismiss") {
            dismissSheet()
        } else if (CommonsInit.isCommunicatorInitialized()) {
            CommonsInit.communicator.handleClickAction(action, activity, context = context, view = view)
        }
    }

    /** The button row changed size: the sheet is sized again. */
    fun onBottomButtonsUpdated() = updateSheetHeight()

    fun updateSheetHeight() {
        view?.post(BottomSheetLayoutRunnable(this, 0))
    }

    fun dismissSheet() = dismissAllowingStateLoss()

    companion object {
        const val KEY_DATA = "generic_bottom_sheet_data"

        /** The height a view takes with its margins, or 0 when it is missing or not visible. */
        @JvmStatic
        fun getVisibleHeight(view: View?): Int =
            if (view == null || view.visibility != View.VISIBLE) 0 else AtomicViewUtils.getHeightWithMargins(view)

        /** Draws the sheet's current data again. */
        @JvmStatic
        fun refreshSheet(sheet: BaseGenericBottomSheet) = sheet.bindData(sheet.sheetData)
    }
}
