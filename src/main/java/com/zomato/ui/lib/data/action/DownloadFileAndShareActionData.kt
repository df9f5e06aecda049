package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/** Downloads a file and opens the share sheet for it. */
class DownloadFileAndShareActionData : ActionData
