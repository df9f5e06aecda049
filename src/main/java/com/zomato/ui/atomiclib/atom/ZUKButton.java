/*
 * Configurable button view that inflates a layout of icon, title, subtitle, progress indicator and
 * separator, keeps its settings in fields and redraws from them. Most setters store one value and
 * call refreshViews. refreshViews sets text sizes by size, resizes through updateLayoutParams,
 * runs setEnabled for the enabled or disabled look, overrides the background per type, and finally
 * shows or hides title, subtitle and icon depending on whether their text is empty. Each
 * constructor fills the fields first and then calls initViews, because refreshViews needs the
 * views holder that initViews creates.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.tabbed.home.HomeFunctionAdapter;
import com.google.firebase.perf.network.ViewHelpers;
import com.zomato.ui.atomiclib.StyleableAttrs;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.utils.AtomicViewUtils;
import com.zomato.zimageloader.ZImageLoader;

public class ZUKButton extends RelativeLayout {
    /**
     * Used only for the disabled gradient, whose two stops are the same color, so the direction
     * does not change its look.
     */
    public static final GradientDrawable.Orientation GRADIENT_ORIENTATION = GradientDrawable.Orientation.LEFT_RIGHT;
    /**
     * Field initializers run before any constructor body, so both radii exist when initViews first
     * refreshes; types 2, 3 and 4 use the second, and all other types use the first.
     */
    public final int defaultCornerRadius = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_micro);
    public final int loginButtonCornerRadius = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_26);
    /**
     * 1 is outlined, 2 to 4 take the separator and left-aligned text of the middle branch in
     * refreshViews, and any other value is filled with the primary color.
     */
    public int buttonType = 0;
    /**
     * Values 0 to 5 pick layout sizes in updateLayoutParams and title sizes in refreshViews; other
     * values leave both as they are.
     */
    public int buttonSize = 0;
    // -2147483647 marks a value that was not set.
    public int buttonColor = -2147483647;
    /**
     * Read only for sizes 3 and 5; size 3 applies them only when both are set.
     */
    public int customWidth = -2147483647;
    public int customHeight = -2147483647;
    /**
     * The requested enabled state, used for styling; View.isEnabled can differ because setEnabled
     * also honours clickableIfDisabled.
     */
    public boolean isButtonEnabled = true;
    /**
     * 0 means no background image; setupBackgroundImage also treats a disabled button as 0.
     */
    public int backgroundImageResource;
    /**
     * The spannable is shown instead of primaryText only while this flag is true and spannable is
     * non-null; setButtonPrimaryText clears both.
     */
    public boolean isSpannableSet = false;
    public CharSequence primaryText = "";
    public Spannable spannable;
    public String subText = "";
    public String iconText = "";
    /**
     * Null until initViews runs, and replaced with new child views on each initViews call.
     */
    public ButtonViews views;
    public boolean clickableIfDisabled = false;

    /**
     * Looks up the inflated children once so that refreshViews and setLoading do not repeat
     * findViewById.
     */
    public final class ButtonViews {
        public final LinearLayout verticalButtonLayout;
        public final IconFont leftIconFont;
        public final TextView titleTextView;
        public final TextView subtitleTextView;
        public final ZProgressView progressView;
        public final View verticalSeparator;

        public ButtonViews(View view) {
            this.verticalButtonLayout = (LinearLayout) view.findViewById(R.id.vertical_button_layout);
            this.leftIconFont = (IconFont) view.findViewById(R.id.left_iconfont);
            this.titleTextView = (TextView) view.findViewById(R.id.title_textview);
            this.subtitleTextView = (TextView) view.findViewById(R.id.subtitle_textview);
            this.progressView = (ZProgressView) view.findViewById(R.id.zprogressview);
            this.verticalSeparator = view.findViewById(R.id.vertical_separator);
            view.findViewById(R.id.main_layout);
        }
    }

    /**
     * Maps a color name to a buttonColor value, case-sensitively: "gold" gives 4, which
     * getPrimaryColor turns into sushi_yellow_500. Null or unknown names give the unset marker.
     * That marker and "disabled" (5) have no case in getPrimaryColor, so both fall to the theme
     * colorAccent.
     */
    public static int colorNameToIndex(String colorName) {
        if (colorName == null) {
            return -2147483647;
        }
        switch (colorName) {
            case "purple":
                return 7;
            case "blue":
                return 1;
            case "gold":
                return 4;
            case "grey":
                return 3;
            case "black":
                return 6;
            case "green":
                return 0;
            case "white":
                return 8;
            case "disabled":
                return 5;
            default:
                return -2147483647;
        }
    }

    /**
     * Login-style types 2, 3 and 4 use loginButtonCornerRadius; setEnabled and refreshViews both
     * build their backgrounds from this radius.
     */
    private int getButtonCornerRadius() {
        return (this.buttonType == 3 || this.buttonType == 2 || this.buttonType == 4) ? this.loginButtonCornerRadius : this.defaultCornerRadius;
    }

    /**
     * Value 2 resolves themeColor500 from the current theme; 5, the unset marker and any unlisted
     * value resolve android colorAccent.
     */
    private int getPrimaryColor() {
        switch (this.buttonColor) {
            case 0:
                return ViewHelpers.getColor(this, R.color.sushi_green_500);
            case 1:
                return ViewHelpers.getColor(this, R.color.sushi_blue_500);
            case 2:
                return AtomicViewUtils.getColorFromAttr(R.attr.themeColor500, getContext());
            case 3:
                return ViewHelpers.getColor(this, R.color.sushi_grey_500);
            case 4:
                return ViewHelpers.getColor(this, R.color.sushi_yellow_500);
            case 6:
                return ViewHelpers.getColor(this, R.color.sushi_black);
            case 7:
                return ViewHelpers.getColor(this, R.color.sushi_grey_500);
            case 8:
                return ViewHelpers.getColor(this, R.color.sushi_white);
            default:
                return AtomicViewUtils.getColorFromAttr(android.R.attr.colorAccent, getContext());
        }
    }

    /**
     * Applies the elevation_small dimension; calls that pass a number go to
     * View.setElevation(float) instead.
     */
    private void setElevation(View view) {
        view.setElevation(getContext().getResources().getDimension(R.dimen.elevation_small));
    }

    private void setFilledButtonFeedback(View view) {
        int maskDrawable;
        // View.setForeground exists for all views only from API 23, so older devices get no
        // foreground ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.buttonType == 3 || this.buttonType == 2 || this.buttonType == 4) {
                maskDrawable = R.drawable.rounded_feedback_ripple_white_overlay_for_login_button;
            } else {
                maskDrawable = R.drawable.rounded_feedback_ripple_white_overlay;
            }
            view.setForeground(getContext().getResources().getDrawable(maskDrawable));
        }
    }

    private void setupBackgroundImage(int resId) {
        // A disabled button never shows the image, whatever resource is stored.
        if (!this.isButtonEnabled) {
            resId = 0;
        }
        final ImageView backgroundImage = (ImageView) findViewById(R.id.background_image);
        if (resId == 0) {
            backgroundImage.setVisibility(View.GONE);
            return;
        }
        backgroundImage.setVisibility(View.VISIBLE);
        ZImageLoader.loadImageResource(backgroundImage, null, resId, 0, new ZUKButton$BackgroundImageListener(backgroundImage), -2147483647, -2147483647, null);
    }

    public ZUKButton(Context context) {
        super(context);
        initViews();
    }

    /**
     * Layout params are null until a parent adds the view, so sizing that updateLayoutParams
     * skipped earlier is applied here.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateLayoutParams();
    }

    public final void initViews() {
        // Clears the previous inflation so repeated calls, as from setTitle, do not stack layouts;
        // inflate with attachToRoot true returns this view, so ButtonViews searches its own
        // children.
        removeAllViews();
        this.views = new ButtonViews(LayoutInflater.from(getContext()).inflate(R.layout.new_zuk_button, this, true));
        refreshViews();
    }

    /**
     * Sets width or height in pixels from buttonSize and leaves the other dimension as the layout
     * gave it; null params mean there is no parent yet. Example: size 5 with customWidth 300 and
     * no customHeight gives width 300 and height size_44, while size 3 with only one custom value
     * changes nothing.
     */
    public final void updateLayoutParams() {
        ViewGroup.LayoutParams lParams = getLayoutParams();
        if (lParams == null) {
            return;
        }
        switch (this.buttonSize) {
            case 0:
                lParams.height = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_52);
                break;
            case 1:
                lParams.width = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_140);
                lParams.height = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_52);
                break;
            case 2:
                lParams.height = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_44);
                break;
            case 3:
                if (!(this.customWidth == -2147483647 || this.customHeight == -2147483647)) {
                    lParams.height = this.customHeight;
                    lParams.width = this.customWidth;
                }
                break;
            case 4:
                lParams.width = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_64);
                lParams.height = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_loose);
                break;
            case 5:
                if (this.customWidth != -2147483647) {
                    lParams.width = this.customWidth;
                }
                if (this.customHeight != -2147483647) {
                    lParams.height = this.customHeight;
                } else {
                    lParams.height = HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_44);
                }
                break;
        }
        // Reassigning the same object makes the parent lay out again with the changed values.
        setLayoutParams(lParams);
    }

    public void setButtonPrimaryText(String primaryText) {
        // Plain text replaces any spannable, so the spannable flag and value are reset before
        // redrawing.
        this.primaryText = primaryText;
        this.isSpannableSet = false;
        this.spannable = null;
        refreshViews();
    }

    public void setButtonSubText(String subText) {
        this.subText = subText;
        refreshViews();
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
        refreshViews();
    }

    public void setButtonSize(int buttonSize) {
        this.buttonSize = buttonSize;
        refreshViews();
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        refreshViews();
    }

    /**
     * Stores into buttonColor exactly as setButtonColor does.
     */
    public void setGradientColor(int gradientColor) {
        this.buttonColor = gradientColor;
        refreshViews();
    }

    public void setIcon(String iconText) {
        this.iconText = iconText;
        refreshViews();
    }

    /**
     * Loads or hides the image at once without refreshViews; later refreshes reload it only for
     * filled types.
     */
    public void setBackgroundImageResource(int backgroundImageResource) {
        this.backgroundImageResource = backgroundImageResource;
        setupBackgroundImage(backgroundImageResource);
    }

    /**
     * Swaps the content for the progress view without refreshViews; refreshViews never changes the
     * visibility of progressView or verticalButtonLayout, so what is set here persists across
     * later setter calls.
     */
    public final void setLoading(boolean animating) {
        this.views.progressView.setVisibility(animating ? View.VISIBLE : View.GONE);
        this.views.verticalButtonLayout.setVisibility(animating ? View.GONE : View.VISIBLE);
        this.views.titleTextView.setVisibility(animating ? View.GONE : View.VISIBLE);
        // The icon and subtitle reappear only if they have text, matching what refreshViews would
        // show.
        this.views.leftIconFont.setVisibility(!animating && !TextUtils.isEmpty(this.iconText) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(this.subText)) {
            this.views.subtitleTextView.setVisibility(animating ? View.GONE : View.VISIBLE);
        } else {
            this.views.subtitleTextView.setVisibility(View.GONE);
        }
        // Clicks are blocked while loading and allowed again when loading ends.
        super.setClickable(!animating);
    }

    public void setSubtitleAllCaps(boolean isAllCaps) {
        this.views.subtitleTextView.setAllCaps(isAllCaps);
    }

    /**
     * Styles from the requested state and keeps the View enabled if clickableIfDisabled is set.
     * Example: setEnabled(false) with clickableIfDisabled true leaves the View enabled and
     * clickable but draws grey text and the disabled background.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled || this.clickableIfDisabled);
        this.isButtonEnabled = enabled;
        int cornerRadius = getButtonCornerRadius();
        if (this.isButtonEnabled) {
            float[] cornerRadii = new float[]{(float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius};
            applyEnabledTextStyle(this.views.titleTextView);
            applyEnabledTextStyle(this.views.subtitleTextView);
            // Type 1 gets a transparent bordered background using the primary color; all other
            // types get a primary-color ripple and elevation.
            if (this.buttonType != 1) {
                setElevation(this);
                AtomicViewUtils.setRippleBackground(this, getPrimaryColor(), cornerRadii, getPrimaryColor(), getPrimaryColor(), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
            } else {
                AtomicViewUtils.setBorderedBackground(this, ViewHelpers.getColor(this, R.color.color_transparent), cornerRadii, getPrimaryColor(), ViewHelpers.getColor(this, R.color.z_color_divider), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
            }
            if (this.buttonType == 3 || this.buttonType == 2) {
                // Passing an int selects View.setElevation(float), not the private helper, giving
                // types 2 and 3 elevation_small as a pixel offset.
                setElevation(HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.elevation_small));
            }
            setFilledButtonFeedback(this);
            return;
        }
        applyDisabledTextStyle(this.views.titleTextView);
        applyDisabledTextStyle(this.views.subtitleTextView);
        // Disabled buttons lose any elevation set while they were enabled.
        setElevation(0.0f);
        if (this.buttonType == 1) {
            AtomicViewUtils.setRoundedBackground(this, ViewHelpers.getColor(this, R.color.color_transparent), (float) cornerRadius, ViewHelpers.getColor(this, R.color.z_color_divider), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano), null, null);
        } else {
            // Both stops are the same disabled color, so this gives a flat fill with rounded
            // corners; setCustomBackgroundGradient also removes any touch listener.
            GradientDrawable disabledDrawable = new GradientDrawable(GRADIENT_ORIENTATION, new int[]{ViewHelpers.getColor(this, R.color.sushi_color_disabled2), ViewHelpers.getColor(this, R.color.sushi_color_disabled2)});
            disabledDrawable.setCornerRadius((float) cornerRadius);
            setCustomBackgroundGradient(AtomicViewUtils.getRippleDrawable(getContext().getResources().getColor(R.color.white_feedback_color), disabledDrawable, null, null));
        }
    }

    public void setCustomBackgroundGradient(Drawable custumBg) {
        // Null is ignored and keeps the current background; otherwise any touch listener on this
        // view is cleared.
        if (custumBg != null) {
            setBackground(custumBg);
            setOnTouchListener(null);
        }
    }

    /**
     * Outlined buttons take the primary color, and filled ones take white, or yellow when
     * buttonColor is 6. A zero shadow radius removes any shadow that the disabled style added.
     */
    public final void applyEnabledTextStyle(TextView textView) {
        if (textView != null) {
            if (this.buttonType == 1) {
                textView.setTextColor(getPrimaryColor());
            } else if (this.buttonColor == 6) {
                textView.setTextColor(getContext().getResources().getColor(R.color.sushi_yellow_500));
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.sushi_white));
            }
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
    }

    public final void applyDisabledTextStyle(TextView textView) {
        if (textView != null) {
            textView.setTextColor(getContext().getResources().getColor(R.color.sushi_grey_500));
            // A small downward shadow in color_white_trans_ninety, which applyEnabledTextStyle
            // removes again.
            textView.setShadowLayer(2.0f, 0.0f, 1.0f, getContext().getResources().getColor(R.color.color_white_trans_ninety));
        }
    }

    public final void refreshViews() {
        // Types 2, 3 and 4 switch to CENTER_VERTICAL.
        setGravity(android.view.Gravity.CENTER);
        float[] cornerRadii;
        // Sizes 0, 1 and 3 set no text size, so after a switch from 2, 4 or 5 the title keeps the
        // earlier size; size 4 also leaves all caps on.
        switch (this.buttonSize) {
            case 2:
                // The dimension is used as raw pixels.
                this.views.titleTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_15));
                break;
            case 4:
                this.views.titleTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.padding_very_small));
                this.views.titleTextView.setAllCaps(true);
                break;
            case 5:
                this.views.titleTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_extra));
                this.views.subtitleTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_macro));
                break;
        }
        updateLayoutParams();
        // setEnabled styles text and background first; the branches below then redraw the
        // background for types 1 to 4, so theirs is the final look.
        setEnabled(this.isButtonEnabled);
        int cornerRadius = getButtonCornerRadius();
        cornerRadii = new float[]{(float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius};
        if (this.buttonType == 1) {
            if (this.isButtonEnabled) {
                this.views.titleTextView.setTextColor(getPrimaryColor());
                AtomicViewUtils.setBorderedBackground(this, getContext().getResources().getColor(R.color.color_transparent), cornerRadii, getPrimaryColor(), ViewHelpers.getColor(this, R.color.z_color_divider), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
            } else {
                // Overrides the grey that applyDisabledTextStyle just set on the title; the
                // subtitle keeps that grey.
                this.views.titleTextView.setTextColor(getContext().getResources().getColor(R.color.z_color_button_grey));
                AtomicViewUtils.setRoundedBackground(this, getContext().getResources().getColor(R.color.color_transparent), (float) cornerRadius, ViewHelpers.getColor(this, R.color.z_color_divider), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano), null, null);
            }
        } else if (this.buttonType == 3 || this.buttonType == 2 || this.buttonType == 4) {
            float loginCornerRadius = this.loginButtonCornerRadius;
            float[] loginCornerRadii = new float[]{loginCornerRadius, loginCornerRadius, loginCornerRadius, loginCornerRadius, loginCornerRadius, loginCornerRadius, loginCornerRadius, loginCornerRadius};
            setGravity(android.view.Gravity.CENTER_VERTICAL);
            this.views.leftIconFont.setPadding(HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_24), 0, HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.padding_big), 0);
            // The text sits next to the icon instead of centred.
            this.views.verticalButtonLayout.setGravity(android.view.Gravity.START);
            // Each of types 2, 3 and 4 then replaces this with a ripple in its own color and tints
            // the separator to match.
            AtomicViewUtils.setBorderedBackground(this, getContext().getResources().getColor(R.color.color_transparent), loginCornerRadii, getPrimaryColor(), ViewHelpers.getColor(this, R.color.z_color_divider), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
            this.views.leftIconFont.setTextSize(HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.iconfont_size_sixdp));
            this.views.verticalSeparator.setVisibility(View.VISIBLE);
            if (this.buttonType == 2) {
                AtomicViewUtils.setRippleBackground(this, ViewHelpers.getColor(this, R.color.color_transparent), loginCornerRadii, ViewHelpers.getColor(this, R.color.color_google), ViewHelpers.getColor(this, R.color.z_color_divider), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
                this.views.verticalSeparator.setBackgroundColor(getContext().getResources().getColor(R.color.color_google_dark));
            } else if (this.buttonType == 3) {
                setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook));
                AtomicViewUtils.setRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), loginCornerRadii, ViewHelpers.getColor(this, R.color.color_facebook), ViewHelpers.getColor(this, R.color.z_color_divider), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
                this.views.verticalSeparator.setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook_dark));
            } else if (this.buttonType == 4) {
                AtomicViewUtils.setRippleBackground(this, ViewHelpers.getColor(this, R.color.color_transparent), loginCornerRadii, ViewHelpers.getColor(this, R.color.sushi_color_dark_grey), ViewHelpers.getColor(this, R.color.z_color_divider), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
                this.views.verticalSeparator.setBackgroundColor(getContext().getResources().getColor(R.color.color_sign_up_dark));
            }
        } else {
            this.views.leftIconFont.setPadding(HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.size_24), 0, HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.padding_big), 0);
            // For filled types the follow-up setEnabled call rewrites the background: when
            // disabled, the grey_200 ripple just set is replaced by the disabled gradient.
            if (this.isButtonEnabled) {
                AtomicViewUtils.setRippleBackground(this, getPrimaryColor(), cornerRadii, getPrimaryColor(), getPrimaryColor(), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
                setEnabled(true);
                // Reloads the background image on every refresh and hides it while the button is
                // disabled.
                setupBackgroundImage(this.backgroundImageResource);
            } else {
                AtomicViewUtils.setRippleBackground(this, ViewHelpers.getColor(this, R.color.sushi_grey_200), cornerRadii, ViewHelpers.getColor(this, R.color.sushi_grey_200), ViewHelpers.getColor(this, R.color.sushi_grey_200), HomeFunctionAdapter.getButtonPixelOffset(this, R.dimen.sushi_spacing_nano));
                setEnabled(false);
                setupBackgroundImage(this.backgroundImageResource);
            }
        }
        // The title uses the spannable only after setSpannable with a non-null value, and uses
        // primaryText otherwise. Example: setSpannable(s) followed by setButtonPrimaryText("Go")
        // shows "Go". Empty text of either kind hides the title.
        if (this.spannable == null || !this.isSpannableSet) {
            if (TextUtils.isEmpty(this.primaryText)) {
                this.views.titleTextView.setVisibility(View.GONE);
            } else {
                this.views.titleTextView.setText(this.primaryText);
                this.views.titleTextView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.isEmpty(this.spannable.toString())) {
            this.views.titleTextView.setVisibility(View.GONE);
        } else {
            this.views.titleTextView.setText(this.spannable);
            this.views.titleTextView.setVisibility(View.VISIBLE);
        }
        // A null or empty subtitle hides the view, so it takes no space beside the title.
        if (TextUtils.isEmpty(this.subText)) {
            this.views.subtitleTextView.setVisibility(View.GONE);
        } else {
            this.views.subtitleTextView.setText(this.subText);
            this.views.subtitleTextView.setVisibility(View.VISIBLE);
        }
        // Returning early keeps the old text on the hidden icon; that text is replaced when an
        // icon is set again.
        if (TextUtils.isEmpty(this.iconText)) {
            this.views.leftIconFont.setVisibility(View.GONE);
            return;
        }
        this.views.leftIconFont.setText(this.iconText);
        this.views.leftIconFont.setVisibility(View.VISIBLE);
    }

    /**
     * The type is stored before initViews so that the first refresh already draws it.
     */
    public ZUKButton(Context context, int buttonType) {
        super(context);
        this.buttonType = buttonType;
        initViews();
    }

    public ZUKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Positions refer to buttonAttrs; an absent string attribute yields null, which
        // refreshViews handles as empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.buttonAttrs);
        try {
            this.buttonType = typedArray.getInt(6, 0);
            this.buttonSize = typedArray.getInt(5, 0);
            this.primaryText = typedArray.getString(3);
            this.subText = typedArray.getString(4);
            this.iconText = typedArray.getString(2);
            this.isButtonEnabled = typedArray.getBoolean(7, true);
            // Without an XML color, the default comes from
            // AtomicViewUtils.getDefaultButtonColorType for this context.
            this.buttonColor = typedArray.getInt(8, AtomicViewUtils.getDefaultButtonColorType(getContext()));
            this.customWidth = typedArray.getDimensionPixelOffset(1, -2147483647);
            this.customHeight = typedArray.getDimensionPixelOffset(0, -2147483647);
        } finally {
            typedArray.recycle();
        }
        // Layout params are usually still null here, so the size is applied later in
        // onAttachedToWindow.
        initViews();
    }

    /**
     * Empty titles are ignored. A non-empty title re-inflates the whole layout, which discards
     * changes made directly on the old children, such as setSubtitleAllCaps or a loading state; a
     * spannable set earlier still takes precedence over the new title.
     */
    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            this.primaryText = title;
            initViews();
        }
    }

    /**
     * Passing null shows primaryText again, since refreshViews needs both the flag and a non-null
     * spannable.
     */
    public void setSpannable(Spannable spannable) {
        this.isSpannableSet = true;
        this.spannable = spannable;
        refreshViews();
    }

    /**
     * Changes only whether the View accepts input; the enabled or disabled styling still follows
     * isButtonEnabled.
     */
    public void setClickableIfDisabled(boolean clickableIfDisabled) {
        this.clickableIfDisabled = clickableIfDisabled;
        super.setEnabled(this.isButtonEnabled || this.clickableIfDisabled);
    }
}
