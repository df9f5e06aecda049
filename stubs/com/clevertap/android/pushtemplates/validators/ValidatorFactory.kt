// Stand-in for the CleverTap push-templates library (not served): the factory of a template's validator (a_2.a)
// and the validator (b(): whether the push holds what its template needs). The basic template needs a title
// and a message. Called members only.
package com.clevertap.android.pushtemplates.validators

import com.clevertap.android.pushtemplates.TemplateRenderer
import com.clevertap.android.pushtemplates.TemplateType

class ValidatorFactory {
    fun interface Validator {
        fun b(): Boolean
    }

    object a_2 {
        fun a(type: TemplateType, renderer: TemplateRenderer): Validator? = when (type) {
            TemplateType.BASIC -> Validator { !renderer.B.isNullOrEmpty() && !renderer.C.isNullOrEmpty() }
        }
    }
}
