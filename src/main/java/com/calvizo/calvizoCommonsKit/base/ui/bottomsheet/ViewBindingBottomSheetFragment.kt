package com.calvizo.calvizoCommonsKit.base.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.ScreenAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenTrackable
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesStore
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.UUID

/**
 * Base of the SDK's bottom sheets: inflates the sheet's view binding, lets the sheet set its views
 * up once they exist, and sends its screen view (at once in AUTO mode, when the sheet asks in
 * MANUAL mode).
 */
abstract class ViewBindingBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment(), ScreenTrackable {
    private var _binding: VB? = null
    val binding: VB get() = requireNotNull(_binding)

    private val pageId by lazy { "${screenType.screenName}-${UUID.randomUUID()}" }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun getViewModel(): BaseViewModel?

    abstract fun setupViews()

    open fun onDismissed() = Unit

    /** Attributes added to the sheet's screen view. */
    open fun getExtraParams(): HashMap<String, Any>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        if (getScreenVisitTrackMode() == ScreenVisitTrackMode.AUTO) trackScreenVisit()
    }

    /** Makes this sheet the current page and sends its screen view. */
    fun trackScreenVisit() {
        val model = PageAttributesModel(
            pageId = pageId,
            pageMeta = PageMetaUtils.helper.mergePageMeta(
                pageMeta = getViewModel()?.pageTrackingMetaLd?.value?.toAnalyticsPageMeta(),
                screenType = screenType,
                extraAttributes = getExtraParams(),
            ),
        )
        PageAttributesStore.setPageAttributes(model)
        ScreenAnalytics.trackScreen(model)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
