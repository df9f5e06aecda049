/*
 * Routes touches one of two ways, chosen by the constructor used. The video showcase form times
 * each press through a shared Ref and calls the holder's handleClick on a quick release, consuming
 * the events. The pager form turns autoscroll off on every event and lets the touch pass on.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippet
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ShowcaseTouchListener : View.OnTouchListener{

    /**
     * type tells onTouch how to cast these back: 0 expects the Ref and a VideoShowcaseViewHolder,
     * and any other value expects the pager data and snippet.
     */
    private val target: Serializable
    private val owner: Any
    private val type: Int

    constructor(target: Ref.ObjectRef<Long?>, owner: VideoShowcaseViewHolder) {
        this.target = target
        this.owner = owner
        this.type = 0
    }

    constructor(autoscrollHelper: BaseViewPagerSnippetData, owner: ViewPagerSnippet, type: Int) {
        this.target = autoscrollHelper
        this.owner = owner
        this.type = type
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(type){
            0 -> {
                val target = target as Ref.ObjectRef<Long?>
                val owner = owner as VideoShowcaseViewHolder
                // A touch released within 200 ms of going down counts as a tap
                when(event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        target.element = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_UP -> {
                        // Down at 1000 and up at 1150 gives 150, so it is a tap. With no down
                        // recorded, the -200 fallback pushes the gap past 200. Clearing after a
                        // tap stops a repeated up from clicking again.
                        if (System.currentTimeMillis() - (target.element ?: -200L) < 200) {
                            owner.handleClick()
                            target.element = null
                        }
                    }
                }
                return true
            }
            else -> {
                val target = target as BaseViewPagerSnippetData

                val owner = owner as ViewPagerSnippet
                target.shouldAutoScroll = false
                owner.viewPager.scrollDurationFactor = 1.0

                return false
            }
        }
    }
}
