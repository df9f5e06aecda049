/*
 * Keeps a process-wide table that maps an integer widget type to the tracking-meta provider for
 * that type, and fills it with a fixed set of defaults. registerTransformer writes one entry,
 * replacing any earlier one for the same type. registerDefaultTransformers adds the built-in set
 * only while the table is empty. Because of that check, call order matters: overrides registered
 * before the defaults block all of them, while overrides registered after replace only their own
 * type.
 */
package com.daldelia.quickdelivery.base.tracking

import com.daldelia.quickdelivery.base.tracking.transformers.BType0TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType102TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType114TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType115TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType118TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType121TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType123TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType129TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType136TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType140TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType144TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType145TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType148TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType150TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType160TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType164TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType166TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType167TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType168TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType1TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType201TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType202TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType203TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType204TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType205TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType206TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType208TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType209TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType210TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType211TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType214TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType217TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType21TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType220TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType221TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType232TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType233TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType234TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType235TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType236TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType237TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType239TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType52TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType55TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType66TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType77TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType87TrackingTransformer

/**
 * Being an object, this holds one table shared by every caller in the process. Entries stay until
 * they are replaced, since nothing here removes them.
 */
object TrackingTransformerRegistry {
    /**
     * A LinkedHashMap keeps insertion order, so iteration follows the order of registration rather
     * than numeric type order. The star projection lets one map hold providers of any type
     * parameter, so code reading an entry gets a provider whose parameter type is unknown.
     */
    val transformersByType: LinkedHashMap<Int, WidgetTrackingMetaProvider<*>> = LinkedHashMap()

    /**
     * The last write wins: registering type 1 twice keeps only the second provider, and the map
     * does not grow.
     */
    fun registerTransformer(
        type: Int,
        transformer: WidgetTrackingMetaProvider<*>,
    ) {
        transformersByType[type]
        // Replacing an existing key keeps its place in the LinkedHashMap's order, while a new key
        // is appended at the end.
        transformersByType[type] = transformer
    }

    /**
     * Fills the table with the built-in providers, one new instance per type, created only when
     * this call gets past the guard.
     */
    fun registerDefaultTransformers() {
        // Any entry at all, even one added through registerTransformer, makes this return without
        // adding anything. A second call therefore does nothing, and a partly filled table is
        // never completed here.
        if (transformersByType.isEmpty().not()) return

        // Forty-seven providers follow, one for each distinct type key, and each key matches the
        // number in its class name. After a call on an empty table, the map holds exactly these 47
        // entries in this order, starting with 77.
        registerTransformer(77, BType77TrackingTransformer())
        registerTransformer(1, BType1TrackingTransformer())
        registerTransformer(144, BType144TrackingTransformer())
        registerTransformer(136, BType136TrackingTransformer())
        registerTransformer(55, BType55TrackingTransformer())
        registerTransformer(66, BType66TrackingTransformer())
        registerTransformer(0, BType0TrackingTransformer())
        registerTransformer(102, BType102TrackingTransformer())
        registerTransformer(166, BType166TrackingTransformer())
        registerTransformer(21, BType21TrackingTransformer())
        registerTransformer(114, BType114TrackingTransformer())
        registerTransformer(123, BType123TrackingTransformer())
        registerTransformer(118, BType118TrackingTransformer())
        registerTransformer(121, BType121TrackingTransformer())
        registerTransformer(214, BType214TrackingTransformer())
        registerTransformer(115, BType115TrackingTransformer())
        registerTransformer(160, BType160TrackingTransformer())
        registerTransformer(145, BType145TrackingTransformer())
        registerTransformer(211, BType211TrackingTransformer())
        registerTransformer(209, BType209TrackingTransformer())
        registerTransformer(210, BType210TrackingTransformer())
        registerTransformer(87, BType87TrackingTransformer())
        registerTransformer(52, BType52TrackingTransformer())
        // The entries for 201 through 206 are added one after another, so they sit next to each
        // other in iteration order.
        registerTransformer(201, BType201TrackingTransformer())
        registerTransformer(202, BType202TrackingTransformer())
        registerTransformer(203, BType203TrackingTransformer())
        registerTransformer(204, BType204TrackingTransformer())
        registerTransformer(205, BType205TrackingTransformer())
        registerTransformer(206, BType206TrackingTransformer())
        registerTransformer(208, BType208TrackingTransformer())
        registerTransformer(140, BType140TrackingTransformer())
        registerTransformer(129, BType129TrackingTransformer())
        registerTransformer(220, BType220TrackingTransformer())
        registerTransformer(168, BType168TrackingTransformer())
        registerTransformer(167, BType167TrackingTransformer())
        registerTransformer(217, BType217TrackingTransformer())
        registerTransformer(148, BType148TrackingTransformer())
        registerTransformer(150, BType150TrackingTransformer())
        registerTransformer(221, BType221TrackingTransformer())
        registerTransformer(237, BType237TrackingTransformer())
        registerTransformer(232, BType232TrackingTransformer())
        registerTransformer(233, BType233TrackingTransformer())
        registerTransformer(234, BType234TrackingTransformer())
        registerTransformer(235, BType235TrackingTransformer())
        registerTransformer(164, BType164TrackingTransformer())
        registerTransformer(236, BType236TrackingTransformer())
        // This is the last default added, and it stays last in iteration order unless a later
        // registerTransformer call adds a new type, which goes after it. Replacing an existing
        // type keeps that type's position.
        registerTransformer(239, BType239TrackingTransformer())
    }
}
