package com.daldelia.quickdelivery.base.action.blinkitaction

import java.io.Serializable

/** The "sync_user_session" action: the SDK syncs the user session with the host. */
class CalvizoSyncUserSessionActionData : Serializable
