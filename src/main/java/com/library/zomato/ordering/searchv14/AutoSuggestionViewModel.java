package com.library.zomato.ordering.searchv14;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

/** The suggestions page's state: where the search was opened from, and the recent searches it lists. */
public interface AutoSuggestionViewModel {
    String getTriggerSource();

    /** Forgets the recent searches (the page's Clear). */
    void clearRecentRearches();

    /** Drops item from the page's rows shown before anything is typed. */
    void removeItemFromBlankState(UniversalRvData item);
}
