package com.zomato.zdatakit.userModals

import java.io.Serializable

/** The signed-in user in short, as screens pass it around (e.g. the drawer's user event). */
class UserCompact : Serializable
