/*
 * Shows one image filling the page: newInstance puts the url into the arguments, and onCreateView
 * builds an ImageView in code, fits it centred and has Glide load that url into it, bound to this
 * fragment's lifecycle.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * One page of the avatar browser: the image at its url.
 */
class HeadBrowseFragment : Fragment() {

    companion object {
        fun newInstance(url: String): Fragment {
            val fragment = HeadBrowseFragment()
            fragment.arguments = Bundle().apply { putString("url", url) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(requireContext())
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // requireArguments throws if the fragment was made without any arguments.
        Glide.with(this).load(requireArguments().getString("url")).into(image)
        return image
    }
}
