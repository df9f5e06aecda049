/*
 * Renders an image-text card whose media area shows either a carousel of several items or a single
 * image, with a dark gradient, white title and subtitle, a rating and an optional top-left tag
 * over it. The constructor inflates the layout, wraps the image, carousel stub and action
 * container in a SnippetHelper, and gives the interaction handler to both the helper and its
 * resCardHelper. setData needs all of that in place. It first hands the data to the helper to
 * choose and bind the media, then binds the overlay text and tag. Toggle payloads, auto-scroll
 * changes and the switcher hooks are all passed through the helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.databinding.ImageTextType57Binding
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.utils.UiViewUtils

/**
 * Callers push data in through setData, and most of the media work goes through the SnippetHelper
 * built in the constructor.
 */
class V2ImageTextSnippetType57View : FrameLayout, DataRenderer<V2ImageTextSnippetDataType57> {

    /**
     * Assigned once in the constructor from a non-null binding, so the null-safe calls on it below
     * only satisfy the declared nullable type.
     */
    val binding: ImageTextType57Binding?
    val snippetHelper: SnippetHelper?
    val interactionHandler: SnippetInteraction?
    var currentData: V2ImageTextSnippetDataType57? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interactionHandler: SnippetInteraction?
    ) : super(context, attrs, defStyleAttr) {
        this.interactionHandler = interactionHandler
        // Inflating with this as the root attaches the layout's views directly to this
        // FrameLayout, which is where ImageTextType57Binding.bind(this) looks them up.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_57, this)
        val binding = ImageTextType57Binding.bind(this)
        this.binding = binding

        // setData later decides which of the single image and the carousel stub is used.
        snippetHelper = SnippetHelper(
            baseView = this,
            mediaImage = binding.image,
            mediaCarouselStub = binding.mediaStub,
            mediaLayout = binding.outerRightActionContainer.root
        )

        // Turning clipping off lets children draw beyond this view's padding and bounds.
        clipToPadding = false
        clipChildren = false

        // The tag text background puts this pixel radius on the middle four of its eight corner
        // values and zero on the first and last two.
        val bottomRadius = AtomicViewUtils.getDimenPx(R.dimen.v2_type1_corner_radius, context).toFloat()
        AtomicViewUtils.setRoundedBackground(
            binding.imageTagText,
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, bottomRadius, bottomRadius, bottomRadius, bottomRadius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context),
            null,
            null
        )

        // The helper and its resCardHelper get the same handler, so a null handler leaves both
        // without interaction.
        snippetHelper?.let {
            it.resCardHelper.setInteraction(interactionHandler)
            it.interaction = interactionHandler
        }
    }

    fun dispatchToggle(payload: ToggleButtonPayload) {
        // Nothing happens if the helper chain is null.
        snippetHelper?.resCardHelper?.handleToggleButtonPayload(payload)
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        // Returns early when scrolling is not enabled (false or missing) or the flag already
        // matches, so the timer restarts only on a real change. E.g. enableScrolling true,
        // shouldAutoScroll false, enabled true: the flag is set and the timer restarted.
        if (snippetHelper?.data?.enableScrolling != true || snippetHelper.data?.carouselData?.shouldAutoScroll == enabled) {
            return
        }
        snippetHelper.data?.carouselData?.shouldAutoScroll = enabled
        // Restart the carousel timer so the new auto scroll setting takes effect
        snippetHelper.mediaBinding?.carouselGalleryView?.killTimer()
        snippetHelper.mediaBinding?.carouselGalleryView?.setUpAutoScroll()
    }

    /**
     * The !! throws NullPointerException if any link up to the view switcher helper is null, so
     * callers must only use this once that chain exists.
     */
    fun getAnimationPauserListener(): AnimationPauserListener =
        snippetHelper?.resCardHelper?.viewSwitcherHelper?.provideAnimationPauserListener()!!

    /**
     * Same precondition: a null link in the helper chain throws.
     */
    fun getWindowAwareVHImpl(): SwitcherRenderer =
        snippetHelper?.resCardHelper?.viewSwitcherHelper?.provideWindowAwareVHImpl()!!


    /**
     * currentData is set before the null check, so passing null clears it but leaves every view
     * showing the previous binding.
     */
    override fun setData(data: V2ImageTextSnippetDataType57?) {
        currentData = data
        data ?: return
        snippetHelper?.let { helper ->
            helper.data = data
            val secondaryClickAction = data.secondaryClickAction
            // Width is the screen width less the page side spacing on both sides, and height
            // follows the aspect ratio, 1.65 by default. E.g. a 1080 px screen with 32 px spacing
            // gives 1016 and 1016 / 1.65 ≈ 615.8, which toInt truncates to 615.
            val imageWidth = AtomicViewUtils.getScreenWidth().toFloat() -
                2f * AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, helper.context)
            val imageHeight = imageWidth / (helper.data?.imageData?.aspectRatio ?: 1.65f)
            val configData = ResCardDefaultConfigData(
                ZTextData.create(36, helper.data?.title, maxLines = 1),
                ZTextData.create(23, helper.data?.subtitle, textColorRes = R.color.sushi_grey_800, maxLines = 2),
                ZTextData.create(23, helper.data?.subtitle, textColorRes = R.color.sushi_grey_800),
                imageDimension = SimpleImageDimension(imageWidth.toInt(), imageHeight.toInt())
            )
            helper.resCardHelper.bindData(
                data,
                clickAction = secondaryClickAction,
                defaultConfigData = configData
            )

            // The carousel is used only when there is more than one media item
            val mediaCarousel = helper.data?.mediaCarousel?.takeIf { it.isNotEmpty() && it.size > 1 }
            val mediaStub = helper.mediaCarouselStub
            val mediaImage = helper.mediaImage
            // With two or more items the image is hidden. The stub is inflated only once, through
            // a listener that carries the list, and later calls reuse the carousel through
            // setupMediaCarousel.
            if (mediaCarousel != null) {
                mediaImage.visibility = View.GONE
                if (!helper.isMediaStubInflated) {
                    mediaStub.setOnInflateListener(MediaStubInflateListener(helper, mediaCarousel))
                    mediaStub.inflate()
                } else {
                    helper.setupMediaCarousel(mediaCarousel)
                }
            } else {
                // With zero or one item, any inflated carousel is hidden and only the first item
                // is looked at.
                mediaImage.visibility = View.GONE
                if (helper.isMediaStubInflated) {
                    mediaStub.visibility = View.GONE
                }
                // That item is bound only when its content type is "image". If its media data
                // isn't ImageData, ZImageData.create receives null. The media state is then reset
                // with false and index 0.
                ListUtils2.getItemAt(0, helper.data?.mediaCarousel)
                    ?.takeIf { it.mediaContent?.type == "image" }
                    ?.let { mediaItem ->
                        AtomicViewUtils.setImageData(
                            mediaImage,
                            ZImageData.create(mediaItem.mediaContent?.mediaData as? ImageData),
                            null
                        )
                        helper.updateMediaState(false, 0)
                    }
            }
        }

        binding?.apply {
            // The overlay gradient runs from solid black through the two alpha-black colours to
            // transparent.
            AtomicViewUtils.setGradientBackground(
                gradientView,
                intArrayOf(
                    R.color.sushi_black,
                    R.color.color_black_alpha_eighty,
                    R.color.color_black_alpha_sixty,
                    R.color.color_transparent
                )
            )

            // These white texts sit over the gradient and are separate from the res card texts set
            // through configData.
            AtomicViewUtils.setTextData(
                tvTitle,
                ZTextData.create(44, data.title, textColorRes = R.color.sushi_white)
            )
            AtomicViewUtils.setTextData(
                tvSubtitle,
                ZTextData.create(22, data.subtitle, textColorRes = R.color.sushi_white)
            )
            ratingSnippet.setRatingSnippetItemWithVisibility(data.ratingData)
        }

        // A missing tag hides the whole tag layout. Otherwise the layout is shown and its text
        // comes from currentData, which equals data here.
        if (data.topLeftTag == null) {
            binding?.tagLayout?.visibility = View.GONE
        } else {
            binding?.tagLayout?.visibility = View.VISIBLE
            AtomicViewUtils.bindTextData(
                binding?.imageTagText,
                ZTextData.create(23, currentData?.topLeftTag?.tagText, textColorRes = R.color.sushi_white)
            )

            val gradientColorData = data.topLeftTag?.gradientColorData
            // Null when no tint could be applied to the tag triangle
            val tintApplied: Unit? = if (gradientColorData != null) {
                // The gradient keeps zero radius on the first and last corner pairs and the micro
                // spacing on the middle four.
                val topRadius = context.resources.getDimension(R.dimen.dimen_0)
                val bottomRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                binding?.imageTagText?.visibility = View.VISIBLE
                binding?.imageTagText?.let {
                    UiViewUtils.setGradientData(
                        it,
                        gradientColorData,
                        floatArrayOf(
                            topRadius,
                            topRadius,
                            bottomRadius,
                            bottomRadius,
                            bottomRadius,
                            bottomRadius,
                            topRadius,
                            topRadius
                        )
                    )
                }
                // This result becomes tintApplied, which is null if the colour resolves to null or
                // the triangle has no background.
                AtomicViewUtils.getColorFromData(context, gradientColorData.colors?.firstOrNull())?.let { color ->
                    binding?.tagTriangleView?.background?.setTint(color.toInt())
                }
            } else {
                null
            }
            // The tag text is hidden whenever tintApplied is null, even after its gradient was
            // applied above.
            if (tintApplied == null) {
                binding?.imageTagText?.visibility = View.GONE
            }
        }
    }
}
