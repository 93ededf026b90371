// Stand-in for the BRV library's BindingAdapter (not served by the registries here): only the
// members MainActivity calls, written from those calls.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter whose rows are laid out per model class and bound by blocks. */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val layouts = mutableMapOf<Class<*>, Int>()
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = mutableMapOf<Int, BindingViewHolder.() -> Unit>()

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(layoutRes: Int) {
        layouts[M::class.java] = layoutRes
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    /**
     * This stub's onClick takes one id and a block with no clicked-id argument, unlike BRV's
     * onClick, which accepts several ids and passes the clicked id to the block.
     */
    fun onClick(id: Int, block: BindingViewHolder.() -> Unit) {
        clickBlocks[id] = block
    }

    override fun getItemCount() = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]!!
        return layouts.entries.first { it.key.isInstance(model) }.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickBlocks) {
            holder.findView<View>(id).setOnClickListener { holder.block() }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models!![position]
        bindBlock?.invoke(holder)
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
