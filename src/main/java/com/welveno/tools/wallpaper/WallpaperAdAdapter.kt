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
 * Wallpaper cards of a list that may carry ads; ads show nothing here, so every row is a card.
 */
class WallpaperAdAdapter(private val fragment: Fragment) : RecyclerView.Adapter<WallpaperAdAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val cards = ArrayList<PreviewCard>()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Replaces the cards, or adds them after the present ones when append is true. */
    fun setData(list: List<PreviewCard>, append: Boolean) {
        if (!append) cards.clear()
        cards.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.w2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        Glide.with(fragment).load(card.url).into(holder.itemView.findViewById<ImageView>(R.id.Z1))
        holder.itemView.setOnClickListener { listener?.onItemClick(it, card, holder.bindingAdapterPosition) }
    }
}
