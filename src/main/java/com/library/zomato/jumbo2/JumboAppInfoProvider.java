package com.library.zomato.jumbo2;

/**
 * What Jumbo needs to know about the app it logs for (Jumbo.init is handed one; the header and
 * envelope builders read it back).
 */
public interface JumboAppInfoProvider {
    String getClientId();

    String getAppId();
}
