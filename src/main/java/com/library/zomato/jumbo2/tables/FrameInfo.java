/*
 * Holds three nullable frame counts and renders them as snake_case JSON.
 */
package com.library.zomato.jumbo2.tables;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Frame counts over one measured period of an AppPerfMetric.
 */
public class FrameInfo {
    public Integer totalFrames;
    public Integer slowFrames;
    public Integer frozenFrames;

    public JSONObject toJSONObject() throws JSONException {
        JSONObject result = new JSONObject();
        // A null count makes put remove its key, so unset counts are omitted.
        result.put("total_frames", totalFrames);
        result.put("slow_frames", slowFrames);
        result.put("frozen_frames", frozenFrames);
        return result;
    }
}
