/*
 * Renders one CrystalSnippetDataType2 item as a card: a bordered left image with an overlay, title
 * and subtitle, a second subtitle with a rating, a background image, a right image and a row of up
 * to three buttons. The binding inflates the layout into this view when it is built, and the
 * button fields are then looked up through rootView from the included button layouts. setData is
 * the only entry point. It stores the data, then shows, hides and sizes each section in a fixed
 * order. Later blocks overwrite visibility set by earlier ones, llContainer above all, so the
 * order of the blocks decides what ends up on screen.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.CrystalSnippetClickListener
import com.application.zomato.R
import com.application.zomato.activities.ClickActionListener
import com.application.zomato.activities.FilterClickListener
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickListener
import com.application.zomato.login.SwitchingClickListener
import com.calvizo.calvizoCommonsKit.base.gms.MultiActionClickListener
import com.calvizo.calvizoCommonsKit.databinding.CrystalSnippetType2Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CornerRadiusHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetInteraction
) : ConstraintLayout(context, attrs, defStyleAttr), DataBinder<CrystalSnippetDataType2> {

    /**
     * Holds the last non-null item bound. A null passed to setData leaves both this field and the
     * views as they were.
     */
    private var data: CrystalSnippetDataType2? = null

    val binding: CrystalSnippetType2Binding =
        CrystalSnippetType2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fallback pixel size used for the image frame, the corner radius and the spacer width
     * whenever the left image gives no height or width.
     */
    private val defaultImageSize: Int = ResourceUtils.getDimensionPixelSize(R.dimen.size_50)

    // Views inside the included button layouts
    private val onlyButton: ZButton = rootView.findViewById(R.id.only_button)
    /**
     * Spacer next to the buttons. setData shows it whenever there is a left image, and the
     * single-button path also sets its width from that image.
     */
    private val spaceView: Space = rootView.findViewById(R.id.space_view)
    private val firstButton: ZButton = rootView.findViewById(R.id.first_button)
    private val middleButton: ZButton = rootView.findViewById(R.id.middle_button)
    private val secondButton: ZButton = rootView.findViewById(R.id.second_button)
    private val secondButtonContainer: FrameLayout = rootView.findViewById(R.id.second_button_container)
    private val verticalSeparator: View = rootView.findViewById(R.id.vertical_separator)
    private val verticalSeparator2: View = rootView.findViewById(R.id.vertical_separator_2)

    init {
        // The whole snippet gets one click listener, built from this view and the constant 23.
        this.setOnClickListener(CrystalSnippetClickListener(this, 23))
    }

    // Applies padding based on button type
    private fun applyButtonPadding(type: String?, button: ZButton) {
        // A null type returns without touching padding, so any padding set by an earlier bind
        // stays in place.
        if (type == null) return

        // Only the exact type "text" gets zero padding. Every other non-null type gets macro
        // spacing on top and bottom and micro spacing on the sides.
        if (type != "text") {
            val verticalSpace = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
            val horizontalSpace = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
            button.setPadding(
                horizontalSpace,
                verticalSpace,
                horizontalSpace,
                verticalSpace
            )
        } else {
            button.setPadding(0, 0, 0, 0)
        }
    }

    override fun setData(data: CrystalSnippetDataType2?) {
        val onlyButton = this.onlyButton
        val firstButton = this.firstButton
        val middleButton = this.middleButton
        val secondButton = this.secondButton
        // The locals above are read before this check. A null item returns here and leaves the
        // previous content on screen.
        data ?: return
        this.data = data

        binding.image.run {
            // Loads the image at the size_32 dimension. The corner radius is then half of the
            // image height converted to pixels, for example 40 dp gives dpToPx(40) / 2, or
            // defaultImageSize / 2 when the height is missing.
            CornerRadiusHelper.setImageWithSize(
                this.getResources().getDimensionPixelSize(R.dimen.size_32),
                this,
                data.leftImage
            )

            val otherDimensionSize = data.leftImage?.height?.let { AtomicViewUtils.dpToPx(it) } ?: defaultImageSize
            setCornerRadius(
                CornerRadiusHelper.getCornerRadius(
                    this,
                    data.leftImage?.type,
                    otherDimensionSize / 2f
                )
            )
        }

        // A null showButtonSeparator leaves the separator's visibility as it was.
        data.showButtonSeparator?.let {
            if (it) binding.buttonSeparator.setVisibility(View.VISIBLE) else binding.buttonSeparator.setVisibility(View.GONE)
        }

        if (data.leftImage != null) {
            val imageFrameSize =
                data.leftImage?.height?.run { AtomicViewUtils.dpToPx(this) }
                    ?: defaultImageSize

            // The border width is doubled because the border takes up both sides of the frame. For
            // example, a 150 px frame with a border of 6 px per side gives an image of 150 - 12 =
            // 138 px.
            val borderSize2 = data.leftImage?.border?.width?.run { AtomicViewUtils.floatDpToPx(this) * 2 } ?: 0

            val imageSize = imageFrameSize - borderSize2
            binding.leftImageContainer.setVisibility(View.VISIBLE)
            (binding.image.layoutParams as? FrameLayout.LayoutParams)?.apply {
                height = imageSize
                width = imageSize
            }

            (binding.imageGradient.layoutParams as? FrameLayout.LayoutParams)?.apply {
                height = imageSize
                width = imageSize
            }

            // The border width is truncated with toInt before the dp conversion, so a fractional
            // width loses its fraction. With no border, pico spacing is used as padding.
            val framePadding = data.leftImage?.border?.width?.let { AtomicViewUtils.dpToPx(it.toInt()) }
                ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

            binding.leftImageContainer.setPadding(framePadding, framePadding, framePadding, framePadding)

            // Only the first border colour is used. White is the fallback when the list is
            // missing, empty or cannot be resolved.
            val borderColor = AtomicViewUtils.resolveColor(
                context,
                data.leftImage?.border?.colors?.let { ListUtils2.getOrNull(0, it) }
            ) ?: ResourceUtils.getColor(R.color.sushi_white)

            // The radius is half the full frame: padding on both sides plus the frame height, not
            // the trimmed imageSize. For example, padding 6 and height 150 px give (12 + 150) / 2
            // = 81.
            val dimensionRadius =
                (framePadding * 2 + (data.leftImage?.height?.run { AtomicViewUtils.dpToPx(this) }
                    ?: defaultImageSize)) / 2f
            AtomicViewUtils.setRoundedBackground(
                dimensionRadius,
                borderColor,
                binding.leftImageContainer
            )
            // Clearing the background when there is no colour stops a colour from an earlier bind
            // from carrying over.
            val color = AtomicViewUtils.resolveColor(context, data.leftImage?.bgColor)
            if (color != null) binding.image.setBackgroundColor(color)
            else binding.image.background = null
        } else {
            binding.leftImageContainer.setVisibility(View.GONE)
        }

        // Runs whether or not leftImage is null, so the helper handles the missing-image case.
        CornerRadiusHelper.setOverlayIcon(binding.overlayIcon, data.leftImage, binding.imageGradient)

        val leftImageDataLocal = data.leftImage
        if (leftImageDataLocal != null) {
            spaceView.setVisibility(View.VISIBLE)
            // The listener is cleared when there is no clickAction, so a reused view never keeps a
            // click from earlier data.
            if (leftImageDataLocal.clickAction != null) {
                binding.image.setOnClickListener(
                    SwitchingClickListener(10, this, data)
                )
            } else {
                binding.image.setOnClickListener(null)
            }
        } else {
            spaceView.setVisibility(View.GONE)
        }

        val title = data.title
        // A null title hides the view. The non-null path makes no visibility call of its own here.
        if (title != null) {
            AtomicViewUtils.setTextData(
                binding.title,
                ZTextData.Companion.create(
                    24,
                    title,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
        } else {
            binding.title.setVisibility(View.GONE)
        }

        val subtitle = data.subtitle
        if (subtitle != null) {
            AtomicViewUtils.setTextData(
                binding.subtitle,
                ZTextData.Companion.create(
                    21,
                    subtitle,
                    colorRes = R.color.sushi_grey_700
                )
            )
        } else {
            binding.subtitle.setVisibility(View.GONE)
        }

        val middleButtonLocal = data.middleButton
        val rightButtonLocal = data.rightButton
        val layoutButton2Binding = binding.buttonLayout2
        val layoutButton1Binding = binding.buttonLayout1
        // Any middle or right button switches to buttonLayout2 with up to three buttons. Otherwise
        // buttonLayout1 shows only the left button as onlyButton.
        if (middleButtonLocal != null || rightButtonLocal != null) {
            layoutButton1Binding.root.setVisibility(View.GONE)
            layoutButton2Binding.root.setVisibility(View.VISIBLE)

            val leftButtonLocal = data.leftButton
            if (leftButtonLocal != null) {
                firstButton.setVisibility(View.VISIBLE)
                ZButton.setButtonData(firstButton, data.leftButton, 0, 6)
                applyButtonPadding(leftButtonLocal.type, firstButton)
                // Each button's listener gets this view, the whole item and the button's own data,
                // so clicks can be told apart by source.
                firstButton.setOnClickListener(
                    FilterClickListener(this, 3, data, leftButtonLocal)
                )
            } else {
                firstButton.setVisibility(View.GONE)
                firstButton.setOnClickListener(null)
            }

            if (middleButtonLocal != null) {
                middleButton.setVisibility(View.VISIBLE)

                // This branch sets verticalSeparator from the left button and can only hide
                // verticalSeparator2. The right-button branch below sets both of them explicitly.
                if (data.leftButton == null) {
                    verticalSeparator.setVisibility(View.GONE)
                } else {
                    verticalSeparator.setVisibility(View.VISIBLE)
                }
                // When a right button exists, verticalSeparator2 is left alone here because the
                // right-button block sets it.
                if (data.rightButton == null) {
                    verticalSeparator2.setVisibility(View.GONE)
                }

                ZButton.setButtonData(middleButton, middleButtonLocal, 0, 6)
                applyButtonPadding(middleButtonLocal.type, middleButton)
                middleButton.setOnClickListener(
                    MultiActionClickListener(this, 2, data, middleButtonLocal)
                )
            } else {
                middleButton.setVisibility(View.GONE)
                middleButton.setOnClickListener(null)
            }

            if (rightButtonLocal != null) {
                secondButton.setVisibility(View.VISIBLE)
                secondButtonContainer.setVisibility(View.VISIBLE)

                // Each separator is shown only when the button to its left exists. For example,
                // with no left button but both middle and right present, verticalSeparator is
                // hidden and verticalSeparator2 is shown.
                if (data.leftButton != null) {
                    verticalSeparator.setVisibility(View.VISIBLE)
                } else {
                    verticalSeparator.setVisibility(View.GONE)
                }

                if (data.middleButton != null) {
                    verticalSeparator2.setVisibility(View.VISIBLE)
                } else {
                    verticalSeparator2.setVisibility(View.GONE)
                }

                ZButton.setButtonData(secondButton, data.rightButton, 0, 6)
                applyButtonPadding(data.rightButton?.type, secondButton)
                secondButton.setOnClickListener(ClickListener(8, this, data))
            } else {
                // Only the container is hidden. secondButton keeps its own visibility, and the
                // separators keep the values set by the middle-button block.
                secondButtonContainer.setVisibility(View.GONE)
                secondButton.setOnClickListener(null)
            }

            // The button is disabled only when isActionDisabled is exactly 1. Otherwise it is
            // enabled.
            if (rightButtonLocal != null && rightButtonLocal.isActionDisabled == 1) {
                secondButton.setEnabled(false)
            } else {
                secondButton.setEnabled(true)
            }
        } else {
            layoutButton1Binding.root.setVisibility(View.VISIBLE)
            layoutButton2Binding.root.setVisibility(View.GONE)
            val leftButtonLocal = data.leftButton
            if (leftButtonLocal != null) {
                onlyButton.setVisibility(View.VISIBLE)
                ZButton.setButtonData(onlyButton, leftButtonLocal, 0, 6)
                applyButtonPadding(leftButtonLocal.type, onlyButton)

                if (data.leftImage != null) {
                    // Changes the spacer's params in place, using the left image's width rather
                    // than its height and defaultImageSize as the fallback. This overrides the
                    // visibility set earlier for spaceView.
                    spaceView.getLayoutParams().width =
                        data.leftImage?.width?.run { AtomicViewUtils.dpToPx(this) } ?: defaultImageSize
                    spaceView.setVisibility(View.VISIBLE)
                } else {
                    spaceView.setVisibility(View.GONE)
                }

                onlyButton.setOnClickListener(
                    ClickActionListener(leftButtonLocal, 4, this, data)
                )
            } else {
                onlyButton.setVisibility(View.GONE)
                onlyButton.setOnClickListener(null)
            }
        }

        val bgImage = data.bgImage
        // A missing background image hides the view, so an image from an earlier bind does not
        // stay visible.
        if (bgImage != null) {
            binding.bgImage.setVisibility(View.VISIBLE)
            AtomicViewUtils.loadImage(
                binding.bgImage,
                bgImage,
                null,
                null,
                null,
                30
            )
        } else {
            binding.bgImage.setVisibility(View.GONE)
        }

        // Called even when rightImage is null, so hiding or clearing in that case is left to the
        // helper.
        CornerRadiusHelper.setImageWithSize(
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
            this@CrystalSnippetType2View.binding.rightImage,
            data.rightImage
        )

        val subtitle2Local = data.subtitle2
        val subtitle2 = binding.subtitle2
        val llContainer = binding.llContainer
        // The llContainer visibility set here is only provisional. The rating block and the
        // title/subtitle block below set it again.
        if (subtitle2Local != null && subtitle2 != null) {
            llContainer.setVisibility(View.VISIBLE)
            subtitle2.setVisibility(View.VISIBLE)
            AtomicViewUtils.setTextData(
                subtitle2,
                ZTextData.Companion.create(
                    13,
                    data.subtitle2,
                    colorRes = R.color.sushi_grey_800
                )
            )
        } else {
            llContainer.setVisibility(View.GONE)
            subtitle2.setVisibility(View.GONE)
        }

        val ratingSnippetLocal = data.ratingSnippet
        if (ratingSnippetLocal != null) {
            llContainer.setVisibility(View.VISIBLE)
            binding.ratingView.setVisibility(View.VISIBLE)
            // The single rating is wrapped in a one-element list for setRatingData.
            binding.ratingView.setRatingData(RATING_DIMEN_TYPES.DEFAULT_TYPE, arrayListOf(ratingSnippetLocal))
        } else {
            llContainer.setVisibility(View.GONE)
            binding.ratingView.setVisibility(View.GONE)
        }

        val subtitleRatingContainer = binding.subtitleRatingContainer
        // The wrapper stays visible when either the second subtitle or the rating is present, even
        // if the other is hidden.
        if (subtitle2Local != null || ratingSnippetLocal != null) {
            subtitleRatingContainer.setVisibility(View.VISIBLE)
        } else {
            subtitleRatingContainer.setVisibility(View.GONE)
        }

        val textLayout = binding.textLayout
        // This block runs last, so llContainer ends up visible exactly when title or subtitle is
        // non-null, whatever subtitle2 or the rating did above.
        if (subtitle == null && title == null) {
            llContainer.setVisibility(View.GONE)
            textLayout.setVisibility(View.GONE)
        } else {
            llContainer.setVisibility(View.VISIBLE)
            textLayout.setVisibility(View.VISIBLE)
        }

        // The base-spacing bottom margin applies only when buttonLayout2 is in use. With
        // buttonLayout1 or no buttons the margin is zero.
        val bottomMargin = if (data.rightButton != null || data.middleButton != null) {
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt()
        } else {
            0
        }

        // Only the bottom margin is passed. The other three are given as null.
        AtomicViewUtils.updateMargins(llContainer, null, null, null, bottomMargin, 7)
    }
}
