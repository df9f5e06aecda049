/*
 * Maps one story entry's heading, image, deeplink and subheading JSON keys into fields. The class
 * declares no accessors or constructors, so Gson fills the fields by reflection.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StorySectionItem {

    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    @SerializedName("subheading")
    @Expose
    String subheading;

}
