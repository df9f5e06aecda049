/*
 * Turns a list of widget models into flat recycler-view data. Each model gets a transformer picked
 * by its integer type, and analytics tracking is attached to the resulting items.
 * transformersByType is the shared registry: registerDefaultTransformers fills it and
 * convertWidgetModels reads it, so registration must come first or every model is skipped. For
 * each model, convertWidgetModels may first emit a header snippet built from its header config,
 * then the transformer's items. applyTracking then tags those items using a second registry,
 * TrackingTransformerRegistry, keyed by the same type, and buildTrackingDataList turns the
 * tracking meta into the single TrackingData entry each snippet carries.
 */
package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.daldelia.blinkitanalytics.base.BaseTrackingData as AnalyticsBaseTrackingData
import com.daldelia.quickdelivery.base.tracking.SnippetTrackingMeta
import com.daldelia.quickdelivery.base.tracking.TrackingTransformerRegistry
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingMetaProvider
import com.daldelia.quickdelivery.ui.transformers.BSearchZSearchBarTransformer
import com.daldelia.quickdelivery.ui.transformers.BType0ZType19Transformer
import com.daldelia.quickdelivery.ui.transformers.BType102BTypeProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType114CartShipmentTransformer
import com.daldelia.quickdelivery.ui.transformers.BType118ZTypeCartBillItemTransformer
import com.daldelia.quickdelivery.ui.transformers.BType119NonServiceableTransformer
import com.daldelia.quickdelivery.ui.transformers.BType121ZTypeCartTipTransformer
import com.daldelia.quickdelivery.ui.transformers.BType123ZTypeCartOrderItemTransformer
import com.daldelia.quickdelivery.ui.transformers.BType129ZTypeHorizontalV219Transformer
import com.daldelia.quickdelivery.ui.transformers.BType140ZTypeHorizontalSuggestedKeywordsTransformer
import com.daldelia.quickdelivery.ui.transformers.BType141ZTypePDPTransformer
import com.daldelia.quickdelivery.ui.transformers.BType145ZTypeZTextViewItemRendererDataTransformer
import com.daldelia.quickdelivery.ui.transformers.BType148BTypeHorizontalAspirationCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType150ZType33Transformer
import com.daldelia.quickdelivery.ui.transformers.BType151OOSRecommendationsTransformer
import com.daldelia.quickdelivery.ui.transformers.BType160ZType32V2Transformer
import com.daldelia.quickdelivery.ui.transformers.BType162ZType38Transformer
import com.daldelia.quickdelivery.ui.transformers.BType164ZTypeRefundTimelineDataTransformer
import com.daldelia.quickdelivery.ui.transformers.BType166ZTypeCategoryCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType167ZTypePromoCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType168ZTypeCartPromoStripTransformer
import com.daldelia.quickdelivery.ui.transformers.BType169PromoInputTransformer
import com.daldelia.quickdelivery.ui.transformers.BType1ZType3Transformer
import com.daldelia.quickdelivery.ui.transformers.BType209ZTypeCrystalSnippetDataType6Transformer
import com.daldelia.quickdelivery.ui.transformers.BType210ZTypeCrystalSnippetType6Transformer
import com.daldelia.quickdelivery.ui.transformers.BType211OrderSummaryTransformer
import com.daldelia.quickdelivery.ui.transformers.BType212ZType43Transformer
import com.daldelia.quickdelivery.ui.transformers.BType213ZTypeTotalSavingsTransformer
import com.daldelia.quickdelivery.ui.transformers.BType217BTypeProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType218CreditsStripTransformer
import com.daldelia.quickdelivery.ui.transformers.BType21BTypeHorizontalProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType220ZTypeTag1Transformer
import com.daldelia.quickdelivery.ui.transformers.BType221BTypeTabSmallProductCardAndPillTransformer
import com.daldelia.quickdelivery.ui.transformers.BType222PrintIntroductionTransformer
import com.daldelia.quickdelivery.ui.transformers.BType223UploadFileTransformer
import com.daldelia.quickdelivery.ui.transformers.BType224FeatureDescriptionTransformer
import com.daldelia.quickdelivery.ui.transformers.BType225FaqTransformer
import com.daldelia.quickdelivery.ui.transformers.BType226PrintPreviewTransformer
import com.daldelia.quickdelivery.ui.transformers.BType227PrintOptionTransformer
import com.daldelia.quickdelivery.ui.transformers.BType230ZType10Transformer
import com.daldelia.quickdelivery.ui.transformers.BType231CompoundButtonTransformer
import com.daldelia.quickdelivery.ui.transformers.BType232BTypeCompoundButtonTransformer
import com.daldelia.quickdelivery.ui.transformers.BType237ZTypeCrystalSnippetDataType6Transformer
import com.daldelia.quickdelivery.ui.transformers.BType26ZType26Transformer
import com.daldelia.quickdelivery.ui.transformers.BType52ZType19V2Transformer
import com.daldelia.quickdelivery.ui.transformers.BType55Type13Transformer
import com.daldelia.quickdelivery.ui.transformers.BType66ZTypeHorizontal13Transformer
import com.daldelia.quickdelivery.ui.transformers.BType77BTypeHorizontalProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType87ZType2OrderHistorySnippetTransformer
import com.daldelia.quickdelivery.ui.transformers.Calvizo_BType144ZTypePromiseTimeTransformer
import com.daldelia.quickdelivery.ui.transformers.Btype214CancellationPolicyTransformer
import com.daldelia.quickdelivery.ui.transformers.Zomato_BType144ZTypePromiseTimeTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

