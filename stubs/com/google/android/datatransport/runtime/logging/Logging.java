// Stand-in for the data transport runtime's log tags (not on the class path here). Called members only.
package com.google.android.datatransport.runtime.logging;

public final class Logging {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }
}
