/*
 * Backs a home-screen feature strip that shows at most four cells from a permission list. When the
 * list is long enough, the last cell becomes a "更多" entry that opens MoreFeaturesActivity.
 * getItemCount both returns the count and sets showMore, which bindFeature reads. Because
 * bindFeature calls itemCount itself, the flag always matches the current list when a cell is
 * bound.
 */
package com.nordaria.taiyibao.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemFeatureBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.model.UserPermissionInfo
import com.nordaria.taiyibao.view.activity.MoreFeaturesActivity

/**
 * context is the base's, handed to the constructor. permissionList is lateinit and must be set
 * before RecyclerView asks for a count or a view, or UninitializedPropertyAccessException is thrown.
 */
class HomeFeatureAdapter protected constructor(context: Context) : KotlinAdapter<RecyclerView.ViewHolder>(context) {
    /**
     * Written only by getItemCount. It is true when the list has three or more entries.
     */
    private var showMore = false
    class HomeFeatureViewHolder(viewDataBinding: ItemFeatureBinding, itemClickListener: OnItemClickListener?) : PKRecyclerViewHolder<ItemFeatureBinding>(viewDataBinding, itemClickListener)
    
    private lateinit var permissionList: List<UserPermissionInfo.OpenListBean>
    
    /**
     * Example: 3 entries give 4 cells, three features plus the more cell. 6 entries still give 4
     * cells, so features past index 2 can only be reached through the more cell. 2 entries give 2
     * cells and no more cell.
     */
    override fun getItemCount(): Int = if (permissionList.size >= 3) {
        showMore = true
        4
    } else {
        showMore = false
        permissionList.size
    }
    
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): HomeFeatureViewHolder = HomeFeatureViewHolder(
            DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_feature, parent, false
            ),
            itemClickListener
    )
    
    fun bindFeature(holder: HomeFeatureViewHolder, position: Int) {
        // The last cell becomes a "more" entry when the list is long enough
        if (showMore && position == itemCount - 1) {
            holder.binding.iconView.setImageResource(R.mipmap.home_more)
            holder.binding.text = "更多"
            holder.binding.root.setOnClickListener { context.startActivity(Intent(context, MoreFeaturesActivity::class.java)) }
        } else {
            // When showMore is set, only positions 0 to 2 reach this branch, so the index always
            // stays within the list.
            holder.binding.iconView.setImageResource(permissionList[position].resource)
            holder.binding.text = permissionList[position].showName
            // The lambda reads permissionList when tapped rather than at bind time, so it uses
            // whatever list is assigned at that moment.
            holder.binding.root.setOnClickListener { context.startActivity(permissionList[position].intent) }
        }
        
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a HomeFeatureViewHolder.
        bindFeature(holder as HomeFeatureViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = inflateViewHolder(parent, viewType)
}
