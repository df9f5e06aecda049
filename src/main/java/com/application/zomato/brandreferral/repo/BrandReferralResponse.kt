package com.application.zomato.brandreferral.repo

import java.io.Serializable

/** The brand referral page's answer, handed on to the page that opens next. */
class BrandReferralResponse : Serializable
