/*
 * A horizontal toolbar that inflates layout_z_toolbar into itself and keeps references to its left
 * icon, title, subtitle, right action text, right action icon and toggle area. The type given at
 * construction decides which right-side part starts visible. The setters then fill in texts,
 * colours, click listeners and backgrounds. A toggle tap relayed through ToggleInteractor reaches
 * the ZToolBarInteractionListener set on the toolbar. Every setter reads a view found in
 * bindViews, so init must bind before anything else touches them.
 */
package com.zomato.ui.lib.molecules.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.lib.data.button.ToggleButtonData;
import com.zomato.ui.lib.organisms.snippets.helper.ToggleHelper;

/**
 * The app's toolbar row: a left (back or close) icon, a title with an optional subtitle, and on the
 * right either an action text or an action icon, as its type says.
 */
public class ZToolBar extends LinearLayout implements ToggleHelper.ToggleInteractor {

    /** Hears taps on the toolbar's left icon and on its toggles. */
    public interface ZToolBarInteractionListener {
        void onLeftIconClicked(IconData iconData, View view);

        void onToggleInteracted(ToggleButtonData data, String sourceId, View view);
    }

    public enum ZToolbarType {
        SINGLE_TITLE_NO_ACTION,
        SINGLE_TITLE_TEXT_ACTION,
        SINGLE_TITLE_ICON_ACTION,
        RIGHT_TOGGLE_ACTIONS
    }

    // Left icon glyphs by type: 0 back, 1 close
    private static final String[] LEFT_ICONS = {"\u2190", "\u2715"};

    private ZToolbarType toolbarType;
    private TextView leftIcon;
    private TextView titleView;
    private TextView subtitleView;
    private TextView actionTextView;
    private TextView actionIconView;
    private View titleContainer;
    private View subtitleContainer;
    private View actionTextContainer;
    private View actionIconContainer;
    private View toggleLayout;
    private CharSequence actionString;
    private View.OnClickListener actionStringClickListener;
    private ZToolBarInteractionListener interactionListener;

    public ZToolBar(Context context, ZToolbarType type) {
        super(context);
        init(type);
    }

    /**
     * Used when inflating from XML: the type is always SINGLE_TITLE_NO_ACTION, so both right-side
     * actions start hidden.
     */
    public ZToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(ZToolbarType.SINGLE_TITLE_NO_ACTION);
    }

    private void init(ZToolbarType type) {
        toolbarType = type;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot true adds the layout's views as children of this toolbar. bindViews must
        // come next, because the visibility lines below use the fields it sets.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_z_toolbar, this, true);
        bindViews();
        // Each right-side part is shown only for its matching type, so SINGLE_TITLE_NO_ACTION and
        // RIGHT_TOGGLE_ACTIONS hide both. The toggle area is shown here only for
        // RIGHT_TOGGLE_ACTIONS.
        actionTextContainer.setVisibility(type == ZToolbarType.SINGLE_TITLE_TEXT_ACTION ? VISIBLE : GONE);
        actionIconContainer.setVisibility(type == ZToolbarType.SINGLE_TITLE_ICON_ACTION ? VISIBLE : GONE);
        if (type == ZToolbarType.RIGHT_TOGGLE_ACTIONS) {
            showToggleLayout();
        }
    }

    /**
     * Protected, so a subclass can bind other views. The subtitle and action containers are the
     * text views themselves, so hiding a container hides just that text view.
     */
    protected void bindViews() {
        leftIcon = findViewById(R.id.toolbar_left_icon);
        titleView = findViewById(R.id.toolbar_title);
        subtitleView = findViewById(R.id.toolbar_subtitle);
        actionTextView = findViewById(R.id.toolbar_action_text);
        actionIconView = findViewById(R.id.toolbar_action_icon);
        titleContainer = findViewById(R.id.toolbar_title_container);
        subtitleContainer = subtitleView;
        actionTextContainer = actionTextView;
        actionIconContainer = actionIconView;
        toggleLayout = findViewById(R.id.toggle_action_bar);
    }

    public void showToggleLayout() {
        // The toggle area may be absent from the layout; then nothing happens.
        if (toggleLayout != null) {
            toggleLayout.setVisibility(VISIBLE);
        }
    }

    public ZToolbarType getToolbarType() {
        return toolbarType;
    }

    public View getTitleContainer() {
        return titleContainer;
    }

    public View getSubtitleContainer() {
        return subtitleContainer;
    }

    public View getActionTextContainer() {
        return actionTextContainer;
    }

    public View getActionIconContainer() {
        return actionIconContainer;
    }

    public String getTitleString() {
        // Returns the shown text as a plain String, dropping any spans.
        return titleView.getText().toString();
    }

    public void setTitleString(String title) {
        titleView.setText(title);
    }

    public void setSubtitleString(String subtitle) {
        subtitleView.setText(subtitle);
        // A null or empty subtitle hides the subtitle view; any other text shows it.
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public CharSequence getActionString() {
        return actionString;
    }

    public void setActionString(CharSequence text) {
        actionString = text;
        actionTextView.setText(text);
        // Shows the action text whenever it is non-empty, whatever the toolbar type, and hides it
        // when it is null or empty.
        actionTextContainer.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public View.OnClickListener getActionStringClickListener() {
        return actionStringClickListener;
    }

    public void setActionStringClickListener(View.OnClickListener listener) {
        actionStringClickListener = listener;
        actionTextView.setOnClickListener(listener);
    }

    public void setTitleLeftIndent(boolean leftIndent) {
        titleView.setGravity(leftIndent ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }

    public void setLeftIconType(int type) {
        // An index out of range falls back to 0, the back glyph. So setLeftIconType(5) or -1 shows
        // the back icon, and 1 shows the close icon.
        leftIcon.setText(LEFT_ICONS[type >= 0 && type < LEFT_ICONS.length ? type : 0]);
    }

    public void setLeftIconVisible(boolean visible) {
        leftIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnLeftIconClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setSecondActionIconFontSource(String icon) {
        actionIconView.setText(icon);
    }

    public void setOnSecondActionClickListener(View.OnClickListener listener) {
        actionIconView.setOnClickListener(listener);
    }

    public void setActionStringColor(int color) {
        actionTextView.setTextColor(color);
    }

    public void setCustomToolbarColor(int color) {
        setBackgroundColor(color);
    }

    public void setToolbarTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setToolbarIconsColor(int color) {
        // Colours the left and right icons only; the title and the action text keep their colours.
        leftIcon.setTextColor(color);
        actionIconView.setTextColor(color);
    }

    public void setLeftIconColor(int color) {
        leftIcon.setTextColor(color);
    }

    public void setSubtitleStringColor(int color) {
        subtitleView.setTextColor(ColorStateList.valueOf(color));
    }

    public void setCustomFeedbackForActions(int drawableRes) {
        // Each of the three action views gets its background from the same drawable resource.
        leftIcon.setBackgroundResource(drawableRes);
        actionTextView.setBackgroundResource(drawableRes);
        actionIconView.setBackgroundResource(drawableRes);
    }

    public ZToolBarInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(ZToolBarInteractionListener listener) {
        interactionListener = listener;
    }

    /** A toggle of the toolbar was tapped: the listener hears it. */
    @Override
    public void onToggleInteracted(ToggleButtonData portrayal, String sourceId, View layout) {
        // With no listener set, the tap is dropped.
        if (interactionListener != null) {
            interactionListener.onToggleInteracted(portrayal, sourceId, layout);
        }
    }
}
