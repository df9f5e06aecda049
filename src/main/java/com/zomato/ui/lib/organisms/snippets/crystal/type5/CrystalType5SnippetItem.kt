package com.zomato.ui.lib.organisms.snippets.crystal.type5

import java.io.Serializable

/** One item of the tracking page's type-5 snippet; none of its members is read yet. */
class CrystalType5SnippetItem : Serializable
