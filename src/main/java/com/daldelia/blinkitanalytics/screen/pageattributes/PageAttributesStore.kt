package com.daldelia.blinkitanalytics.screen.pageattributes

/** The page in front and the one before it; a screen view carries both. */
object PageAttributesStore {
    private var current: PageAttributesModel? = null

    var lastPageAttributes: PageAttributesModel = PageAttributesModel()
        private set

    fun getCurrent(): PageAttributesModel? = current

    /** A different page moves the current one to last; the same page only refreshes its data. */
    fun setPageAttributes(pageAttributesModel: PageAttributesModel) {
        val previous = current
        if (previous != null && previous.pageId != pageAttributesModel.pageId) {
            lastPageAttributes = previous
        }
        current = pageAttributesModel
    }
}
