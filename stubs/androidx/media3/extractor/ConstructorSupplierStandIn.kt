// Stand-in for media3's DefaultExtractorsFactory extension-loader constructor supplier (a private nested interface
// in the served library), under the name the app's dispatcher implements it by. Called members only.
package androidx.media3.extractor

import java.lang.reflect.Constructor

interface ConstructorSupplierStandIn {
    /** The extension extractor's constructor, or null when the extension is not available. */
    fun c(): Constructor<out Extractor>?
}