object TrackingWidgetItems {
    
    /**
     * Registry from widget type to transformer, read by convertWidgetModels for each model. It is
     * a public mutable map, so any caller can add or replace entries at any time.
     */
    val transformersByType = mutableMapOf<Int, WidgetTransformer>()

    fun registerTransformer(type: Int, transformer: WidgetTransformer) {
        transformersByType[type]
        // A later registration for the same type replaces the earlier one; for example,
        // registering 144 twice keeps only the second transformer.
        transformersByType[type] = transformer
    }

    fun registerDefaultTransformers() {
        // Returns as soon as the map holds any entry. A second call therefore adds nothing, and so
        // does a call made after some type was registered by hand, in which case none of the
        // defaults below are added.
        if (transformersByType.isNotEmpty()) return
        registerTransformer(166, BType166ZTypeCategoryCardTransformer())
        registerTransformer(102, BType102BTypeProductCardTransformer())
        registerTransformer(140, BType140ZTypeHorizontalSuggestedKeywordsTransformer())
        registerTransformer(129, BType129ZTypeHorizontalV219Transformer())
        registerTransformer(220, BType220ZTypeTag1Transformer())
        registerTransformer(66, BType66ZTypeHorizontal13Transformer())
        registerTransformer(0, BType0ZType19Transformer())
        registerTransformer(52, BType52ZType19V2Transformer())
        registerTransformer(55, BType55Type13Transformer())
        registerTransformer(77, BType77BTypeHorizontalProductCardTransformer())
        registerTransformer(21, BType21BTypeHorizontalProductCardTransformer())
        registerTransformer(87, BType87ZType2OrderHistorySnippetTransformer())
        registerTransformer(1, BType1ZType3Transformer())
        registerTransformer(123, BType123ZTypeCartOrderItemTransformer())
        registerTransformer(141, BType141ZTypePDPTransformer())
        registerTransformer(118, BType118ZTypeCartBillItemTransformer())
        registerTransformer(150, BType150ZType33Transformer())
        registerTransformer(160, BType160ZType32V2Transformer())
        registerTransformer(162, BType162ZType38Transformer())
        registerTransformer(211, BType211OrderSummaryTransformer())
        registerTransformer(209, BType209ZTypeCrystalSnippetDataType6Transformer())
        registerTransformer(210, BType210ZTypeCrystalSnippetType6Transformer())
        registerTransformer(164, BType164ZTypeRefundTimelineDataTransformer())
        registerTransformer(145, BType145ZTypeZTextViewItemRendererDataTransformer())
        registerTransformer(212, BType212ZType43Transformer())
        registerTransformer(121, BType121ZTypeCartTipTransformer())
        registerTransformer(114, BType114CartShipmentTransformer())
        registerTransformer(213, BType213ZTypeTotalSavingsTransformer())
        registerTransformer(214, Btype214CancellationPolicyTransformer())
        registerTransformer(119, BType119NonServiceableTransformer())
        registerTransformer(217, BType217BTypeProductCardTransformer())
        registerTransformer(168, BType168ZTypeCartPromoStripTransformer())
        registerTransformer(167, BType167ZTypePromoCardTransformer())
        registerTransformer(169, BType169PromoInputTransformer())
        registerTransformer(218, BType218CreditsStripTransformer())
        registerTransformer(222, BType222PrintIntroductionTransformer())
        registerTransformer(225, BType225FaqTransformer())
        registerTransformer(223, BType223UploadFileTransformer())
        registerTransformer(226, BType226PrintPreviewTransformer())
        registerTransformer(227, BType227PrintOptionTransformer())
        registerTransformer(148, BType148BTypeHorizontalAspirationCardTransformer())
        registerTransformer(221, BType221BTypeTabSmallProductCardAndPillTransformer())
        registerTransformer(26, BType26ZType26Transformer())
        registerTransformer(224, BType224FeatureDescriptionTransformer())
        registerTransformer(237, BType237ZTypeCrystalSnippetDataType6Transformer())
        registerTransformer(151, BType151OOSRecommendationsTransformer())
        registerTransformer(232, BType232BTypeCompoundButtonTransformer())
        registerTransformer(230, BType230ZType10Transformer())
        registerTransformer(231, BType231CompoundButtonTransformer())
        
        // Type 136 exists only on the Calvizo host. Type 144 maps to a host-specific transformer,
        // so the same payload renders differently per host.
        if (HostAppUtils.getHostAppType() == HostAppType.CALVIZO) {
            // Type 136 is absent from the map on every other host, so models of that type are
            // dropped by convertWidgetModels there.
            registerTransformer(136, BSearchZSearchBarTransformer())
            registerTransformer(144, Calvizo_BType144ZTypePromiseTimeTransformer())
        } else {
            registerTransformer(144, Zomato_BType144ZTypePromiseTimeTransformer())
        }
    }

