package com.zomato.dining.experiences

import java.io.Serializable

/** What an experiences page opens with: the experience to show. */
class ExperiencePageInitModel(val experienceId: String) : Serializable
