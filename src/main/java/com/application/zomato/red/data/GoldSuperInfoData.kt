package com.application.zomato.red.data

import java.io.Serializable

/**
 * The info box ("info_box") of a GoldSuperShareSection; no caller reads its fields yet.
 */
class GoldSuperInfoData : Serializable