    /**
     * Builds the output in model order, with each model's optional header placed right before its
     * transformed items. Null models, models whose type has no transformer, and transformers that
     * return null add no transformed items.
     */
    fun convertWidgetModels(models: List<WidgetModel?>): ArrayList<UniversalRvData> {
        val items = TaggedCallbackHandler.newArrayList<UniversalRvData>("items", models)

        // Nulls are removed before indexing, but models without a transformer still use up an
        // index. With [A, null, B] and A unregistered, B gets index 1, which applyTracking turns
        // into position 2.
        for ((index, model) in models.filterNotNull().withIndex()) {
            val transformer = transformersByType[model.type]

            // An unregistered type is skipped silently, so it gets neither a header nor tracking.
            if (transformer == null) continue

            val headerConfig = model.headerConfig
            var headerData: UniversalRvData? = null
            // A header is built only when showHeader is exactly true; a null value counts as
            // false.
            if (headerConfig != null && headerConfig.showHeader == true) {
                // Treats null and zero-length strings alike as absent, so later checks test for
                // non-empty text.
                fun getOrNull(ts: String?): String? {
                    return if ((ts?.length ?: 0) > 0) ts else null
                }

                // The button is only shown when it ends up with a non-empty text
                fun getButtonData(): ButtonData? = ButtonData().apply {
                    // When showButton is not true, no field is set here, so whether a button
                    // appears depends only on the text that ButtonData starts with.
                    if (headerConfig.showButton == true) {
                        text = headerConfig.buttonText
                        size = "medium"
                        color = ColorData("accent", null)
                        clickAction = ActionItemData(
                            null,
                            CalvizoDeeplinkActionData(headerConfig.buttonDeeplink)
                        )
                    }
                }.takeIf { getOrNull(it.text) != null }

                // A header needs either a title or a title data with text
                if (getOrNull(headerConfig.title) != null || getOrNull(headerConfig.titleData?.text) != null) {
                    // The header data is built only when the title or the title data text is
                    // non-empty; otherwise headerData stays null and no header is added.
                    headerData = ImageTextSnippetDataTypeHeader().apply {
                        val themeImage = headerConfig.image

                        // The image is set only when a header image is configured, and then at a
                        // fixed 48 by 48 size.
                        image = if (themeImage != null) {
                            ImageData(
                                themeImage,
                                width = 48,
                                height = 48
                            )
                        } else null
                        // A server-sent titleData is used as is; only when it is null is a styled
                        // TextData built from the plain title string, limited to one line.
                        titleData = headerConfig.titleData ?: TextData(headerConfig.title).apply {
                            color = ColorData("grey", "900")
                            textSizeData = TextSizeData("extrabold", "500")
                            maxLines = 1
                        }
                        // Same fallback as the title: a supplied subtitleData wins, otherwise the
                        // plain subtitle string is wrapped with a regular text size.
                        subtitleData = headerConfig.subtitleData ?: TextData(headerConfig.subtitle).apply {
                            textSizeData = TextSizeData("regular", "200")
                        }
                        // getButtonData is evaluated once, here, so the header holds either a
                        // button with non-empty text or null.
                        buttonData = getButtonData()
                        // The background colour is converted through ColorUtils only when one is
                        // configured; otherwise bgColor is left null.
                        bgColor = headerConfig.bgColor?.let { ColorUtils.getColorData(it) }

                        // Corner radii and highlight are copied only when a snippet config exists,
                        // so each field keeps its default when it does not.
                        headerConfig.snippetConfig?.let { snippetConfig ->
                            topRadius = snippetConfig.topRadius
                            bottomRadius = snippetConfig.bottomradius
                            highlightData = snippetConfig.highlightData
                        }
                    }
                }
            }
            // The header is added before the transform runs, so it still appears even if the
            // transformer then returns null.
            if(headerData != null) {
                items.add(headerData)
            }

            // The transformed items are tagged with the model's index among non-null models, then
            // appended to the output list.
            val converted = transformer.transform(model)
            if (converted != null) {
                applyTracking(model, converted, index)
                items.addAll(converted)
            }
        }

        return items
    }

