package com.daldelia.blinkitanalytics.identification

import com.daldelia.blinkitanalytics.identification.interfaces.AttributeUpdateListener
import com.daldelia.blinkitanalytics.identification.model.SessionLaunchModel
import com.daldelia.blinkitanalytics.identification.model.UserModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Who the user is and how the session started; every change is announced to the listeners,
 * which re-identify the user with the analytics backend.
 */
object IdentificationManager {

    private val listeners = CopyOnWriteArrayList<AttributeUpdateListener>()

    fun addAttributeUpdateListener(listener: AttributeUpdateListener) {
        listeners.addIfAbsent(listener)
    }

    private fun notifyListeners() {
        listeners.forEach { it.updateUserAttributes() }
    }

    class UserAttributes {
        var userModel: UserModel = UserModel()
        fun notifyAttributesUpdated() = notifyListeners()
    }

    class SessionAttributes {
        var sessionLaunchModel: SessionLaunchModel = SessionLaunchModel()
        fun notifyAttributesUpdated() = notifyListeners()
    }

    class CustomFrontendAttributes {
        val attributes: HashMap<String, Any> = HashMap()
        fun notifyAttributesUpdated() = notifyListeners()
    }

    val userAttributes = UserAttributes()
    val sessionAttributes = SessionAttributes()
    val customFrontendAttributes = CustomFrontendAttributes()

    /** All identity attributes as one flat map, as the analytics backend receives them. */
    fun currentAttributes(): Map<String, Any?> {
        val user = userAttributes.userModel
        return linkedMapOf<String, Any?>(
            "user_id" to user.userId,
            "phone" to user.userMobileNumber,
            "email" to user.userEmailId,
            "external_id" to user.externalId,
            "launch_deeplink" to sessionAttributes.sessionLaunchModel.deeplink,
        ).apply { putAll(customFrontendAttributes.attributes) }
    }
}
