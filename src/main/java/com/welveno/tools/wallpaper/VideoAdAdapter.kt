package com.welveno.tools.wallpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welveno.tools.R
import unnamed.OnItemClickListener
import unnamed.PreviewCard

/**
 * Video cards of a class. [data] may hold other rows than cards (view type 1, two columns wide);
 * ads show nothing here, so only cards are added.
 */
class VideoAdAdapter(private val fragment: Fragment) : RecyclerView.Adapter<VideoAdAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val data = ArrayList<Any>()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Replaces the rows, or adds them after the present ones when append is true. */
    fun setData(list: List<Any>, append: Boolean) {
        if (!append) data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (data[position] is PreviewCard) 0 else 1

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.w2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = data[position] as? PreviewCard ?: return
        holder.itemView.findViewById<View>(R.id.n1).visibility = View.VISIBLE
        Glide.with(fragment).load(card.url).into(holder.itemView.findViewById<ImageView>(R.id.Z1))
        holder.itemView.setOnClickListener { listener?.onItemClick(it, card, holder.bindingAdapterPosition) }
    }
}
