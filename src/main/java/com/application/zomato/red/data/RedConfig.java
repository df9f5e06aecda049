/*
 * Maps a "response" object's city flag, user flag and showcase into RedConfig, which callers reach
 * through RedConfigContainer.getRedConfig after Gson parses the wrapper.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Showcase;

import java.io.Serializable;

public class RedConfig implements Serializable{
    @SerializedName("is_city_red")
    @Expose
    int isRedEnabled;

    @SerializedName("is_user_red")
    @Expose
    int isUserRedEnabled;

    @SerializedName("showcase")
    @Expose
    Showcase redShowcase;

    public int getIsRedEnabled() {
        return isRedEnabled;
    }

    /**
     * Only the exact value 1 counts as enabled, so 0, 2 or a missing key (left at 0) all return
     * false, while getIsRedEnabled returns its raw int.
     */
    public boolean getIsUserRedEnabled() {
        return isUserRedEnabled == 1 ;
    }

    public Showcase getRedShowcase() {
        return redShowcase;
    }

    public void setIsRedEnabled(int redEnabled) {
        isRedEnabled = redEnabled;
    }
    public static class RedConfigContainer {
        @SerializedName("response")
        @Expose
        RedConfig redConfig;


        public final RedConfig getRedConfig() {
            return redConfig;
        }
    }
}
