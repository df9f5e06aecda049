/*
 * Maps a widget model to its tracking meta. One shared transformer reads the model's tracking
 * block, and one empty subclass per widget type reuses it unchanged. A model with no tracking
 * block yields null. Otherwise the widget's own meta is wrapped in a BaseTrackingData and the
 * children's entries are passed along beside it, so every widget type yields the same shape.
 * Because the subclasses override nothing, a change to the base method changes all of them at
 * once.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingMeta
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingMetaProvider
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * The tracking meta of a widget as its model carries it: the widget's own meta (with the position it
 * was given on its page) and its children's entries. A widget without tracking has none.
 */
open class WidgetModelTrackingTransformer : WidgetTrackingMetaProvider<WidgetModel> {
    /**
     * Open to overriding, so a widget type can read its model differently; a subclass that
     * overrides this replaces the null check and wrapping below for that type alone.
     */
    override fun getWidgetTrackingMeta(model: WidgetModel): WidgetTrackingMeta? {
        // A model without a tracking block has no meta at all: the result is null, not an empty
        // WidgetTrackingMeta, so callers must handle null.
        val tracking = model.tracking ?: return null
        // Example: a tracking block with widgetMeta m and child entries [a, b] gives
        // WidgetTrackingMeta(BaseTrackingData(m), [a, b]); a null childWidgetsMeta stays null in
        // the result.
        return WidgetTrackingMeta(BaseTrackingData(tracking.widgetMeta), tracking.childWidgetsMeta)
    }
}

// One transformer per widget type that the registry names; every type reads its model alike.
class BType0TrackingTransformer : WidgetModelTrackingTransformer()
/**
 * Each type from here on behaves exactly as BType0; a type that needs its own reading overrides
 * getWidgetTrackingMeta in its class.
 */
class BType102TrackingTransformer : WidgetModelTrackingTransformer()
class BType114TrackingTransformer : WidgetModelTrackingTransformer()
class BType115TrackingTransformer : WidgetModelTrackingTransformer()
class BType118TrackingTransformer : WidgetModelTrackingTransformer()
class BType121TrackingTransformer : WidgetModelTrackingTransformer()
class BType123TrackingTransformer : WidgetModelTrackingTransformer()
class BType129TrackingTransformer : WidgetModelTrackingTransformer()
class BType136TrackingTransformer : WidgetModelTrackingTransformer()
class BType140TrackingTransformer : WidgetModelTrackingTransformer()
class BType144TrackingTransformer : WidgetModelTrackingTransformer()
class BType145TrackingTransformer : WidgetModelTrackingTransformer()
class BType148TrackingTransformer : WidgetModelTrackingTransformer()
class BType150TrackingTransformer : WidgetModelTrackingTransformer()
class BType160TrackingTransformer : WidgetModelTrackingTransformer()
class BType164TrackingTransformer : WidgetModelTrackingTransformer()
class BType166TrackingTransformer : WidgetModelTrackingTransformer()
class BType167TrackingTransformer : WidgetModelTrackingTransformer()
class BType168TrackingTransformer : WidgetModelTrackingTransformer()
class BType1TrackingTransformer : WidgetModelTrackingTransformer()
class BType201TrackingTransformer : WidgetModelTrackingTransformer()
class BType202TrackingTransformer : WidgetModelTrackingTransformer()
class BType203TrackingTransformer : WidgetModelTrackingTransformer()
class BType204TrackingTransformer : WidgetModelTrackingTransformer()
class BType205TrackingTransformer : WidgetModelTrackingTransformer()
class BType206TrackingTransformer : WidgetModelTrackingTransformer()
class BType208TrackingTransformer : WidgetModelTrackingTransformer()
class BType209TrackingTransformer : WidgetModelTrackingTransformer()
class BType210TrackingTransformer : WidgetModelTrackingTransformer()
class BType211TrackingTransformer : WidgetModelTrackingTransformer()
class BType214TrackingTransformer : WidgetModelTrackingTransformer()
class BType217TrackingTransformer : WidgetModelTrackingTransformer()
class BType21TrackingTransformer : WidgetModelTrackingTransformer()
class BType220TrackingTransformer : WidgetModelTrackingTransformer()
class BType221TrackingTransformer : WidgetModelTrackingTransformer()
class BType232TrackingTransformer : WidgetModelTrackingTransformer()
class BType233TrackingTransformer : WidgetModelTrackingTransformer()
class BType234TrackingTransformer : WidgetModelTrackingTransformer()
class BType235TrackingTransformer : WidgetModelTrackingTransformer()
class BType236TrackingTransformer : WidgetModelTrackingTransformer()
class BType237TrackingTransformer : WidgetModelTrackingTransformer()
class BType239TrackingTransformer : WidgetModelTrackingTransformer()
class BType52TrackingTransformer : WidgetModelTrackingTransformer()
class BType55TrackingTransformer : WidgetModelTrackingTransformer()
class BType66TrackingTransformer : WidgetModelTrackingTransformer()
class BType77TrackingTransformer : WidgetModelTrackingTransformer()
class BType87TrackingTransformer : WidgetModelTrackingTransformer()
