package com.library.zomato.ordering.menucart.rv.viewholders

/** The quick-nav strip's row under the name its resize step uses: the same as [V2QuickNavStripViewHolder]. */
typealias V2QuickNavSectionVH = V2QuickNavStripViewHolder
