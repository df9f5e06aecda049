/*
 * Converts a pixel count to density-independent units by dividing by the holder's display density,
 * truncating to a Long: 300 px at density 2.0 gives 150.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

class HideChildrenDensityFunction(val holder: MenuCustomizationGroupTemplateWithAccordianVH) : Function1<Int, Long> {
    override fun invoke (totalPixels: Int): Long = (totalPixels/holder.context.resources.displayMetrics.density).toLong()
}
