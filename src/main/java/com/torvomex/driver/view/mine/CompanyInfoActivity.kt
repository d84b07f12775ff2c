/*
 * Shows a list of company information. onCreate inflates the layout and calls initData, which sets
 * up the back button and title, attaches a list adapter to the recycler view, and then calls
 * getData. getData requests the company list with source_type set to "2" through the shared HTTP
 * helper. Its success callback replaces the adapter's contents. The request is tied to the
 * activity's lifecycle subject with the DESTROY event.
 */
package com.torvomex.driver.view.mine

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.torvomex.driver.R
import com.torvomex.driver.base.BaseActivity
import com.torvomex.driver.model.common.CompanyInfoModel
import com.torvomex.driver.retrofit.http.Api
import com.torvomex.driver.retrofit.http.HttpUtil
import com.torvomex.driver.retrofit.http.ProgressSubscriber
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent
import com.torvomex.driver.retrofit.util.MapUtils
import com.torvomex.driver.viewholder.CompanyInfoItemViewHolder

class CompanyInfoActivity : BaseActivity() {

    var adapter: RecyclerArrayAdapter<CompanyInfoModel>? = null
    // were kotlinx.android.synthetic views
    private val aciErv: EasyRecyclerView? get() = findViewById(R.id.aciErv)
    /**
     * Each access runs findViewById again. If the id is missing from the inflated layout, the
     * result is null and the !! uses below throw.
     */
    private val rl_back: RelativeLayout? get() = findViewById(R.id.rl_back)

    override fun initData() {
        rl_back!!.setOnClickListener { finish() }
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title!!.text = "公司信息"

        aciErv!!.layoutManager = LinearLayoutManager(this)
        aciErv!!.verticalScrollBarEnabled = false
        // Every view type gets the same CompanyInfoItemViewHolder, so all rows share one layout.
        adapter = object : RecyclerArrayAdapter<CompanyInfoModel>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
               return CompanyInfoItemViewHolder(parent)
            }
        }
        aciErv!!.adapter = adapter
        adapter!!.clear()
        getData()
    }

    private fun getData() {
        val map = MapUtils.createMap()
        map["source_type"] = "2"
        val observable = Api.getDefault().common_company(map)
        HttpUtil.getInstance().toSubscribe(observable,object :ProgressSubscriber<List<CompanyInfoModel>>(this){
            override fun _onNext(t: List<CompanyInfoModel>) {
                // Clearing before addAll means a repeated response replaces the rows instead of
                // appending duplicates.
                adapter!!.clear()
                adapter!!.addAll(t)
            }
        },"common_company",ActivityLifeCycleEvent.DESTROY,this.lifecycleSubject,false,false,true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData(), because findViewById looks up views
        // in this inflated layout.
        setContentView(R.layout.activity_company_info)
        setStatusBarWhite()
        initData()
    }
}
