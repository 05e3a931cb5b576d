package com.nordaria.taiyibao.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.OnItemClickListener

/**
 * 描述:  kotlin 的adapter基类
 */
abstract class KotlinAdapter<T: RecyclerView.ViewHolder>(open val context: Context) : RecyclerView.Adapter<T>(){

    /**
     * Held here for subclasses to use. This base class never calls it.
     */
    var listener: OnItemClickListener? = null
        private set

    /** The same listener, under the name the row holders are handed it by. */
    val itemClickListener: OnItemClickListener? get() = listener

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Redeclared abstract so every subclass must supply all three core adapter methods.
     */
    abstract override fun getItemCount(): Int

    abstract override fun onBindViewHolder(holder: T, position: Int)

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T

}
