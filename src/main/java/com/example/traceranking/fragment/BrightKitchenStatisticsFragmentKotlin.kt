/*
 * Fragment that shows the bright kitchen statistics layout and builds its presenter from the
 * hosting activity, which is cast twice, so it only works inside an
 * InspectDataRankingPageActivity.
 */
package com.example.traceranking.fragment

import android.view.View
import cn.gallerix.core.base.mvp.BaseFragment
import com.example.traceranking.R
import com.example.traceranking.presenter.InspectStatisticsPresenter
import com.example.traceranking.ui.InspectDataRankingPageActivity
import com.example.traceranking.view.InspectCheckStatisticsView

class BrightKitchenStatisticsFragmentKotlin : BaseFragment<InspectCheckStatisticsView, InspectStatisticsPresenter>() {

    /**
     * The base fragment takes this resource ID as the fragment's content view.
     */
    override fun initLayout(): Int {
        return R.layout.fragment_bright_kitchen_statustics
    }

    override fun initView(view: View?) {
        TODO("Not yet implemented")
    }

    /**
     * A different host activity makes both casts throw ClassCastException when the presenter is
     * created.
     */
    override fun createPresenter(): InspectStatisticsPresenter {
        // The hosting activity serves both as lifecycle provider and as base activity
        return InspectStatisticsPresenter(
            mActivity as InspectDataRankingPageActivity,
            mActivity as InspectDataRankingPageActivity
        )
    }

}
