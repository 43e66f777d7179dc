/*
 * Holds the pages of a ViewPager2 in two lists kept in step: the fragment and its item id at the
 * same index. The pager asks for page count, fragments and ids through the overrides.
 */
package com.welveno.tools.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2, added one by one with their position and a stable item id.
 */
class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = ArrayList<Fragment>()
    private val itemIds = ArrayList<Long>()

    fun addFragment(fragment: Fragment, position: Int, itemId: Long) {
        // The position must lie between 0 and the current size; later pages move up by one in both
        // lists.
        fragments.add(position, fragment)
        itemIds.add(position, itemId)
        // Tells the pager that one page was inserted, so only that page is added.
        notifyItemInserted(position)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = itemIds[position]

    /**
     * Together with getItemId, this lets FragmentStateAdapter match its saved fragments to pages
     * by id, so each page needs its own id.
     */
    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)
}
