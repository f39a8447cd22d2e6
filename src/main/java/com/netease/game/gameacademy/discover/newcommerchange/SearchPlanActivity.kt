/*
 * Filters the study plan list passed in the "data" extra by name and returns the chosen plan to
 * the caller. Each edit restarts a 300 ms timer that runs filterPlans on the main thread, and the
 * keyboard's search key runs it at once. filterPlans fills the adapter with the matches and shows
 * the no-result view when there are none. Tapping a result's text sets RESULT_OK with that plan
 * under "result" and finishes.
 */
package com.netease.game.gameacademy.discover.newcommerchange

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.netease.game.gameacademy.base.BaseActivity
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudyPlanBean
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener
import com.netease.game.gameacademy.discover.newcommerchange.binders.PlanSearchResultBinder
import com.netease.game.gameacademy.find.R
import com.netease.game.gameacademy.find.databinding.ActivitySearchPlanBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class SearchPlanActivity : BaseActivity<ActivitySearchPlanBinding>() {

    private var adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Holds the pending timer. It is disposed on each edit and in onDestroy, so an older query
     * never filters after newer input.
     */
    private var searchDisposable: Disposable? = null
    /**
     * The caller's full candidate list. It is null when the "data" extra is absent, and then
     * filterPlans does nothing.
     */
    private var studyPlans: ArrayList<StudyPlanBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_search_plan
    }

    override fun init() {
        studyPlans = intent.getParcelableArrayListExtra("data")
        dataBinding.etSearch.requestFocus()
        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Cancelling first means only the last edit in a 300 ms burst triggers a filter.
                searchDisposable?.dispose()
                if ((s?.length ?: 0) > 0) {
                    // 停止输入 300ms 后再搜索
                    searchDisposable = Observable.timer(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            filterPlans(this@SearchPlanActivity, s.toString())
                        })
                } else {
                    if (adapter.items.size != 0) {
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                    }
                    dataBinding.noResultText.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}


        })
        KeyboardUtils.showSoftInput(dataBinding.etSearch)
        dataBinding.etSearch.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterPlans(this@SearchPlanActivity, dataBinding.etSearch.text.toString())
                    // Returning true consumes the search action. Other IME actions fall through to
                    // default handling.
                    return true
                } else {
                    return false
                }
            }
        })
        adapter.register(StudyPlanBean::class.java, PlanSearchResultBinder(this
            , object : OnItemChildClickListener {
                override fun onItemChildClick(multiTypeAdapter: MultiTypeAdapter?, v: View?, position: Int) {
                    // The position indexes the adapter's current items, which filterPlans replaces
                    // on each search.
                    val studyPlanBean = multiTypeAdapter?.items?.get(position) as StudyPlanBean
                    val data = Intent()
                    data.putExtra("result", studyPlanBean)
                    setResult(RESULT_OK, data)
                    finish()
                }
            }))
        dataBinding.rv.adapter = adapter
        dataBinding.tvDescribe.setOnClickListener {
            finish()
        }
    }

    /**
     * Keeps the plans whose name contains hitWords as a case-sensitive substring and tags each
     * match with hitWords so that PlanSearchResultBinder can highlight it. Both call sites pass
     * this activity as the activity parameter.
     */
    fun filterPlans(activity: SearchPlanActivity, hitWords: String) {
        if (!TextUtils.isEmpty(hitWords)) {
            activity.studyPlans?.let {
                val res = ArrayList<StudyPlanBean>()
                for (studyPlanBean in it) {
                    if (studyPlanBean.name.contains(hitWords)) {
                        // This mutates the shared StudyPlanBean objects in studyPlans, so a plan
                        // keeps the last query that matched it.
                        studyPlanBean.hitWords = hitWords
                        res.add(studyPlanBean)
                    }
                }
                activity.adapter.setItems(res)
                activity.adapter.notifyDataSetChanged()
                // For queries longer than 8 characters, a line break goes after the eighth before
                // the query is shown as the no-result keyword. For example, "abcdefghij" becomes
                // "abcdefgh\nij".
                if (hitWords.length > 8) {
                    val sbLine = StringBuilder(hitWords)
                    sbLine.insert(8, "\n")
                    activity.dataBinding.noResultText.setKeyword(sbLine.toString())
                } else
                    activity.dataBinding.noResultText.setKeyword(hitWords)
                activity.dataBinding.noResultText.visibility =
                        if (res.size == 0)
                            View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A timer still pending at this point would otherwise call filterPlans on a destroyed
        // activity.
        searchDisposable?.dispose()
    }
}
