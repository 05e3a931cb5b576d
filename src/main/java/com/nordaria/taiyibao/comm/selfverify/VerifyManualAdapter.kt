/*
 * Backs a RecyclerView grid of picked images that always ends with one add tile after the image
 * tiles. Entries live in data as ImageItemBean; position data.size gets the add view type and
 * every lower position an image. Taps on the add tile and on an image go to the EditClickListener
 * from setClickListener, while the delete icon removes the entry inside the adapter. Callers fill
 * data through setNewStringData or addNewData and read it back as stringData or uploadPathData.
 */
package com.nordaria.taiyibao.comm.selfverify

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.adapter.KotlinAdapter
import com.nordaria.taiyibao.comm.oss.ImageItemBean
import com.nordaria.utils.StringUtil

/**
 * 自助核销凭证上马Adapter
 */

class VerifyManualAdapter(context: Context) : KotlinAdapter<RecyclerView.ViewHolder>(context) {

    private var mListener: EditClickListener? = null
    val data = mutableListOf<ImageItemBean>()
    companion object {
        const val VIEW_TYPE_ADD = 0x01
        const val VIEW_TYPE_NORMAL = 0x02
    }

    /**
     * Both branches give data.size + 1, so an empty list still shows the add tile alone.
     */
    override fun getItemCount(): Int {
        if (data.isEmpty()) {
            return 1
        } else {
            return 1 + data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 images, positions 0 to 2 are images and position 3 is the add tile.
        if (position == data.size) {
            return VIEW_TYPE_ADD
        } else {
            return VIEW_TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ADD) {
            var view = LayoutInflater.from(context).inflate(R.layout.item_grid_add_image, parent, false)
            val viewHolder = AddViewHolder(view)
            viewHolder.itemView.setOnClickListener({
                mListener?.let {
                    mListener!!.addClick()
                }
            })
            return viewHolder
        } else {
            var view = LayoutInflater.from(context).inflate(R.layout.item_grid_compose_image, parent, false)
            val viewHolder = EditViewHolder(view)
            // Every edit tile shows its delete icon.
            viewHolder.deleteIv.visibility = View.VISIBLE
            return viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EditViewHolder) {
            Glide.with(holder.gridIv).load(data[position].url).into(holder.gridIv)
            // The lambdas capture the bind-time position; deleteImage calls notifyDataSetChanged,
            // so every row rebinds and gets its new position.
            holder.deleteIv.setOnClickListener({ deleteImage(position) })
            holder.gridIv.setOnClickListener({
                mListener?.let {
                    mListener!!.previewClick(position)
                }
            })
        }
    }

    fun setClickListener(listener: EditClickListener?) {
        this.mListener = listener
    }

    private fun deleteImage(position: Int) {
        // Positions outside 0 to size - 1 are ignored, so a stale index cannot throw.
        if (data.isNotEmpty() && position in 0..(data.size-1)) {
            data.removeAt(position)
            notifyDataSetChanged()
        }
    }

    class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class EditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gridIv: ImageView = itemView.findViewById(R.id.item_grid_iv)
        var deleteIv: ImageView = itemView.findViewById(R.id.item_delete_iv)
    }

    /**
     * Replaces all entries, giving each bean the same isSavePath; a null list leaves only the add
     * tile.
     */
    fun setNewStringData(data: List<String>?,isSavePath:Boolean) {
        this.data.clear()
        data?.forEach {
            this.data.add(ImageItemBean(it,isSavePath))
        }
        notifyDataSetChanged()
    }

    fun addNewData(list:List<String>?) {
        if (list.isNullOrEmpty()) return
        list!!.forEach {
            data.add(ImageItemBean(it,false))
        }
        notifyDataSetChanged()
    }
    fun addNewData(url:String) {
        data.add(ImageItemBean(url,false))
        // The new image takes index size - 1, just before the add tile, which moves down one.
        notifyItemInserted(data.size - 1)
    }

    val stringData: ArrayList<String>
        get()
        {
            // Builds a new list of each entry's url in grid order.
            var result = arrayListOf<String>()
            if (data.isNotEmpty()) {
                data.forEach {
                    result.add(it.url)
                }
            }
            return result
        }

    val uploadPathData: List<String>
        get()
        {
            var result = mutableListOf<String>()
            if (data.isNotEmpty()) {
                data.forEach {
                    // Uses ossSavePath unless StringUtil.isNull is true for it, then falls back to
                    // url.
                    result.add(if (StringUtil.isNull(it.ossSavePath)) it.url else it.ossSavePath)
                }
            }
            return result
        }

    interface EditClickListener {
        fun addClick()
        fun previewClick(position:Int)
    }
}
