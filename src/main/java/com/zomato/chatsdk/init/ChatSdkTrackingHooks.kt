package com.zomato.chatsdk.init

interface ChatSdkTrackingHooks {
    /**
     * Both checks have empty bodies, so every name passes, including an empty string.
     */
    object TrackingNameChecks {
        @JvmStatic
        fun requireName(name: String) {}

        @JvmStatic
        fun requireFragmentName(fragmentName: String) {}
    }
}
