/*
 * A builder gathers a tooltip's anchor, content, placement and touch rules. build() turns the
 * content and look into a popup at once, and show() measures it, works out screen coordinates from
 * the anchor and opens it there. The tooltip keeps its builder, so what show() and the touch
 * handlers read later (anchor, gravity, margin, overlay, inside-touch rule, listeners) follows the
 * builder at that moment. Content, colour, arrow, width, padding and window flags are fixed by
 * build(). Every way of closing runs one handler that removes the overlay and then tells both
 * listeners.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTriangle;

/**
 * A tooltip: a bubble in a PopupWindow next to an anchor view (above it for Gravity.TOP, below for BOTTOM,
 * beside it for START/END), built by {@link NitroTooltipBuilder}. Its content view sits in a vertical
 * LinearLayout, with an arrow towards the anchor when asked for. Written in Java so that Kotlin callers can
 * use both getContentView() and contentView.
 */
public class NitroTooltip {

    /** Told when the tooltip closes, whatever closed it. */
    public interface OnDismissListener {
        void onDismiss();
    }

    /** Told when the tooltip has been dismissed. */
    public interface TooltipListener {
        void onTooltipDismissed();
    }

    /** Told when an action button of the tooltip closes it. */
    public interface ActionListener {
        void onDismiss();
    }

    private final NitroTooltipBuilder builder;
    private final PopupWindow popupWindow;
    private final LinearLayout container;
    private final View contentView;
    /**
     * The layer added by the latest show() with an overlay; the dismiss handler removes it from
     * its parent.
     */
    private View overlay;

