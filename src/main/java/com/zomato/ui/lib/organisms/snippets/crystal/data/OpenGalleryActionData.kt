package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the photo gallery of a snippet. */
class OpenGalleryActionData : ActionData
