/*
 * Checks three things: how version strings become integer codes, how the two update configs choose
 * IMMEDIATE, FLEXIBLE or no update for the running code, and how the stored time the flexible
 * prompt was shown gates its next showing against a day count.
 */
package com.zomato.appupdate.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zomato.appupdate.network.data.InAppUpdateType;
import com.zomato.appupdate.network.data.PlatformAppUpdateConfig;
import com.zomato.appupdate.network.data.UpdateTypeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Which update a version gets, and when the flexible prompt may show again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateRulesTest {

    /**
     * Builds an update config from its stable version and its listed versions, leaving its other
     * two fields null.
     */
    private static UpdateTypeConfig config(String stable, String... listed) {
        return new UpdateTypeConfig(Arrays.asList(listed), stable, null, null);
    }

    @Test
    public void versionCodesAndUpdateTypePrecedence() {
        // major*1000 + minor*100 + patch*10 + phase over the app's base code; a bad part gives null.
        assertEquals(Integer.valueOf(1_710_000_000 + 18000 + 300 + 80 + 2), AppUpdateUtilsKt.parseVersionCode("18.3.8.2"));
        // With no fourth part the phase counts as 0: 1_710_000_000 + 18000 + 300 + 80 =
        // 1_710_018_380.
        assertEquals(Integer.valueOf(1_710_018_380), AppUpdateUtilsKt.parseVersionCode("18.3.8"));
        assertNull(AppUpdateUtilsKt.parseVersionCode("18.x.8"));

        int current = 1_710_018_380; // 18.3.8
        // The running 18.3.8 appears only in the second config's list, next to an entry "bad" that
        // doesn't parse, and the expected answer is IMMEDIATE even though the first config also
        // lists a version.
        PlatformAppUpdateConfig both = new PlatformAppUpdateConfig(config("18.3.5", "18.3.9"), config("18.3.0", "bad", "18.3.8"));
        assertEquals("a listed immediate version wins over flexible", InAppUpdateType.IMMEDIATE, AppUpdateUtilsKt.getUpdateType(both, current));

        // The first config's stable 18.4.0 gives 1_710_018_400, above the running 1_710_018_380,
        // while the second's stable equals the running code, so only FLEXIBLE applies.
        PlatformAppUpdateConfig olderThanStable = new PlatformAppUpdateConfig(config("18.4.0"), config("18.3.8"));
        assertEquals(InAppUpdateType.FLEXIBLE, AppUpdateUtilsKt.getUpdateType(olderThanStable, current));

        PlatformAppUpdateConfig upToDate = new PlatformAppUpdateConfig(config("18.3.8"),
                new UpdateTypeConfig(Collections.<String>emptyList(), "18.3.8", null, null));
        assertNull("the stable version itself needs no update", AppUpdateUtilsKt.getUpdateType(upToDate, current));
    }

    @Test
    public void flexiblePromptWaitsForTheReminderInterval() {
        // Clears any time stored by an earlier test, so the checks start from the never-shown
        // state.
        AppUpdateUtilsKt.clearFlexiblePopupShownTime();
        assertTrue("never shown: due", AppUpdateUtilsKt.isFlexiblePopupDue(7));
        AppUpdateUtilsKt.saveFlexiblePopupShownTime();
        assertFalse("just shown: not due for 7 days", AppUpdateUtilsKt.isFlexiblePopupDue(7));
        // Checked after the save, so a shown time is stored, yet an interval of zero days still
        // counts as elapsed.
        assertTrue("a zero interval is always due", AppUpdateUtilsKt.isFlexiblePopupDue(0));
    }
}
