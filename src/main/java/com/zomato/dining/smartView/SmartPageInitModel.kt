package com.zomato.dining.smartView

import java.io.Serializable

/** What the smart menu (a dish's 3D/AR view) is opened with: the params its page is asked for with (res_id, ...). */
class SmartPageInitModel(val map: HashMap<String, String>? = null) : Serializable
