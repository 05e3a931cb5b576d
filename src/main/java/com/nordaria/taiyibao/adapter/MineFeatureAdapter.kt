/*
 * Shows one MyInfoListBean per cell, inflated from item_feature_mine. Each cell displays the
 * entry's icon and name and starts the entry's Intent when tapped.
 */
package com.nordaria.taiyibao.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemFeatureMineBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.model.UserPermissionInfo

/**
 * Shows one cell per MyInfoListBean entry, with no "more" cell. context is the base's, handed to
 * the constructor. permissionList is lateinit and must be assigned before the first count or bind,
 * or access throws.
 */
class MineFeatureAdapter protected constructor(context: Context) : KotlinAdapter<RecyclerView.ViewHolder>(context) {
    class MineFeatureViewHolder(binding: ItemFeatureMineBinding, itemClickListener: OnItemClickListener?) : PKRecyclerViewHolder<ItemFeatureMineBinding>(binding, itemClickListener)
    
    private lateinit var permissionList: List<UserPermissionInfo.MyInfoListBean>
    
    /**
     * The count is the list size, so an empty list shows no cells.
     */
    override fun getItemCount(): Int = permissionList.size
    
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): MineFeatureViewHolder = MineFeatureViewHolder(
            DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_feature_mine, parent, false
            ),
            itemClickListener
    )
    
    /**
     * The icon and label are read when the cell is bound. The click lambda indexes permissionList
     * again when tapped, so if the list has been reassigned since binding, the tap starts the
     * Intent of whatever entry now sits at that position.
     */
    fun bindFeature(holder: MineFeatureViewHolder, position: Int) {
        holder.binding.iconView.setImageResource(permissionList[position].resource)
        holder.binding.text = permissionList[position].showName
        holder.binding.root.setOnClickListener { context.startActivity(permissionList[position].intent) }
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a MineFeatureViewHolder.
        bindFeature(holder as MineFeatureViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = inflateViewHolder(parent, viewType)
}
