/*
 * Binds one CrystalSnippetDataType1 into a snippet row. The row has an optional bordered left
 * image with an overlay icon and overlay text, a title, three subtitles, a tag, a rating, two
 * buttons and a footer. The constructor inflates the layout and resolves every child once through
 * bindLayout, which throws if a required child is missing, so setData can use the binding freely.
 * setData walks the data section by section, and most sections pair a branch that fills and shows
 * their views with one that hides them. The root background and the text column's margins are set
 * last, chosen from which optional parts the data has.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.ui.CrystalSnippetClickListener
import androidx.media3.ui.CrystalRowClickListener

import com.application.zomato.R
import com.application.zomato.brandreferral.view.ClickActionHandler
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutCrystalSnippetV2Type1Binding
import com.google.android.play.core.appupdate.ViewBindingUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.util.CrystalSnippetInteraction
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.utils.TextLayoutChangeListener
import com.zomato.ui.lib.utils.UiViewUtils

class CrystalSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType1> {

    /**
     * Used as the text column's left margin when there is no left image, and as its right margin
     * when there is no right button.
     */
    private val spacingBase: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * Used as the top and bottom padding of this view when the data has a background colour that
     * is not fully transparent.
     */
    private val spacingMicro: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    /**
     * Used as the text column's right margin when a right button is present.
     */
    private val spacingMacro: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * Assigned once in init and never reassigned, so every setData call works on the same child
     * views.
     */
    val binding: QdLayoutCrystalSnippetV2Type1Binding

    init {
        // Passing this as the parent with attachToRoot false lets the inflater build layout params
        // for this FrameLayout, and the next line attaches the view explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.qd_layout_crystal_snippet_v2_type_1, this, false)
        addView(view)
        // If any required child is missing, bindLayout throws NullPointerException naming that id,
        // so a mismatched layout fails at construction instead of in setData.
        binding = bindLayout(view)
    }

    /**
     * Property initializers run in source order, so this is read after the init block, and only
     * setData uses it.
     */
    private val imageSize: Int = resources.getDimensionPixelSize(R.dimen.size_50)

    /**
     * Kept so the next setData can detach the suffix listener it added earlier, instead of
     * stacking one listener per bind on a reused title.
     */
    private var titleLayoutListener: TextLayoutChangeListener? = null

    override fun setData(data: CrystalSnippetDataType1?) {

        // A null bind returns at once and leaves every view exactly as the previous data set it.
        if (data == null) {
            return
        }

        val imgData = data.leftImage
        val border = imgData?.border
        // The border width goes through dpToPx and is doubled for the left and right edges. For
        // example, a border giving 6 px per side yields extraWidth 12, so an imageSize of 150 px
        // leaves 138 px for the image.
        val extraWidth = border?.width?.let { AtomicViewUtils.dpToPx(it) }?.times(2) ?: 0
        val width = imageSize - extraWidth

        // This runs even when leftImage is null, and the helper receives that null.
        CornerRadiusHelper.setImage(
            width,
            binding.image,
            data.leftImage
        )

        // Like setImage, this runs before the null check on the image, so the overlay icon and
        // gradient are always updated.
        CornerRadiusHelper.setOverlayIcon(
            binding.overlayIcon,
            data.leftImage,
            binding.imageGradient
        )

        binding.apply {
            if (imgData != null) {
                containerView.visibility = View.VISIBLE
                image.apply {

                    // A click action on the image only decides whether a listener is installed.
                    // The action itself is never read here.
                    if (imgData.clickAction != null) {
                        // Taps on the image are consumed without triggering any action
                        setOnClickListener { }
                    } else {
                        // Removes any listener installed by earlier data for an image that had a
                        // click action.
                        setOnClickListener(null)
                    }
                }

                // Half the image width is passed as the default radius. With a width of 138 px
                // that gives 69f, a full circle, unless the image type leads the helper to return
                // something else.
                val radius = CornerRadiusHelper.getCornerRadius(image, imgData.type, width / 2f)

                image.setCornerRadius(radius)

                val imgBorder = imgData.border
                if (imgBorder != null) {
                    val colors = imgBorder.colors
                    // Takes the first border colour if the list has one and it resolves, and falls
                    // back to white otherwise.
                    val borderColor = AtomicViewUtils.resolveColor(context, colors?.let { ListUtils2.getOrNull(0, it) }) ?: ResourceUtils.getColor(R.color.sushi_white)
                    // The container is painted in the border colour with the same radius as the
                    // image. The padding set below exposes it as a ring around the image.
                    AtomicViewUtils.setRoundedBackground(radius, borderColor, containerView)
                    // The border width is truncated to whole dp before converting to pixels
                    val padding = imgBorder.width?.let { w -> (w.toInt() * Resources.getSystem().displayMetrics.density).toInt() } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    // The padding equals the border thickness. For example, a width of 2.7 is cut
                    // to 2 dp, which at density 3 gives 6 px on each side.
                    containerView.setPadding(padding, padding, padding, padding)
                } else {
                    // Without a border, a white background and femto padding still draw a thin
                    // white ring around the image.
                    AtomicViewUtils.setRoundedBackground(radius, ResourceUtils.getColor(R.color.sushi_white), containerView)
                    val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    containerView.setPadding(padding, padding, padding, padding)
                }

                val overlayTextData = imgData.overlayText
                if (overlayTextData != null) {
                    overlayText.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(
                        overlayText,
                        ZTextData.Companion.create(
                            21,
                            overlayTextData,
                            colorResId = R.color.sushi_white
                        )
                    )
                    // The eight values form four x/y radius pairs. The first two pairs are zero
                    // and the last two use the image radius, so in the usual top-left, top-right,
                    // bottom-right, bottom-left order the dark strip has square top corners and
                    // follows the image's rounded bottom.
                    AtomicViewUtils.setBackgroundWithCornerRadii(
                        overlayText,
                        resources.getColor(R.color.color_black_alpha_forty_four),
                        floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                    )
                } else {
                    overlayText.visibility = View.GONE
                }

                // If the colour does not resolve, the background is cleared so a colour from
                // earlier data does not remain.
                val imgBg = AtomicViewUtils.resolveColor(context, data.leftImage?.bgColor)
                if (imgBg != null) {
                    image.setBackgroundColor(imgBg)
                } else {
                    image.background = null
                }
            } else {
                // Hiding the container hides the image, its border ring and its overlay text
                // together.
                containerView.visibility = View.GONE
            }
        }

        binding.apply {
            val titleData = data.title
            if (titleData != null) {
                // The old listener is removed on every bind that has a title, even when no new one
                // is added below.
                title.removeOnLayoutChangeListener(titleLayoutListener)
                // The suffix listener is added only for titles that are not markdown and that are
                // limited to one line. A null maxLines counts as one line.
                if (titleData.isMarkdown != 1 && (titleData.maxLines == null || titleData.maxLines == 1)) {
                    // The suffix gets a size_20 pixel offset, and an absent suffixText is passed
                    // as an empty string.
                    titleLayoutListener =
                        UiViewUtils.addSuffixLayoutListener(
                            titleData.maxLines ?: 1,
                            title.context.resources.getDimensionPixelOffset(R.dimen.size_20),
                            title,
                            titleData.suffixText ?: ""
                        )
                }

                AtomicViewUtils.setTextDataWithOptions(
                    title,
                    ZTextData.Companion.create(
                        24,
                        titleData,
                        colorAttr = android.R.attr.textColorPrimary,
                        maxLines = 2
                    )
                )
            } else {
                // Only the hide is explicit. Making the title visible again for later data is left
                // to setTextDataWithOptions.
                title.visibility = View.GONE
            }
        }

        binding.apply {
            val subtitle1Data = data.subtitle1
            if (subtitle1Data != null) {
                subtitle1Container.visibility = View.VISIBLE

                // The tag's visibility is handled by the call itself, so a missing subtitle1Tag
                // needs no branch here.
                subtitle1Tag.setZTagDataWithVisibility(
                    ZTagData.Companion.create(
                        data.subtitle1Tag
                    )
                )
                AtomicViewUtils.setTextData(
                    subtitle1,
                    ZTextData.Companion.create(
                        21,
                        subtitle1Data,
                        prefixText = subtitle1Data.prefixText,
                        suffixText = subtitle1Data.suffixText,
                        colorResId = R.color.sushi_grey_500,
                        maxLines = 1
                    )
                )

            } else {
                // Both the text and its container are hidden, so the tag inside the container
                // disappears as well.
                subtitle1.visibility = View.GONE
                subtitle1Container.visibility = View.GONE
            }
        }

        binding.apply {
            // This has no null branch, so a null subtitle2 is passed straight to setTextData, as
            // with subtitle3 below.
            AtomicViewUtils.setTextData(
                subtitle2,
                ZTextData.Companion.create(
                    21,
                    data.subtitle2,
                    colorResId = R.color.sushi_grey_500
                )
            )
        }

        binding.apply {
            AtomicViewUtils.setTextData(
                subtitle3,
                ZTextData.Companion.create(
                    12,
                    data.subtitle3
                )
            )
        }

        binding.apply {
            val bottomButtonData = data.bottomButton
            if (bottomButtonData != null) {
                bottomButton.visibility = View.VISIBLE
                bottomButton.setButtonData(
                    data.bottomButton,
                    R.dimen.sushi_spacing_micro
                )
                // The listener is built from this bind's button data, so each bind replaces the
                // listener from the previous one.
                bottomButton.setOnClickListener(ClickActionHandler(bottomButtonData, 20))
            } else {
                bottomButton.visibility = View.GONE
            }
        }

        binding.apply {
            val rightButtonData = data.rightButton
            if (rightButtonData != null) {
                rightButton.visibility = View.VISIBLE
                rightButton.setButtonData(
                    data.rightButton,
                    R.dimen.sushi_spacing_micro
                )
                // These paddings are applied after setButtonData, so they override any padding
                // that call set on the button.
                val btnVerticalPadding = AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
                val btnHorizontalPadding = AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                rightButton.setPadding(
                    btnHorizontalPadding,
                    btnVerticalPadding,
                    btnHorizontalPadding,
                    btnVerticalPadding
                )
                rightButton.setOnClickListener(CrystalSnippetClickListener(rightButtonData, 22))
            } else {
                rightButton.visibility = View.GONE
            }
        }

        binding.apply {
            val clickAction = data.clickAction
            if (clickAction != null) {
                // A tap on the row passes the whole snippet data to the listener, not just its
                // click action.
                rootLayout.setOnClickListener(CrystalRowClickListener(data, 27))
            } else {
                // Clears the row listener left from earlier data that had a click action.
                rootLayout.setOnClickListener(null)
            }
        }

        binding.apply {
            val tagData = data.tagData
            if (tagData != null) {
                imageTextTag.visibility = View.VISIBLE
                imageTextTag.setData(tagData)
            } else {
                imageTextTag.visibility = View.GONE
            }
        }

        binding.apply {
            val footer = data.footerData
            val fTitle = footer?.titleData
            // The footer is shown only when its title text exists. A footer object with no title
            // hides the footer.
            if (fTitle != null) {
                footerData.visibility = View.VISIBLE
                AtomicViewUtils.setTextData(
                    footerData,
                    ZTextData.Companion.create(
                        1,
                        fTitle,
                        colorResId = R.color.sushi_black
                    )
                )

                // If the footer's own colour does not resolve, the footer falls back to brown_050
                // rather than staying transparent.
                val bgColor = AtomicViewUtils.resolveColor(context, data.footerData?.bgColor)
                if (bgColor != null) {
                    footerData.setBackgroundColor(bgColor)
                } else {
                    footerData.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_brown_050))
                }
            } else {
                footerData.visibility = View.GONE
            }
        }

        // Only an alpha of exactly 0.0 counts as transparent, and then the vertical padding is
        // zero. Any other alpha uses the resolved colour with spacingMicro padding above and
        // below. The let block ends in setPadding, which returns Unit, so the run branch is
        // reached only when bgColor is null.
        data.bgColor?.let {
            val rootBgColor = if(it.alpha == 0.0) {
                ContextCompat.getColor(context, R.color.color_transparent)
            } else {
                AtomicViewUtils.resolveColor(context, it)
            }
            val paddingVertical = if(it.alpha == 0.0) {
                0
            } else {
                spacingMicro
            }
            // If a non-transparent colour fails to resolve, the background is transparent but the
            // spacingMicro padding still applies.
            setBackgroundColor(rootBgColor ?: ContextCompat.getColor(context, R.color.color_transparent))
            setPadding(
                0,
                paddingVertical,
                0,
                paddingVertical
            )
        } ?: run {
            // Without a background colour, both the background and the padding are reset, so
            // nothing from earlier data remains.
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            setPadding(
                0,
                0,
                0,
                0
            )
        }

        binding.apply {
            // The four cases set the text column's margins by which side parts are present.
            // Without an image it gets spacingBase on the left. A right button leaves only
            // spacingMacro on the right, and without one it gets spacingBase on the right.
            if (data.leftImage == null && data.rightButton == null) {
                AtomicViewUtils.setMargins(llContainer, spacingBase, 0, spacingBase, 0)
            } else if (data.leftImage == null){
                AtomicViewUtils.setMargins(llContainer, spacingBase, 0, spacingMacro, 0)
            } else if (data.rightButton == null) {
                AtomicViewUtils.setMargins(llContainer, 0, 0, spacingBase, 0)
            } else {
                AtomicViewUtils.setMargins(llContainer, 0, 0, spacingMacro, 0)
            }
        }

        // The rating view is given the value even when it is null, and its visibility follows from
        // the call.
        binding.ratingSnippet.setRatingSnippetItemWithVisibility(data.ratingSnippet)
    }

    companion object {

        /** The left image's tap listener when it has a click action: the tap is taken and nothing runs. */
        @JvmStatic
        fun ignoreClick(view: View?) {}

        // Looks up every required child of the inflated layout and fails with the id of the first missing one
        private fun bindLayout(view: View): QdLayoutCrystalSnippetV2Type1Binding {
            // missingId is set before each lookup. When a lookup returns null, return@run leaves
            // the block with missingId still holding the id that failed. It starts as barrier.
            var missingId = R.id.barrier
            run {
                // The barrier only has to exist. It is not kept, because the binding is built
                // without it.
                ViewBindingUtils.findChildViewById<Barrier>(view, R.id.barrier) ?: return@run
                missingId = R.id.bottom_button
                val bottomButton = ViewBindingUtils.findChildViewById<ZButton>(view, R.id.bottom_button) ?: return@run
                missingId = R.id.containerView
                val containerView = ViewBindingUtils.findChildViewById<ConstraintLayout>(view, R.id.containerView) ?: return@run
                missingId = R.id.footer_data
                val footerData = ViewBindingUtils.findChildViewById<ZTextView>(view, R.id.footer_data) ?: return@run
                missingId = R.id.image
                val image = ViewBindingUtils.findChildViewById<ZRoundedImageView>(view, R.id.image) ?: return@run
                missingId = R.id.image_gradient
                val imageGradient = ViewBindingUtils.findChildViewById<View>(view, R.id.image_gradient) ?: return@run
                missingId = R.id.image_text_tag
                val imageTextTag = ViewBindingUtils.findChildViewById<ImageTextTag>(view, R.id.image_text_tag) ?: return@run
                missingId = R.id.ll_container
                val llContainer = ViewBindingUtils.findChildViewById<LinearLayout>(view, R.id.ll_container) ?: return@run
                missingId = R.id.overlay_icon
                val overlayIcon = ViewBindingUtils.findChildViewById<ZIconFontTextView>(view, R.id.overlay_icon) ?: return@run
                missingId = R.id.overlay_text
                val overlayText = ViewBindingUtils.findChildViewById<ZTextView>(view, R.id.overlay_text) ?: return@run
                missingId = R.id.ratingSnippet
                val ratingSnippet = ViewBindingUtils.findChildViewById<RatingSnippetItem>(view, R.id.ratingSnippet) ?: return@run
                missingId = R.id.right_button
                val rightButton = ViewBindingUtils.findChildViewById<ZButton>(view, R.id.right_button) ?: return@run
                // The root is cast rather than looked up, so missingId is not changed here. A root
                // that is not a ConstraintLayout throws ClassCastException instead.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.subtitle1
                val subtitle1 = ViewBindingUtils.findChildViewById<ZTextView>(view, R.id.subtitle1) ?: return@run
                missingId = R.id.subtitle1_container
                val subtitle1Container = ViewBindingUtils.findChildViewById<ConstraintLayout>(view, R.id.subtitle1_container) ?: return@run
                missingId = R.id.subtitle1_tag
                val subtitle1Tag = ViewBindingUtils.findChildViewById<ZTag>(view, R.id.subtitle1_tag) ?: return@run
                missingId = R.id.subtitle2
                val subtitle2 = ViewBindingUtils.findChildViewById<ZTextView>(view, R.id.subtitle2) ?: return@run
                missingId = R.id.subtitle3
                val subtitle3 = ViewBindingUtils.findChildViewById<ZTextView>(view, R.id.subtitle3) ?: return@run
                missingId = R.id.title
                val title = ViewBindingUtils.findChildViewById<ZTextView>(view, R.id.title) ?: return@run
                // This return leaves bindLayout itself, so the throw below is reached only after
                // some lookup came back null.
                return QdLayoutCrystalSnippetV2Type1Binding(
                    rootLayout, bottomButton, containerView, footerData,
                    image, imageGradient, imageTextTag, llContainer, overlayIcon,
                    overlayText, ratingSnippet, rightButton, rootLayout, subtitle1,
                    subtitle1Container, subtitle1Tag, subtitle2, subtitle3, title
                )
            }
            // getResourceName turns the failing id into its resource name, which makes the
            // exception message say which view the layout lacks.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