    /**
     * Writes the 1-based widget position into the model's tracking meta, then attaches
     * trackingDataList to each produced item and its nested children. This only happens when a
     * tracking meta provider is registered for the type and returns a non-null meta.
     */
    fun applyTracking(
        model: WidgetModel,
        itemList: List<UniversalRvData>,
        index: Int
    ) {
        // The position is set even when no tracking provider exists for this type, so the model's
        // meta is changed either way.
        model.tracking?.widgetMeta?.apply {
            position = index + 1
        }
        // The provider is looked up by the same type as the widget transformer but in a separate
        // registry, and is cast unchecked to accept any WidgetModel.
        @Suppress("UNCHECKED_CAST")
        val transformer = TrackingTransformerRegistry.transformersByType[model.type] as WidgetTrackingMetaProvider<WidgetModel>?
        val widgetTrackingMeta = transformer?.getWidgetTrackingMeta(model)

        // Without a provider or meta, the items are left without tracking data.
        if (widgetTrackingMeta != null) {
            // The lambda's index is the item's position within itemList and shadows the widget
            // index of the outer function; the nested loops below shadow it again with child
            // positions.
            itemList.forEachIndexed { index, item ->
                fun trackingData(
                    index1: Int
                ): AnalyticsBaseTrackingData? {
                    // Returns the child meta at the given index, taken from
                    // childWidgetsTrackingMeta through CommonsHelper.getOrNull. The result is null
                    // whenever childWidgetsTrackingMeta itself is null.
                    return widgetTrackingMeta.childWidgetsTrackingMeta?.let {
                        CommonsHelper.getOrNull(index1, it)
                    }
                }

                // Gives a container only the parent widget meta, without any child meta.
                fun tracking(target: BaseTrackingData?) {
                    target?.trackingDataList = buildTrackingDataList(
                        SnippetTrackingMeta(
                            parentWidgetTrackingMeta = widgetTrackingMeta.parentWidgetTrackingMeta
                        )
                    )
                }

                // Gives an item the parent meta plus the child meta at childIndex. A target that
                // is null, or that failed the BaseTrackingData cast, is left untouched.
                fun childTracking(target: BaseTrackingData?, childIndex: Int) {
                    target?.trackingDataList = buildTrackingDataList(
                        SnippetTrackingMeta(
                            widgetTrackingMeta.parentWidgetTrackingMeta,
                            trackingData(childIndex)
                        )
                    )
                }

                // Each container gets parent-only tracking, and its children are matched to child
                // metas by their position inside that container. For example, a horizontal list
                // with three children maps them to child metas 0, 1 and 2, whatever the list's own
                // position in itemList.
                when (item) {
                    is HorizontalListData -> {
                        // The safe cast means a horizontal list that is not BaseTrackingData gets
                        // no container tracking, while its children are still tagged.
                        tracking(item as? BaseTrackingData)
                        item.horizontalListItems?.forEachIndexed { index1, baseItem ->
                            childTracking(baseItem as? BaseTrackingData, index1)
                        }
                    }

                    is ZCarouselGalleryRvData -> {
                        // A carousel is tagged through each entry's snippetData rather than the
                        // entry itself.
                        tracking(item)
                        item.data?.forEachIndexed { index, carouselData ->
                            childTracking(carouselData.snippetData as? BaseTrackingData, index)
                        }
                    }

                    is TagLayoutDataType1 -> {
                        tracking(item)

                        item.data?.forEachIndexed { index, baseItem ->
                            childTracking(baseItem as? BaseTrackingData, index)
                        }
                    }

                    is CompoundButtonGroupSnippetDataType -> {
                        tracking(item)
                        // Compound button entries are tagged directly, in the same way as
                        // childTracking but without the null-safe call on the target.
                        item.items?.forEachIndexed { index, compoundButtonDataType ->
                            compoundButtonDataType.trackingDataList = buildTrackingDataList(
                                SnippetTrackingMeta(
                                    widgetTrackingMeta.parentWidgetTrackingMeta,
                                    trackingData(index)
                                )
                            )
                        }
                    }

                    else -> {
                        // Any other item counts as a direct child of the widget and takes the
                        // child meta at its own position in itemList; with two plain items, they
                        // get child metas 0 and 1.
                        childTracking(item as? BaseTrackingData, index)
                    }
                }
            }
        }
    }

    /**
     * Every call makes a new single-element list, so no two snippets share a tracking list
     * instance.
     */
    fun buildTrackingDataList(
        snippetTrackingMeta: SnippetTrackingMeta
    ): List<TrackingData> {
        // The meta is serialized to JSON once, and that same string is used both as the map value
        // and as the payload.
        val snippetTrackingMetaString =  BaseGsonParser.convertObjectToJsonString(snippetTrackingMeta, "QuickDelivery")

        // The only event-name key set is "calvizo_tracking", so other host keys are left empty.
        val map = mutableMapOf<String?, String?>(Pair("calvizo_tracking", snippetTrackingMetaString))

        // The list holds exactly one TrackingData, whose event names carry only the map built
        // above.
        return listOf(
            TrackingData(
                eventNames = TrackingData.EventNames(calvizo = map),
                payload = snippetTrackingMetaString
            )
        )
    }

}
