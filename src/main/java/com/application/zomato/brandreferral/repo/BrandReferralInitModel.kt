package com.application.zomato.brandreferral.repo

import java.io.Serializable

/** What the brand referral page opens on: its [type] ("collect": the page that collects the referral). */
data class BrandReferralInitModel(val type: String?) : Serializable
