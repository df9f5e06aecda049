/*
 * Holds the display model for a type-12 image-and-text snippet and builds it from the API model
 * V3ImageTextSnippetDataType12. The companion factory gives each title and subtitle a fixed text
 * size and colour. It passes images, actions, colours and rating data through unchanged. It then
 * runs the base tracking step on the new instance. The class implements the background, click,
 * corner-radius, quantity, item-id and list-data interfaces, which expose the matching fields
 * through those shared types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.QuantityHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemIdHolder

/**
 * bgColor, cornerRadius and quantity are var because their holder interfaces override them, so
 * they can change after construction; all other fields are fixed once built. quantity defaults to
 * 0 rather than null. Both a list of rating items and a single rating item are kept, and the
 * factory copies each one separately.
 */
class ZV3ImageTextSnippetDataType12(
    override val id: String? = null,
    val title1Data: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitle6Data: ZTextData? = null,
    val image1Data: ImageData? = null,
    val image2Data: ImageData? = null,
    val rightImageData: ImageData? = null,
    val bottomTextData: ZTextData? = null,
    override var bgColor: ColorData? = null,
    val stepperData: StepperData? = null,
    override val metadata: Any? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var cornerRadius: Int? = null,
    val showImageGradient: Boolean? = null,
    override var quantity: Int = 0,
    val imageTopLeftTag: TagData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val ratingSnippetItem: RatingSnippetItemData? = null
) : InteractiveBaseSnippetData(), BackgroundColorHolder, ClickActionHolder, CornerRadiusHolder, QuantityHolder, UniversalRvData, ItemIdHolder {

    /**
     * fromV3Data is the only construction path shown that also triggers tracking extraction;
     * building the class directly skips that step.
     */
    companion object {
        // Builds the display model from the API data with fixed text types and colours.
        fun fromV3Data(data: V3ImageTextSnippetDataType12): ZV3ImageTextSnippetDataType12 {
            // The title and subtitle1 use size 36, in black and red_500. Subtitles 2 to 6 use size
            // 23 in white. Only subtitle4 passes a maxLines value, taken from its
            // maxTruncationLineLimit, so the other subtitles use whatever create applies by
            // default. bottomText arrives as a plain value and is wrapped in TextData before being
            // styled at size 13, unlike the other texts, which already come as text data.
            return ZV3ImageTextSnippetDataType12(
                id = data.id,
                title1Data = ZTextData.create(textSize = 36, titleData = data.title1Data, textColor = R.color.sushi_black),
                subtitle1Data = ZTextData.create(textSize = 36, titleData = data.subtitle1Data, textColor = R.color.sushi_red_500),
                subtitle2Data = ZTextData.create(textSize = 23, titleData = data.subtitle2Data, textColor = R.color.sushi_white),
                subtitle3Data = ZTextData.create(textSize = 23, titleData = data.subtitle3Data, textColor = R.color.sushi_white),
                subtitle4Data = ZTextData.create(textSize = 23, titleData = data.subtitle4Data, textColor = R.color.sushi_white, maxLines = data.subtitle4Data?.maxTruncationLineLimit),
                subtitle5Data = ZTextData.create(textSize = 23, titleData = data.subtitle5Data, textColor = R.color.sushi_white),
                subtitle6Data = ZTextData.create(textSize = 23, titleData = data.subtitle6Data, textColor = R.color.sushi_white),
                image1Data = data.image1Data,
                image2Data = data.image2Data,
                rightImageData = data.rightImageData,
                bottomTextData = ZTextData.create(textSize = 13, titleData = TextData(data.bottomText), textColor = R.color.sushi_white),
                bgColor = data.bgColor,
                stepperData = data.stepperData,
                metadata = data.metadata,
                clickAction = data.clickAction,
                secondaryClickActions = data.secondaryClickActions,
                cornerRadius = data.cornerRadius,
                showImageGradient = data.showImageGradient,
                quantity = data.quantity,
                imageTopLeftTag = data.imageTopLeftTag,
                ratingSnippetItemData = data.ratingSnippetItemData,
                ratingSnippetItem = data.ratingSnippetItem
            ).apply {
                // Called inside apply on the freshly built instance, so the source data's tracking
                // information is stored before the factory returns the object.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }

}
