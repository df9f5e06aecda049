/*
 * Turns a server widget into list rows. The base transformer wraps the widget's type and its raw,
 * unparsed JSON data into a single WidgetSnippetData. Every subclass here inherits that behaviour
 * without overriding it, so each widget type has its own class while all of them produce the same
 * kind of row. The widget's header config and tracking are not copied into the row. Because the
 * base class is open, a widget type that needs different rows would override transform in its own
 * subclass.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.ui.WidgetTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Shows a widget as one list item that carries its type and data. */
open class WidgetSnippetTransformer : WidgetTransformer {
    /**
     * Always returns a list of exactly one item, never null or empty, and passes data through even
     * when it is null. For example, a widget of type 26 becomes WidgetSnippetData(26, its data).
     */
    override fun transform(model: WidgetModel): List<UniversalRvData>? =
        listOf(WidgetSnippetData(model.type, model.data))
}

// One transformer per widget type that TrackingWidgetItems registers; every type is shown alike.
class BSearchZSearchBarTransformer : WidgetSnippetTransformer()
class BType0ZType19Transformer : WidgetSnippetTransformer()
/**
 * Shares its suffix with BType217BTypeProductCardTransformer; the two produce rows that differ
 * only in the widget type the model carries.
 */
class BType102BTypeProductCardTransformer : WidgetSnippetTransformer()
class BType114CartShipmentTransformer : WidgetSnippetTransformer()
class BType118ZTypeCartBillItemTransformer : WidgetSnippetTransformer()
class BType119NonServiceableTransformer : WidgetSnippetTransformer()
class BType121ZTypeCartTipTransformer : WidgetSnippetTransformer()
class BType123ZTypeCartOrderItemTransformer : WidgetSnippetTransformer()
class BType129ZTypeHorizontalV219Transformer : WidgetSnippetTransformer()
class BType140ZTypeHorizontalSuggestedKeywordsTransformer : WidgetSnippetTransformer()
class BType141ZTypePDPTransformer : WidgetSnippetTransformer()
class BType145ZTypeZTextViewItemRendererDataTransformer : WidgetSnippetTransformer()
class BType148BTypeHorizontalAspirationCardTransformer : WidgetSnippetTransformer()
class BType150ZType33Transformer : WidgetSnippetTransformer()
class BType151OOSRecommendationsTransformer : WidgetSnippetTransformer()
class BType160ZType32V2Transformer : WidgetSnippetTransformer()
class BType162ZType38Transformer : WidgetSnippetTransformer()
class BType164ZTypeRefundTimelineDataTransformer : WidgetSnippetTransformer()
class BType166ZTypeCategoryCardTransformer : WidgetSnippetTransformer()
class BType167ZTypePromoCardTransformer : WidgetSnippetTransformer()
class BType168ZTypeCartPromoStripTransformer : WidgetSnippetTransformer()
class BType169PromoInputTransformer : WidgetSnippetTransformer()
class BType1ZType3Transformer : WidgetSnippetTransformer()
/**
 * Has the same suffix as BType237ZTypeCrystalSnippetDataType6Transformer and behaves identically
 * to it.
 */
class BType209ZTypeCrystalSnippetDataType6Transformer : WidgetSnippetTransformer()
class BType210ZTypeCrystalSnippetType6Transformer : WidgetSnippetTransformer()
class BType211OrderSummaryTransformer : WidgetSnippetTransformer()
class BType212ZType43Transformer : WidgetSnippetTransformer()
class BType213ZTypeTotalSavingsTransformer : WidgetSnippetTransformer()
class BType217BTypeProductCardTransformer : WidgetSnippetTransformer()
class BType218CreditsStripTransformer : WidgetSnippetTransformer()
/**
 * Has the same suffix as BType77BTypeHorizontalProductCardTransformer; neither one overrides
 * transform.
 */
class BType21BTypeHorizontalProductCardTransformer : WidgetSnippetTransformer()
class BType220ZTypeTag1Transformer : WidgetSnippetTransformer()
class BType221BTypeTabSmallProductCardAndPillTransformer : WidgetSnippetTransformer()
class BType222PrintIntroductionTransformer : WidgetSnippetTransformer()
class BType223UploadFileTransformer : WidgetSnippetTransformer()
class BType224FeatureDescriptionTransformer : WidgetSnippetTransformer()
class BType225FaqTransformer : WidgetSnippetTransformer()
class BType226PrintPreviewTransformer : WidgetSnippetTransformer()
class BType227PrintOptionTransformer : WidgetSnippetTransformer()
class BType230ZType10Transformer : WidgetSnippetTransformer()
class BType231CompoundButtonTransformer : WidgetSnippetTransformer()
class BType232BTypeCompoundButtonTransformer : WidgetSnippetTransformer()
class BType237ZTypeCrystalSnippetDataType6Transformer : WidgetSnippetTransformer()
class BType26ZType26Transformer : WidgetSnippetTransformer()
class BType52ZType19V2Transformer : WidgetSnippetTransformer()
class BType55Type13Transformer : WidgetSnippetTransformer()
class BType66ZTypeHorizontal13Transformer : WidgetSnippetTransformer()
class BType77BTypeHorizontalProductCardTransformer : WidgetSnippetTransformer()
class BType87ZType2OrderHistorySnippetTransformer : WidgetSnippetTransformer()
class Btype214CancellationPolicyTransformer : WidgetSnippetTransformer()
/**
 * This class and the next one carry the same widget name under different prefixes, and their
 * output is identical.
 */
class Calvizo_BType144ZTypePromiseTimeTransformer : WidgetSnippetTransformer()
class Zomato_BType144ZTypePromiseTimeTransformer : WidgetSnippetTransformer()
