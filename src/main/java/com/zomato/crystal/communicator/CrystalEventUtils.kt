/*
 * A singleton object holds no state, so its helpers need no set-up and can be called in any order.
 * Each helper is marked @JvmStatic so that Java callers can call it as a static method on
 * CrystalEventUtils. The helpers with bodies pass their argument unchanged to a DefaultImpls
 * helper of a snippet listener interface. This covers tooltips, V3 type 30 items, tips views,
 * video and carousel tracking, action views, interaction sources, Crystal type 2 data and
 * image-text type 33 data. What each call does therefore depends entirely on the listener helper
 * it reaches.
 */
package com.zomato.crystal.communicator

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.lib.data.TooltipListener
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2Listener2
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextType30View
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.interactions.SourceInteractionListener
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.lang.ref.WeakReference

object CrystalEventUtils {
    @JvmStatic
    fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        // Sends the tooltip through TooltipListener.DefaultImpls instead of a listener instance,
        // so the caller needs no listener object.
        TooltipListener.DefaultImpls.onTooltipAction(tooltipData)
    }

    @JvmStatic
    fun checkImageText37(data: ImageTextSnippetDataType37) {
    }

    @JvmStatic
    fun validateImageText37(data: ImageTextSnippetDataType37) {
    }

    @JvmStatic
    fun registerCallBack(callBack: Function1<*, *>) {
    }

    @JvmStatic
    fun checkV3Item(item: V3ImageTextSnippetDataType30) {
    }

    @JvmStatic
    fun validateV3Item(item: V3ImageTextSnippetDataType30) {
    }

    @JvmStatic
    fun bindV3Item(item: V3ImageTextSnippetDataType30) {
        // Binding goes through the listener's DefaultImpls without a view instance, so the item
        // alone is enough.
        V3ImageTextType30View.V3ImageTextType30Listener.DefaultImpls.bindData(item)
    }

    @JvmStatic
    fun updateV3Item(item: V3ImageTextSnippetDataType30) {
        // Takes the same route as bindV3Item but calls updateData instead of bindData.
        V3ImageTextType30View.V3ImageTextType30Listener.DefaultImpls.updateData(item)
    }

    @JvmStatic
    fun checkUrl(url: String) {
    }

    @JvmStatic
    fun validateUrl(url: String) {
    }

    @JvmStatic
    fun checkImageText13(data: ImageTextSnippetDataType13) {
    }

    @JvmStatic
    fun applyTipsView(view: View, flag: Boolean) {
        // Only the view is handed to handleTipsView on the TipsSnippetType3 listener.
        TipsSnippetType3.TipsSnippetType3Listener.DefaultImpls.handleTipsView(view)
    }

    @JvmStatic
    fun checkHorizontalRV(horizontalRvData: HorizontalListData) {
    }

    @JvmStatic
    fun checkCrystalType4(data: CrystalSnippetDataType4) {
    }

    @JvmStatic
    fun checkButton(buttonData: ButtonData) {
    }

    @JvmStatic
    fun checkExtraData(extraData: ActionItemData) {
    }

    @JvmStatic
    fun validateViewReference(view: WeakReference<*>) {
    }

    @JvmStatic
    fun validateClickAction(clickAction: ActionItemData) {
    }

    @JvmStatic
    fun trackVideoEvent(eventName: String) {
        // Video events are tracked by name alone, and the string reaches the video snippet
        // listener's trackEvent unchanged.
        CrystalVideoSnippetType1.VideoSnippetListener.DefaultImpls.trackEvent(eventName)
    }

    @JvmStatic
    fun checkCarouselItem(item: ZCarouselGalleryRvDataItem) {
    }

    @JvmStatic
    fun trackCarouselEvent(eventName: String) {
        // Uses the same name-only tracking as trackVideoEvent, but through the carousel gallery
        // listener, so carousel and video events follow separate paths.
        CarouselGalleryView.CarouselGalleryListener.DefaultImpls.trackEvent(eventName)
    }

    @JvmStatic
    fun checkImageText12(data: ImageTextSnippetDataType12) {
    }

    @JvmStatic
    fun checkTabId(tabId: String) {
    }

    @JvmStatic
    fun validateTabId(tabId: String) {
    }

    @JvmStatic
    fun checkTabAction(data: ActionItemData, tabId: String) {
    }

    @JvmStatic
    fun validateTabAction(data: ActionItemData, tabId: String) {
    }

    @JvmStatic
    fun checkTitleItem(item: TitleRvData) {
    }

    @JvmStatic
    fun checkActionItem(actionItemData: ActionItemData) {
    }

    @JvmStatic
    fun bindActionView(view: View) {
        // Passes the view to the handleActionView helper of ActionType4Listener.
        ActionType4View.ActionType4Listener.DefaultImpls.handleActionView(view)
    }

    @JvmStatic
    fun trackInteractionSource(sourceId: String) {
        // Forwards the source id unchanged to trackSource on SourceInteractionListener.
        SourceInteractionListener.DefaultImpls.trackSource(sourceId)
    }

    @JvmStatic
    fun verifyCrystalType1(data: CrystalSnippetDataType1) {
    }

    @JvmStatic
    fun checkCrystalType1(data: CrystalSnippetDataType1) {
    }

    @JvmStatic
    fun validateCrystalType1(data: CrystalSnippetDataType1) {
    }

    @JvmStatic
    fun checkSelectedTags(selectedTagIdList: ArrayList<*>) {
    }

    @JvmStatic
    fun validateSelectedTags(num: Int, selectedTagIdList: ArrayList<*>) {
    }

    @JvmStatic
    fun bindCrystalType2(data: CrystalSnippetDataType2) {
        // The four type 2 helpers share one listener and differ only in whether they call
        // bindData, updateData, refreshData or applyData.
        CrystalSnippetV2Type2Listener2.DefaultImpls.bindData(data)
    }

    @JvmStatic
    fun updateCrystalType2(data: CrystalSnippetDataType2) {
        // Calls updateData on the same listener that bindCrystalType2 uses.
        CrystalSnippetV2Type2Listener2.DefaultImpls.updateData(data)
    }

    @JvmStatic
    fun refreshCrystalType2(data: CrystalSnippetDataType2) {
        // Calls refreshData with the same data object, through the shared type 2 listener.
        CrystalSnippetV2Type2Listener2.DefaultImpls.refreshData(data)
    }

    @JvmStatic
    fun applyCrystalType2(data: CrystalSnippetDataType2) {
        // Calls applyData, the last of the four type 2 delegations.
        CrystalSnippetV2Type2Listener2.DefaultImpls.applyData(data)
    }

    @JvmStatic
    fun checkDeliveryInstruction(data: CartDeliveryInstructionData) {
    }

    @JvmStatic
    fun validateDeliveryInstruction(data: CartDeliveryInstructionData) {
    }

    @JvmStatic
    fun checkDishRating(dishRatingSnippetData: DishRatingSnippetData) {
    }

    @JvmStatic
    fun checkImageText16(dataType16: ImageTextSnippetDataType16) {
    }

    @JvmStatic
    fun checkImageText33(data: ImageTextSnippetDataType33) {
    }

    @JvmStatic
    fun bindImageText33(data: ImageTextSnippetDataType33) {
        // Image-text type 33 uses the same bind, update and refresh trio as the type 2 helpers,
        // through ImageTextType33Listener.
        ImageTextType33Listener.DefaultImpls.bindData(data)
    }

    @JvmStatic
    fun updateImageText33(data: ImageTextSnippetDataType33) {
        // Calls updateData on the type 33 listener, matching bindImageText33.
        ImageTextType33Listener.DefaultImpls.updateData(data)
    }

    @JvmStatic
    fun refreshImageText33(data: ImageTextSnippetDataType33) {
        // Calls refreshData on the type 33 listener and passes the data object unchanged.
        ImageTextType33Listener.DefaultImpls.refreshData(data)
    }
}
