package com.daldelia.blinkitanalytics.screen;

import java.util.HashMap;

/**
 * A screen that sends screen views. Kotlin screens read these as properties (screenType,
 * visitTrackMode, extraAttributes, screenTag) and override the get... methods.
 */
public interface ScreenTrackable {
    ScreenType getScreenType();

    default String getScreenName() {
        return getScreenType().getEventName();
    }

    default ScreenVisitTrackMode getScreenVisitTrackMode() {
        return ScreenVisitTrackMode.AUTO;
    }

    default ScreenVisitTrackMode getVisitTrackMode() {
        return getScreenVisitTrackMode();
    }

    default HashMap<String, Object> getScreenAttributes() {
        return null;
    }

    default HashMap<String, Object> getExtraAttributes() {
        return getScreenAttributes();
    }

    default String getScreenTag() {
        return null;
    }
}
