package com.welveno.drivingtest.ui.knowledge

import android.view.View

/** The adapter's names for the section, item and listener types of the fragment. */
typealias KnowledgeGroupBean = unnamed.KnowledgeSection
typealias KnowledgeChildBean = unnamed.KnowledgeItem
typealias ItemClickListener = unnamed.UrlClickListener

/**
 * The feed-ad row. adView caches the rendered ad; isRequested and isShown keep one request at a
 * time and none after the ad was shown.
 */
class AdBean {
    var adView: View? = null
    var isRequested: Boolean = false
    var isShown: Boolean = false
}

/** The banner row at the top of the list. */
class BannerBean

/** The title row of one section. */
class ModuleTitleBean(val title: String)
