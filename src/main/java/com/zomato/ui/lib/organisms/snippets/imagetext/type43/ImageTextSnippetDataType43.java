/*
 * Gson fills the image and title from the server's image and title keys. The height and width
 * carry no Expose or SerializedName mark, so the page supplies them through their setters.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;

/** A snippet of one image over a title; the page that shows it may fix the image's size in pixels. */
public class ImageTextSnippetDataType43 implements UniversalRvData, Serializable {

    @SerializedName("image")
    @Expose
    private ImageData image;

    @SerializedName("title")
    @Expose
    private TextData title;

    /**
     * Both sizes stay null until they are set; the boxed Integer keeps an unset size apart from a
     * size of zero.
     */
    private Integer imageHeight;
    private Integer imageWidth;

    public ImageData getImage() {
        return image;
    }

    public TextData getTitle() {
        return title;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    /**
     * Takes null to clear the size again.
     */
    public void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
    }
}
