package com.application.zomato.red.data

import java.io.Serializable

/** The popup the server sends with a suspended plan section. */
class PlanSectionBottomSheetData : Serializable
