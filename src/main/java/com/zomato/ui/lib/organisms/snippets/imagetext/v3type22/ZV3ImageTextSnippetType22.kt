/*
 * Binds a V3ImageTextSnippetDataType22 into a ConstraintLayout row with title, subtitles, image,
 * icons, two tags, a button, a stepper, an expandable accordion list and a list of subtitle rows,
 * and reports user actions to an optional Interaction. The first init block inflates the layout,
 * the property initializers then look up the child views, and the second init block wires
 * listeners. Every listener reads the `data` field when it fires, so it always acts on whatever
 * setData stored last. toggleAccordion and setRightSubtitleWithCount write back into that same
 * model, so a later setData restores the expanded state and the stepper count. trackStepperEvent
 * reads the model's count as the old value, so it has to run before setRightSubtitleWithCount
 * overwrites that count.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.sushilib.utils.theme.ResAttribute
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.applyImageDataStyle
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getButtonSizeType
import com.zomato.ui.atomiclib.utils.getButtonTextSize
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.resolveIconColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTrackingProvider
import com.zomato.ui.atomiclib.utils.setStepperData
import com.zomato.ui.atomiclib.utils.setTextAndSetVisibilityGone
import com.zomato.ui.atomiclib.utils.setTextWithIcons

/**
 * The interaction is fixed at construction and cannot be replaced later; when it is null, every
 * click and stepper event is dropped.
 */
class ZV3ImageTextSnippetType22 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType22> {

    /**
     * The subtitle rows' buttons also report through onV3ImageTextSnippetType22ButtonClick, so the
     * receiver can tell them apart from the main button only by the ButtonData it gets.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)
        fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?)
        fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?)
    }

    /**
     * The same angle serves as the animated target in rotateAccordionIcon and as the instant
     * rotation in setData, so both show the same orientation for a given expanded flag.
     */
    private val rotationAngle = 180f
    private val animationDuration = 200L
    /**
     * These two colours are resolved once per view and used as the stepper's fallback colours when
     * the data gives no complete active-state colour config.
     */
    private val whiteColor: Int
    private val themeColor : Int

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * above the findViewById properties; otherwise those lookups run on an empty view and the
     * non-null ZTag properties fail.
     */
    init {
        whiteColor = ContextCompat.getColor(context, R.color.sushi_white)
        themeColor = ResAttribute.getTypedValue(R.attr.themeColor500,context)

        // Because this view is passed as the root, the inflated children are attached directly to
        // this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_22, this)
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        this.layoutParams = layoutParams
    }

    /**
     * These three views are public, and, like the others, each is looked up only once, right after
     * inflation.
     */
    val titleText: ZTextView? = findViewById(R.id.title)
    val image: ZRoundedImageView? = findViewById(R.id.image)
    val subtitleText: ZTextView? = findViewById(R.id.subtitle)
    private val subtitle2Text: ZTextView? = findViewById(R.id.subtitle2)
    private val subtitle3Text: ZTextView? = findViewById(R.id.subtitle3)
    private val button: ZButton? = findViewById(R.id.button)
    private val leftIcon: ZIconFontTextView? = findViewById(R.id.left_icon)
    private val rightIcon: ZIconFontTextView? = findViewById(R.id.right_icon)
    private val rightSubtitle: ZTextView? = findViewById(R.id.right_subtitle)
    private val stepper: ZStepper? = findViewById(R.id.right_stepper)
    private val verticalSubtitles = findViewById<LinearLayout>(R.id.vertical_subtitles)
    private val subtitlesList = findViewById<LinearLayout>(R.id.subtitles_list)
    private val accordionIcon: ZIconFontTextView? = findViewById(R.id.accordion_icon)
    /**
     * Unlike most of the views, both tags are typed non-null, so the inflated layout must contain
     * top_tag and bottom_tag.
     */
    private val topTag: ZTag = findViewById(R.id.top_tag)
    private val bottomTag: ZTag = findViewById(R.id.bottom_tag)
    private val subtitle2Lottie: ZLottieAnimationView? = findViewById(R.id.subtitle2_lottie)
    private val subtitle2Container: LinearLayout? = findViewById(R.id.subtitle2_container)

