package com.library.zomato.jumbo2.tables;

import com.library.zomato.jumbo2.Jumbo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item seen on a restaurant page (a photo or video of its carousel): the restaurant, the kind
 * of media, its position and url, sent as a "jevent".
 */
public class ImpressionTracker {
    public String eventName;
    public String resId;
    public String mediaType;
    public String position;
    public String url;

    /** Fills the fields in place; send() hands the event to Jumbo. */
    public static class Builder extends ImpressionTracker {
        public void send() {
            try {
                JSONObject payload = new JSONObject()
                    .put("ename", eventName)
                    .put("res_id", resId)
                    .put("media_type", mediaType)
                    .put("position", position)
                    .put("url", url);
                Jumbo.sendToServer("jevent", eventName, payload);
            } catch (JSONException e) {
                Jumbo.logError(e);
            }
        }
    }
}
