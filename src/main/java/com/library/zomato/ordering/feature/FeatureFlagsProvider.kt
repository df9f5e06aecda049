package com.library.zomato.ordering.feature

/** Implemented by the application: hands out the ordering module's [FeatureFlags]. */
interface FeatureFlagsProvider {
    fun getFeatureFlags(): FeatureFlags?
}
