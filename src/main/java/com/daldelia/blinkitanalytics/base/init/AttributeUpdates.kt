/*
 * Stores new user, session-launch or custom frontend attributes in IdentificationManager and then
 * notifies listeners. Each write comes before its notification, so listeners see the new values.
 */
package com.daldelia.blinkitanalytics.base.init

import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.identification.model.SessionLaunchModel
import com.daldelia.blinkitanalytics.identification.model.UserModel

object AttributeUpdates {
    fun updateUserModel(userModel: UserModel) {
        IdentificationManager.userAttributes.userModel = userModel
        IdentificationManager.userAttributes.notifyAttributesUpdated()
    }

    fun updateSessionLaunch(sessionLaunchModel: SessionLaunchModel) {
        val sessionLaunchAttributes = IdentificationManager.sessionAttributes
        // Equal hash codes count as no change: the model is not replaced and no notification
        // fires.
        if (sessionLaunchModel.hashCode() ==
            sessionLaunchAttributes.sessionLaunchModel.hashCode()) {
            return
        }
        sessionLaunchAttributes.sessionLaunchModel = sessionLaunchModel
        sessionLaunchAttributes.notifyAttributesUpdated()
    }

    fun addFrontendAttributes(frontendAttributes: HashMap<String, Any>) {
        // putAll overwrites existing keys with new values and keeps the others; listeners are
        // notified once per call, after the merge.
        IdentificationManager.customFrontendAttributes.attributes.putAll(frontendAttributes)
        IdentificationManager.customFrontendAttributes.notifyAttributesUpdated()
    }
}
