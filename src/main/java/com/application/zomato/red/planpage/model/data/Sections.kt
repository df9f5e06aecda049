package com.application.zomato.red.planpage.model.data

import java.io.Serializable

/** The base of the membership plan page's sections; each section type adds the payload it carries. */
open class Sections : Serializable
