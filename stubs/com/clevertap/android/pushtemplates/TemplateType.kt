// Stand-in for the CleverTap push-templates library (not served): the template kinds, as the runnable
// dispatcher TaskRunnable names them. Called members only.
package com.clevertap.android.pushtemplates

enum class TemplateType {
    BASIC,
}
