/*
 * Mutable holder that NoContentView reads. A new instance starts at type 1 with image 0 and no
 * button. Setting the button text is the only way to decide whether the button shows.
 */
package com.zomato.android.zcommons.nocontentview;

/**
 * What a no-content view shows. type: 0 offline, 1 something went wrong, 2 nothing here,
 * -1 custom (image, title, subtitle/message and an optional button given here).
 */
public class NoContentViewData {

    private int type;
    private int image;
    private String title;
    private String subtitle;
    private String message;
    private String buttonText;
    private boolean showButton;

    /**
     * Defaults to type 1. The image stays 0, which NoContentView replaces with its default image.
     */
    public NoContentViewData() {
        this(1);
    }

    public NoContentViewData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        // showButton follows the text: null or "" hides the button, while "Retry" shows it. There
        // is no separate setter for showButton.
        this.showButton = buttonText != null && !buttonText.isEmpty();
    }

    public boolean isShowButton() {
        return showButton;
    }

    /** Shows the retry/action button with the given label. */
    public void setupButton(String text) {
        // Same as setButtonText, so an empty label hides the button.
        setButtonText(text);
    }
}
