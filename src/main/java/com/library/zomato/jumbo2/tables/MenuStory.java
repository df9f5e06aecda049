package com.library.zomato.jumbo2.tables;

/**
 * How a menu story was watched, carried by a MenuTracking event.
 */
public class MenuStory {
    public Long viewTime;
    public Long totalDuration;
    public String userAction;
    public String bottomsheetState;
}
