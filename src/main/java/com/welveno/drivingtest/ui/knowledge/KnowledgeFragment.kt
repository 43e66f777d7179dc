/*
 * Shows a fixed, sectioned list of driving knowledge topics and opens a tapped entry's URL in
 * WebViewActivity. All setup runs in lazyLoadData rather than initView: the adapter is created,
 * bound to the RecyclerView, filled, and then given its click listener. onResume sets dark
 * status-bar text each time the page returns.
 */
package com.welveno.drivingtest.ui.knowledge

import com.obsadex.drivingtest.databinding.FragmentKnowledgeBinding
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.driveassistant.R
import com.welveno.drivingtest.ui.web.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.KnowledgeItem
import unnamed.KnowledgeSection
import unnamed.KnowledgeTopic
import unnamed.UrlClickListener

class KnowledgeFragment: BaseLazyFragment<BaseViewModel<*>, FragmentKnowledgeBinding>() {

    /**
     * Assigned only in lazyLoadData, so any use before the first lazy load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: KnowledgeAdapter

    companion object {
        fun newInstance(): KnowledgeFragment {
            return KnowledgeFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_knowledge
    }

    override fun initView() {
    }

    override fun lazyLoadData() {

        mAdapter = KnowledgeAdapter(requireActivity())
        mAdapter.bindRecyclerView(mDataBinding.recyclerView)

        // The data is fixed in code: three titled sections holding 3, 5 and 3 KnowledgeItem
        // entries, each wrapping one KnowledgeTopic.
        mAdapter.setData(arrayListOf(
            KnowledgeSection(
                "学法减分知识",
                arrayListOf(
                    KnowledgeItem(KnowledgeTopic.Policy),
                    KnowledgeItem(KnowledgeTopic.Audit),
                    KnowledgeItem(KnowledgeTopic.Mistake)
                )
            ),
            KnowledgeSection(
                "驾考知识",
                arrayListOf(
                    KnowledgeItem(KnowledgeTopic.Operate),
                    KnowledgeItem(KnowledgeTopic.Straight),
                    KnowledgeItem(KnowledgeTopic.Wiper),
                    KnowledgeItem(KnowledgeTopic.Refund),
                    KnowledgeItem(KnowledgeTopic.Punish),
                )
            ),
            KnowledgeSection(
                "驾驶知识",
                arrayListOf(
                    KnowledgeItem(KnowledgeTopic.Night),
                    KnowledgeItem(KnowledgeTopic.Brake),
                    KnowledgeItem(KnowledgeTopic.Stop)
                )
            )
        ))

        mAdapter.setClickListener(object : UrlClickListener {
            override fun onUrlClick(url: String) {
                // requireActivity throws if the fragment is detached when the click arrives.
                WebViewActivity.start(requireActivity(), url)
            }
        })
    }

    override fun initDataObserver() {

    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume, so returning from another screen restores dark
        // status-bar text.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }
}
