package com.zomato.stubserver

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Run by Robolectric before each test's Application starts: the backend stand-in is up and the
 * base-URL setting points at it before the app builds its services, as the server is for an
 * installed app. Started later, a service the app built at start (QuickDeliveryInit.service)
 * would keep the address of no server.
 */
class BackendBeforeAppStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        StubServer.start()
    }
}
