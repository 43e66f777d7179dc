/*
 * A fragment with no logic of its own that shows the layout named in its arguments; newInstance is
 * the way to create it.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The data card of the mine page, drawn from the layout it is given.
 */
class DataCountFragment : Fragment() {

    companion object {
        /**
         * The layout id goes into the arguments, so a fragment rebuilt by the system still gets
         * it.
         */
        fun newInstance(@LayoutRes layoutRes: Int): DataCountFragment {
            val fragment = DataCountFragment()
            fragment.arguments = Bundle().apply { putInt("layoutRes", layoutRes) }
            return fragment
        }
    }

    /**
     * requireArguments throws for an instance that was not made by newInstance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layoutRes"), container, false)
}