    /**
     * Exposes the stepper only as a plain View.
     */
    val stepperView: View? get() = stepper

    /**
     * This stays null until the first setData call; setData(null) also clears it, after which
     * clicks and toggles do nothing.
     */
    @JvmField
    var data: V3ImageTextSnippetDataType22? = null

    companion object {

        private const val DEFAULT_INT = 0

        /**
         * Sends the stepper's current model count, or 0 when there is none, as var5 and newCount
         * as var6, keyed to stepperData. For example, a count of 2 and a newCount of 3 give var5=2
         * and var6=3. If setRightSubtitleWithCount has already stored the new count, both values
         * come out equal.
         */
        @JvmStatic
        fun trackStepperEvent(type: ZV3ImageTextSnippetType22, newCount: Int) {
            // use newCount  to track event
            val oldCount = type.data?.stepperData?.count ?: DEFAULT_INT
            // linkedMapOf keeps var5 ahead of var6 in insertion order.
            val trackingData = linkedMapOf(
                "var5" to oldCount,
                "var6" to newCount
            )
            // Nothing is tracked when no provider or tracking helper is set.
            AtomicInitHolder.provider?.getTrackingHelper()?.trackEvent(
                type.data?.stepperData,
                trackingData
            )
        }
    }

    init {
        // The first lambda gives the tracking source and the second forwards the click; both read
        // data at click time, and the callback fires only when button data exists.
        button?.setOnClickListenerWithTrackingProvider({ data?.button }, {
            data?.button?.let {
                interaction?.onV3ImageTextSnippetType22ButtonClick(it)
            }
        })

        // Unlike the button, this click is not tracked, and it forwards only when the right icon
        // has a clickAction.
        rightIcon?.setOnClickListener {
            data?.rightIcon?.clickAction?.let {
                interaction?.onV3ImageTextSnippetType22RightIconClick(it)
            }
        }

        setOnClickListener {
            data?.let {
                interaction?.onV3ImageTextSnippetType22Click(it)
            }
        }

        // Both the accordion icon and the subtitle3 text toggle the accordion, and each click is
        // tracked against accordionData.
        accordionIcon?.setOnClickListenerWithTrackingProvider({ data?.accordionData }, {
            toggleAccordion()
        })
        subtitle3Text?.setOnClickListenerWithTrackingProvider({ data?.accordionData }, {
            toggleAccordion()
        })

        // Sets the gap between subtitle3's text and its compound drawables.
        subtitle3Text?.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_micro,context)
    }



    /**
     * Rotates to an absolute angle, either 180 or 0 degrees, over 200 ms, so repeated calls with
     * the same flag leave the icon where it is.
     */
    fun rotateAccordionIcon(isExpanded: Boolean) {
        accordionIcon?.clearAnimation() // Clear previous animation

        val targetRotation = if (isExpanded) rotationAngle else 0f

        accordionIcon?.animate()
            ?.rotation(targetRotation)
            ?.setDuration(animationDuration)
            ?.start()
    }

    /**
     * Flips the accordion based on the model flag. When data or accordionData is null, the flag
     * reads as false and nothing can be stored, so every call takes the expand branch.
     */
    fun toggleAccordion(){
        val isExpanded = data?.accordionData?.isExpanded == true
        if (!isExpanded) {
            verticalSubtitles?.visibility = View.VISIBLE
            // Storing the flag in the model lets setData restore the same expanded or collapsed
            // state when this view is rebound.
            data?.accordionData?.isExpanded = true
            rotateAccordionIcon(true)

        } else {
            verticalSubtitles?.visibility = View.GONE
            data?.accordionData?.isExpanded = false
            rotateAccordionIcon(false)
        }
    }

    /**
     * Styles the text with data.rightSubtitle, allowing at most 2 lines. A non-null, non-empty
     * spannable then replaces that text and forces the view visible, and the stepper and the model
     * both take newCount.
     */
    fun setRightSubtitleWithCount(
        rightSubtitleText: String?,
        newCount: Int,
        spannableString: SpannableString?
    ) {
        val rightSubTitleTextData = ZTextData.create(21, data?.rightSubtitle, rightSubtitleText, maxLines = 2)
        rightSubtitle.setTextAndSetVisibilityGone(rightSubTitleTextData)
        // A null or empty spannable leaves the plain text from the line above in place.
        spannableString?.let { spannableStringValue ->
            if (spannableStringValue.isNotEmpty()) {
                rightSubtitle?.text = spannableStringValue
                rightSubtitle?.visibility = View.VISIBLE
            }
        }
        stepper?.setCount(newCount)
        // Writing the count into the model keeps a later rebind in step with the stepper, and it
        // is the value trackStepperEvent reports as the old count.
        data?.stepperData?.count = newCount
    }

    /**
     * Rebinds only the subtitle from a payload, with the same grey styling setData uses, so
     * nothing else is redrawn.
     */
    fun updateSubtitle(subtitlePayLoad: UpdateSubtitlePayLoad) {
        val subTitleTextData = ZTextData.create(22, subtitlePayLoad.subtitleData, color = R.color.sushi_grey_500)
        subtitleText.setTextAndSetVisibilityGone(subTitleTextData)
    }

    /**
     * The model is stored before the null check, so setData(null) disables the click handlers but
     * leaves the views showing the previous content.
     */
    override fun setData(data: V3ImageTextSnippetDataType22?) {
        this.data = data
        if (data == null) return

        val titleTextData = ZTextData.create(22, data.titleData, color = R.color.sushi_grey_900)
        titleText.setTextAndSetVisibilityGone(titleTextData)


        val subTitleTextData = ZTextData.create(22, data.subtitleData, color = R.color.sushi_grey_500)
        subtitleText.setTextAndSetVisibilityGone(subTitleTextData)


        val subTitle2TextData = ZTextData.create(22, data.subtitle2Data, color = R.color.sushi_grey_500)
        subtitle2Text.setTextAndSetVisibilityGone(subTitle2TextData)

        // takeIf keeps the animation data only when it has a non-empty imageName; a null chain
        // stays null, so the Lottie view is hidden.
        val lottieData = data.subtitle2Data?.prefixImage?.animationData
            .takeIf { !it?.imageName.isNullOrEmpty() }

        val lottieViewVisible = lottieData?.let { animationData ->

            subtitle2Lottie?.setAnimation(animationData.imageName)

            // A null or zero progress plays the animation. Any other value, such as 0.5f, is set
            // as a fixed progress without calling playAnimation.
            animationData.progress.let {
                if (it == 0f || it == null) {
                    subtitle2Lottie?.playAnimation()
                } else {
                    subtitle2Lottie?.setProgress(it)
                }
            }

            subtitle2Lottie?.visibility = View.VISIBLE
            true
        } ?: false

        // The Lottie view is hidden explicitly so a reused view does not keep showing an animation
        // from an earlier bind.
        if (!lottieViewVisible) subtitle2Lottie?.visibility  = View.GONE

        // The container follows subtitle2Text alone, so a Lottie animation without subtitle2 text
        // is hidden together with its container.
        subtitle2Container?.visibility = if(subtitle2Text?.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        val subTitle3TextData = ZTextData.create(31, data.accordionData?.title, color = R.color.sushi_red_500)
        subtitle3Text.setTextAndSetVisibilityGone(subTitle3TextData)


        // The right subtitle allows 1 line for plain text and 3 lines when a non-empty spannable
        // is supplied.
        val rightSubTitleTextData = ZTextData.create(
            32,
            data.rightSubtitle,
            spannableString = data.rightSubtitleSpannableString,
            color = R.color.sushi_grey_900,
            maxLines = if (data.rightSubtitleSpannableString.isNullOrEmpty()) 1 else 3
        )
        rightSubtitle.setTextAndSetVisibilityGone(rightSubTitleTextData)

        // Clearing first stops rows from earlier binds from piling up when the view is reused.
        verticalSubtitles?.removeAllViews()

        // A non-null but empty list still shows the accordion icon, with no rows under it.
        val accordionSubtitles = data.accordionData?.subtitlesList
        if (accordionSubtitles != null) {
            // Each entry gets a new ZTextView with a size_4 bottom padding, which spaces the rows
            // apart.
            accordionSubtitles.forEach { item ->
                verticalSubtitles?.let { tntVerticalSubtitles ->
                    val titleTextView = ZTextView(context)

                    titleTextView.setTextAndSetVisibilityGone(
                        ZTextData.create(12, item.title, color = R.color.sushi_grey_500)
                    )
                    titleTextView.compoundDrawablePadding =
                        getDimenPx(R.dimen.sushi_spacing_micro,titleTextView.context)
                    titleTextView.setPadding(
                        0,0,0,titleTextView.context.resources.getDimensionPixelOffset(
                            R.dimen.size_4)
                    )

                    tntVerticalSubtitles.addView(titleTextView)
                }
            }
            accordionIcon?.visibility = View.VISIBLE
            // The icon's rotation is set at once, without animation, to match the stored flag.
            accordionIcon.setIconData(data.accordionData?.suffixIcon)
            accordionIcon?.let {
                val isExpanded = data.accordionData?.isExpanded == true
                it.rotation = if (isExpanded) rotationAngle else 0f
            }

        } else {
            verticalSubtitles?.visibility = View.GONE
            accordionIcon?.visibility = View.GONE
        }

        // This runs after both branches, so the flag decides the list's final visibility, even
        // when the accordion list itself is null.
        val isExpanded = data.accordionData?.isExpanded == true
        if (isExpanded) {
            verticalSubtitles?.visibility = View.VISIBLE
        } else {
            verticalSubtitles?.visibility = View.GONE
        }

        // Custom colours are used only when all four active-state colours resolve; otherwise the
        // stepper uses white text and icons on the theme colour. iconColor fills both the second
        // and third arguments.
        stepper?.apply {
            setStepperData(ZStepperData.from(data.stepperData))

            /** stepper colours from the active state config, else white on the theme colour */
            val activeStateColorConfig =
                data.stepperData?.colorConfig?.activeStateColorConfig
            if (activeStateColorConfig != null) {
                val textColor =
                    resolveColorData(context, activeStateColorConfig.textColor)
                val iconColor =
                    resolveColorData(context, activeStateColorConfig.iconColor)
                val borderColor =
                    resolveColorData(context, activeStateColorConfig.borderColor)
                val bgColor =
                    resolveColorData(context, activeStateColorConfig.bgColor)
                if (textColor != null && iconColor != null && borderColor != null && bgColor != null) {
                    setStepperColors(
                        textColor,
                        iconColor,
                        iconColor,
                        borderColor, bgColor
                    )
                } else {
                    stepper?.setStepperColors(whiteColor,whiteColor,whiteColor,themeColor,themeColor)
                }
            } else {
                stepper?.setStepperColors(whiteColor,whiteColor,whiteColor,themeColor,themeColor)
            }
        }
        // A new listener is set on every bind; each callback passes the data current at event
        // time, which may be null.
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onStepperDecrease() {
                this@ZV3ImageTextSnippetType22.data.let {
                    interaction?.onV3ImageTextSnippetType22StepperDecrease(it)
                }
            }

            override fun onStepperIncrease() {
                this@ZV3ImageTextSnippetType22.data.let {
                    interaction?.onV3ImageTextSnippetType22StepperIncrease(it)
                }
            }
            override fun onStepperIncrementFail() {
                this@ZV3ImageTextSnippetType22.data.let {
                    interaction?.onV3ImageTextSnippetType22StepperIncrementFail(it)
                }

            }

        })

        loadImageData(
            image,
            data.image,
            1f,
            R.dimen.dimen_16
        )
        applyImageDataStyle(image, data.image, null)
        // The border radius is treated as dp and converted to pixels, so a radius of 8 becomes
        // dpToPx(8); with no radius the corners are square (0).
        image?.apply {
            val borderData: Border? = data.image?.border
            val radius = borderData?.radius
            setCornerRadius(if (radius != null) {
                dpToPx(radius)
            } else {
                0f
            })
        }
        leftIcon.setIconData(data.leftIcon)

        rightIcon.setIconData(data.rightIcon)

        button?.apply {
            setButtonData(data.button, R.dimen.dimen_0)
        }
        // The button is redrawn only when its prefix or suffix icon has a colour, with the prefix
        // colour taking precedence. Its compound drawables are cleared first, then text and icons
        // are set with one icon colour, which falls back to themeColor500.
        data.button?.let {

            val colorData = it.prefixIcon?.color ?: it.suffixIcon?.color
            colorData?.let { safeColorData ->
                button?.apply {
                    setCompoundDrawables(null, null, null, null)
                    val buttonTitle = data.button?.text ?: ""
                    // An explicit button size maps to its text size; otherwise the button's
                    // current textSize is kept.
                    val buttonSize: Float? =
                        if (data.button?.size != null) {
                            val buttonSizeType = getButtonSizeType(data.button?.size)
                            getButtonTextSize(this, buttonSizeType)
                        } else {
                            textSize
                        }
                    val suffixColor = context?.let { buttonContext -> resolveIconColorData(buttonContext, safeColorData) }
                        ?: ResAttribute.getTypedValue(R.attr.themeColor500,context)
                    // The text colour comes from the button's colour and falls back to
                    // themeColor500 when that does not resolve.
                    setTextWithIcons(buttonTitle, resolveColorData(context, it.color) ?: run {
                        ResAttribute.getTypedValue(R.attr.themeColor500,context)
                    }
                        , it.suffixIcon?.code, it.prefixIcon?.code, buttonSize, iconColors = intArrayOf(suffixColor),
                        paddingArray = floatArrayOf(
                            getDimenPx(R.dimen.sushi_textsize_200,context).toFloat()
                        )
                    )
                }
            }
        }

        // Both tags get the same micro padding on all four sides, and each takes its background
        // colour or gradient from its own tag data.
        topTag.setTagData(data.topTag)
        val tagPadding = getDimenPx(R.dimen.sushi_spacing_micro, context)
        topTag.setPadding(tagPadding, tagPadding, tagPadding, tagPadding)
        topTag.setBackgroundColorOrGradient(data.topTag)
        bottomTag.setTagData(data.bottomTag)
        val bottomTagPadding = getDimenPx(R.dimen.sushi_spacing_micro, context)
        bottomTag.setPadding(bottomTagPadding, bottomTagPadding, bottomTagPadding, bottomTagPadding)
        bottomTag.setBackgroundColorOrGradient(data.bottomTag)

        // A null list hides the container. An empty list leaves its visibility as it was, because
        // the loop never runs and the else branch is skipped.
        subtitlesList?.removeAllViews()
        data.subtitlesList?.let {
            it.forEach { item ->
                val view =
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_horizontal_subtitles,
                        this@ZV3ImageTextSnippetType22,
                        false
                    ).apply {
                        layoutParams = layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }

                val titleView = view.findViewById<ZTextView>(R.id.title)
                val subtitleView = view.findViewById<ZTextView>(R.id.subtitle)
                val itemButton = view.findViewById<ZButton>(R.id.button)

                titleView.setTextAndSetVisibilityGone(
                    ZTextData.create(12, item.title, color = R.color.sushi_grey_500)
                )

                titleView.compoundDrawablePadding =
                    getDimenPx(R.dimen.sushi_spacing_micro,titleView.context)
                subtitleView.setTextAndSetVisibilityGone(
                    ZTextData.create(12, item.subtitle, color = R.color.sushi_grey_500)
                )

                subtitleView.compoundDrawablePadding =
                    getDimenPx(R.dimen.sushi_spacing_micro,subtitleView.context)

                // Each row's button forwards its own ButtonData through the same ButtonClick
                // callback as the main button, without click tracking.
                itemButton!!.setButtonData(item.button, R.dimen.dimen_0)

                itemButton.setOnClickListener {
                    interaction?.onV3ImageTextSnippetType22ButtonClick(item.button)
                }
                subtitlesList?.apply {
                    view.apply {
                        setPadding(
                            0,0,0,context.resources.getDimensionPixelOffset(
                                R.dimen.size_4)
                        )
                    }
                    addView(view)
                    // The list is made visible inside the loop, so this only takes effect once at
                    // least one row has been added.
                    visibility = View.VISIBLE
                }
            }
        } ?: run {
            subtitlesList?.visibility = View.GONE
        }


        // A true flag gives the title the femto top margin; false or null gives dimen_10.
        if (data.shouldRemoveTopMargins == true) {
            titleText.setMargins(top = R.dimen.sushi_spacing_femto)
        } else {
            titleText.setMargins(top = R.dimen.dimen_10)
        }
    }
}
