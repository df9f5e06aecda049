package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.ImageData

/** The images of an image-text snippet type 12, each with its animation played over it. */
class Type12SnippetAdapter(private val items: List<ImageData?>) : RecyclerView.Adapter<Type12SnippetAdapter.SnippetViewHolder>() {

    /** One image's row: its [container] and the [animationView] sized within it. */
    class SnippetViewHolder(val container: ConstraintLayout) : RecyclerView.ViewHolder(container) {
        val animationView: ZLottieAnimationView? = ZLottieAnimationView(container.context).also {
            container.addView(it, ConstraintLayout.LayoutParams(0, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnippetViewHolder =
        SnippetViewHolder(ConstraintLayout(parent.context))

    override fun onBindViewHolder(holder: SnippetViewHolder, position: Int) {
        holder.animationView?.setAnimationData(items[position]?.animationData)
    }

    override fun getItemCount(): Int = items.size
}
