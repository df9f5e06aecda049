package com.zomato.dining.commons

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

/** The renderers of the rows that dining pages show. */
object DiningSnippetBuilder {
    /**
     * Renderers of the dining rows; [onAction] is for the click actions of rows that carry one (the
     * accordion rows drawn here carry none: a tap opens or closes the row's content on its next bind).
     */
    fun build(@Suppress("UNUSED_PARAMETER") onAction: (ActionItemData?) -> Unit): List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        listOf(
            AccordionSnippetRenderer(object : AccordionSnippetViewHolder.AccordionSnippetInteraction {
                override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
                    data.isExpanded = data.isExpanded?.not()
                }
            }),
        )

    /** The same renderers, for a page whose row actions [callback] runs. */
    fun getSnippetRenderers(callback: (ActionItemData?) -> Unit) = build(callback)

    /**
     * The renderers of a page whose row actions [interactionProvider] runs, with its carousel of
     * picture cards; [snapItemClickListener] hears the card the carousel settles on.
     */
    fun getSnippetRenderers(
        interactionProvider: DiningSnippetInteractionProvider,
        snapItemClickListener: BaseHorizontalListSnapVR.SnapChangeListener?,
    ): List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        build(interactionProvider::handleClickAction) + BaseHorizontalListSnapVR(
            arrayListOf(V2ImageTextViewRendererType1(object : ImageTextType1ClickListener {
                override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
                    interactionProvider.handleClickAction(data?.clickAction)
                }
            })),
            snapItemClickListener,
        )

    /**
     * The renderers of a page whose row actions [interactionProvider] runs, followed by the page's
     * own [renderers] and the renderers of its input rows ([vrProviders]).
     */
    fun buildRendererList(
        interactionProvider: DiningSnippetInteractionProvider,
        renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
        vrProviders: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    ): List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        build(interactionProvider::handleClickAction) + renderers + vrProviders
}