    private NitroTooltip(NitroTooltipBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        // A given content view wins; otherwise layoutRes is inflated without a parent, and the
        // container's layout params below take the place of its own.
        contentView = builder.contentView != null
                ? builder.contentView
                : LayoutInflater.from(context).inflate(builder.layoutRes, null, false);
        // The title goes only into a view with the id message inside the content; with no title,
        // or no such view, the content's text is left as it is.
        TextView message = builder.title != null ? contentView.findViewById(R.id.message) : null;
        if (message != null) {
            message.setText(builder.title);
        }
        // Without a colour the content keeps its own background and the arrow below falls back to
        // white.
        if (builder.backgroundColor != null) {
            contentView.setBackgroundColor(builder.backgroundColor);
        }
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The padding goes on the container, so it insets the arrow as well as the content.
        container.setPadding(builder.sidePadding, 0, builder.sidePadding, 0);
        container.addView(contentView, new LinearLayout.LayoutParams(
                builder.defaultWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the vertical part of gravity decides the arrow, so a START or END tooltip gets none
        // even with showArrow set.
        int vertical = builder.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (builder.showArrow && (vertical == Gravity.TOP || vertical == Gravity.BOTTOM)) {
            // The triangle points up; below the bubble it is turned to point down at the anchor.
            ZTriangle arrow = new ZTriangle(context);
            int size = context.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_base);
            arrow.setColor(builder.backgroundColor != null ? builder.backgroundColor : Color.WHITE);
            if (vertical == Gravity.TOP) {
                arrow.setRotation(180f);
                container.addView(arrow, new LinearLayout.LayoutParams(size, size));
            } else {
                // Index 0 puts the unturned arrow above the content, pointing up at an anchor that
                // sits above the bubble.
                container.addView(arrow, 0, new LinearLayout.LayoutParams(size, size));
            }
        }
        popupWindow = new PopupWindow(container,
                builder.defaultWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside-touch and touch-modal behaviour are copied from the builder at build time.
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchModal(builder.modal);
        // No animation unless animated; an animated tooltip uses animStyle, or the platform dialog
        // animation when animStyle is 0.
        popupWindow.setAnimationStyle(builder.animated ? (builder.animStyle != 0 ? builder.animStyle : android.R.style.Animation_Dialog) : 0);
        // With dismissOnInsideTouch, a press reaching the popup closes it and is consumed, so the
        // content's own click handlers never see it; otherwise touches go on to the content.
        popupWindow.setTouchInterceptor((v, event) -> {
            if (builder.dismissOnInsideTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
                return true;
            }
            return false;
        });
        // Runs after any close, whether by dismiss(), an outside touch or an inside press: the
        // overlay goes first, then the OnDismissListener, then the TooltipListener, each read from
        // the builder at that moment.
        popupWindow.setOnDismissListener(() -> {
            if (overlay != null && overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss();
            }
            if (builder.tooltipListener != null) {
                builder.tooltipListener.onTooltipDismissed();
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Guarded by isShowing, so calling it before show() or a second time does nothing.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows the tooltip by its anchor, at the builder's margin from it; above or below the anchor,
     * [alignment] (Gravity.START, END or CENTER_HORIZONTAL) lines it up with the anchor's start, end or centre.
     * An anchor that is not attached to a window shows nothing.
     */
    public void show(int alignment) {
        View anchor = builder.anchorView;
        // Returns early without an anchor, when the anchor has no window yet, or when already
        // showing, so a second call neither moves the bubble nor adds a second overlay.
        if (anchor == null || anchor.getWindowToken() == null || popupWindow.isShowing()) {
            return;
        }
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        // Measured at most screen-wide with unbounded height, giving the wrapped size the popup
        // will take, arrow and padding included.
        container.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A default-width popup is MATCH_PARENT, so its width for placement is the full screen
        // width rather than the measured one.
        int width = builder.defaultWidth ? screenWidth : container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        int margin = (int) builder.margin;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int direction = anchor.getLayoutDirection();
        // START and END become LEFT or RIGHT by the anchor's layout direction, so in a
        // right-to-left layout START puts the bubble on the right.
        int side = Gravity.getAbsoluteGravity(builder.gravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = builder.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x;
        int y;
        if (vertical == Gravity.TOP || vertical == Gravity.BOTTOM) {
            // For example, an anchor at y 500 and 40 tall, a bubble 120 tall and a margin of 8
            // give y 372 above it (500 - 120 - 8) or 548 below it (500 + 40 + 8).
            y = vertical == Gravity.TOP ? location[1] - height - margin : location[1] + anchor.getHeight() + margin;
            // Any alignment other than left or right, such as CENTER_HORIZONTAL or 0, centres: an
            // anchor at x 100 and 60 wide with a 200-wide bubble gives x 30, while RIGHT gives
            // -40, later raised to 0.
            int align = Gravity.getAbsoluteGravity(alignment, direction) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (align == Gravity.LEFT) {
                x = location[0];
            } else if (align == Gravity.RIGHT) {
                x = location[0] + anchor.getWidth() - width;
            } else {
                x = location[0] + (anchor.getWidth() - width) / 2;
            }
        } else {
            // Beside the anchor the bubble is centred on it vertically; RIGHT puts it past the
            // anchor's right edge plus margin, and any other side, including none, before its left
            // edge.
            y = location[1] + (anchor.getHeight() - height) / 2;
            x = side == Gravity.RIGHT ? location[0] + anchor.getWidth() + margin : location[0] - width - margin;
        }
        if (builder.transparentOverlay && anchor.getRootView() instanceof ViewGroup) {
            // A see-through layer over the screen takes the touches outside the bubble.
            overlay = new View(anchor.getContext());
            // The overlay is clickable, so it takes taps outside the bubble even when they do not
            // close the tooltip.
            overlay.setOnClickListener(v -> {
                if (builder.dismissOnOutsideTouch) {
                    dismiss();
                }
            });
            ((ViewGroup) anchor.getRootView()).addView(overlay,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // NO_GRAVITY makes x and y offsets from the top-left of the screen; negative values are
        // raised to 0 first.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    /** Collects a tooltip's settings; callers use either the fluent names or the setters. */
    public static class NitroTooltipBuilder {
        private final Context context;
        private View anchorView;
        private View contentView;
        /**
         * Inflated only when no content view is given.
         */
        private int layoutRes;
        private CharSequence title;
        private Integer backgroundColor;
        /**
         * Defaults: below the anchor, with an arrow, closing on any press inside or outside, no
         * overlay, no animation, content width and a margin of 0 px, so the bubble touches the
         * anchor.
         */
        private int gravity = Gravity.BOTTOM;
        private boolean transparentOverlay;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal;
        private boolean animated;
        /**
         * 0 means the platform dialog animation when animated.
         */
        private int animStyle;
        private boolean showArrow = true;
        private boolean focusable;
        private boolean defaultWidth;
        private int sidePadding;
        private float margin;
        private OnDismissListener onDismissListener;
        private TooltipListener tooltipListener;

        public NitroTooltipBuilder(Context context) {
            this.context = context;
        }

        public NitroTooltipBuilder anchorView(View view) {
            anchorView = view;
            return this;
        }

        public NitroTooltipBuilder contentView(View view) {
            contentView = view;
            return this;
        }

        public NitroTooltipBuilder transparentOverlay(boolean value) {
            transparentOverlay = value;
            return this;
        }

        public NitroTooltipBuilder gravity(int value) {
            gravity = value;
            return this;
        }

        public NitroTooltipBuilder dismissOnOutsideTouch(boolean value) {
            dismissOnOutsideTouch = value;
            return this;
        }

        public NitroTooltipBuilder dismissOnInsideTouch(boolean value) {
            dismissOnInsideTouch = value;
            return this;
        }

        public NitroTooltipBuilder modal(boolean value) {
            modal = value;
            return this;
        }

        public NitroTooltipBuilder animated(boolean value) {
            animated = value;
            return this;
        }

        public NitroTooltipBuilder showArrow(boolean value) {
            showArrow = value;
            return this;
        }

        public NitroTooltipBuilder focusable(boolean value) {
            focusable = value;
            return this;
        }

        /** The bubble spans the screen's width, less the side padding. */
        public NitroTooltipBuilder applyDefaultWidth() {
            defaultWidth = true;
            return this;
        }

        /** The page's side spacing on both sides of the bubble. */
        public NitroTooltipBuilder applyDefaultPadding() {
            sidePadding = context.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_page_side);
            return this;
        }

        public NitroTooltipBuilder onDismissListener(OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        /** The gap between the anchor and the bubble, in px; a negative one overlaps the anchor. */
        public NitroTooltipBuilder margin(float value) {
            margin = value;
            return this;
        }

        /**
         * The set-prefixed methods serve callers that prefer setter style; where a fluent method
         * exists they call it, so both styles write the same field.
         */
        public void setAnchorView(View view) {
            anchorView(view);
        }

        public void setTitle(CharSequence value) {
            title = value;
        }

        public void setLayoutRes(int value) {
            layoutRes = value;
        }

        public void setBackgroundColor(int color) {
            backgroundColor = color;
        }

        public void setTransparentOverlay(boolean value) {
            transparentOverlay(value);
        }

        public void setGravity(int value) {
            gravity(value);
        }

        public void setDismissOnOutsideTouch(boolean value) {
            dismissOnOutsideTouch(value);
        }

        public void setDismissOnInsideTouch(boolean value) {
            dismissOnInsideTouch(value);
        }

        public void setLockScreen(boolean value) {
            modal(value);
        }

        public void setAnimate(boolean value) {
            animated(value);
        }

        public void setAnimStyle(int value) {
            animStyle = value;
        }

        public void setShowArrow(boolean value) {
            showArrow(value);
        }

        public void setFocusable(boolean value) {
            focusable(value);
        }

        public void setMargin(float value) {
            margin(value);
        }

        /**
         * getDimension already gives pixels, so this is a margin in px like setMargin.
         */
        public void setDefaultMargin() {
            margin(context.getResources().getDimension(R.dimen.sushi_spacing_mini));
        }

        /** The default width and side padding. */
        public void applyDefaults() {
            applyDefaultWidth();
            applyDefaultPadding();
        }

        public void setTooltipListener(TooltipListener listener) {
            tooltipListener = listener;
        }

        public void setDismissListener(OnDismissListener listener) {
            onDismissListener(listener);
        }

        public NitroTooltip build() {
            return new NitroTooltip(this);
        }
    }
}
