/*
 * Shows a newcomer manager screen where a picked batch decides which study plans load, and the
 * picked study plan decides which group the child ManagerResourceFragment shows. init builds the
 * horizontal plan list and the batch picker, adds the child fragment, then watches the batch list;
 * the first batch's plans load at once, and later picker choices load their own. A plan result
 * fills the horizontal list when there are two or more plans, shows one label when there is one,
 * or hides the group area when there are none, and then passes an id to
 * resourceFragment.selectGroup. selectedPos records which studyPlanData entry is flagged selected,
 * and selectStudyPlan moves that flag when the user taps an item or an activity returns a result.
 */
package com.netease.game.gameacademy.discover.newcommerchange

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ConvertUtils
import com.netease.game.gameacademy.base.BaseFragment
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter
import com.netease.game.gameacademy.base.network.bean.newcomer.change.BatchesBean
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudyPlanBean
import com.netease.game.gameacademy.base.repositories.NewCommerRepository
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener
import com.netease.game.gameacademy.discover.newcommerchange.binders.NewCommerStudyPlanBinder
import com.netease.game.gameacademy.find.R
import com.netease.game.gameacademy.find.databinding.LayoutNewCommerManagerBinding

class NewCommerManagerFragment : BaseFragment<LayoutNewCommerManagerBinding>() {
    private lateinit var studyPlanAdapter: MultiTypeAdapter
    private lateinit var pickerView: OptionsPickerView<BatchesBean.BatchDetailBean>
    /**
     * Index into studyPlanData of the entry flagged selected; selectStudyPlan clears the flag at
     * this index, so it must stay within studyPlanData's range.
     */
    private var selectedPos = 0
    /**
     * The picker's first-column position indexes this list in onOptionsSelect, so its order must
     * match what setPicker was given.
     */
    private var batchList = arrayListOf<BatchesBean.BatchDetailBean>()
    private val studyPlanData = arrayListOf<StudyPlanBean>()
    /**
     * Kept as a field so selectStudyPlan can look up laid-out item views and scroll by position.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * A single child instance, added once in init; every plan change reaches it only through
     * selectGroup.
     */
    private val resourceFragment = ManagerResourceFragment()
    /**
     * Compared against the incoming code in onActivityResult and exposed through getRequestCode.
     */
    private val requestCode = 255

    private fun selectStudyPlan(pos: Int) {
        // The old flag is cleared first, so when pos equals selectedPos the next line sets it
        // again and the item stays selected.
        studyPlanData[selectedPos].selected = false
        studyPlanData[pos].selected = true
        // A full refresh redraws both the previously selected item and the newly selected one.
        studyPlanAdapter.notifyDataSetChanged()
        resourceFragment.selectGroup(studyPlanData[pos].id)
        // Updated only after the old value has been used to clear the previous flag.
        selectedPos = pos
        dataBinding!!.tvTitle.text = studyPlanData[pos].name

        // Scroll so that the selected item is fully visible
        val child = layoutManager.findViewByPosition(pos)
        // findViewByPosition gives null when the item at pos is not laid out, meaning it is off
        // screen.
        if (child != null) {
            // A negative left means the item is cut off at the start; it scrolls back by that
            // overhang plus ConvertUtils.dp2px(20f) of extra room.
            if (child.left < 0) {
                // For example, with left at -30 px and 20dp at 60 px, this scrolls by -90 px.
                dataBinding!!.rvStudyPlan.smoothScrollBy(child.left - ConvertUtils.dp2px(20f), 0)
            } else if (child.right > BlurBitmapUtil.getScreenWidth() - ConvertUtils.dp2px(48f)) {
                dataBinding!!.rvStudyPlan.smoothScrollBy(child.right - BlurBitmapUtil.getScreenWidth() + ConvertUtils.dp2px(48f), 0)
            }
        } else {
            // The off-screen item is jumped to directly and placed ConvertUtils.dp2px(20f) in from the
            // start.
            layoutManager.scrollToPositionWithOffset(pos, ConvertUtils.dp2px(20f))
        }
    }

    /**
     * Must run before any plan result arrives, because those observers call
     * studyPlanAdapter.notifyDataSetChanged; init calls it first.
     */
    private fun initStudyPlanList() {
        // The adapter wraps studyPlanData itself, so a later clear/addAll on that list appears
        // after a notify.
        studyPlanAdapter = MultiTypeAdapter(studyPlanData)
        // A tap on an item's child view passes the adapter position straight to selectStudyPlan.
        val studyPlanBinder = NewCommerStudyPlanBinder(context!!, object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: MultiTypeAdapter, view: View, position: Int) {
                selectStudyPlan(position)
            }
        })
        studyPlanAdapter.register(StudyPlanBean::class.java, studyPlanBinder)
        dataBinding!!.rvStudyPlan.adapter = studyPlanAdapter
        dataBinding!!.rvStudyPlan.layoutManager = layoutManager
    }

    private fun initBatches() {
        pickerView = OptionsPickerBuilder(activity, object : OnOptionsSelectListener{
            // Only options1 is read, since the picker has a single column of batches.
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                val batchInfo = batchList[options1]
                dataBinding!!.tvCurrentBatch.text = batchInfo.name
                // The observer is bound to the fragment's lifecycle, so updates stop once the
                // fragment is destroyed.
                NewCommerRepository.getInstance().getBatchStudyPlans(batchInfo.id)
                        .observe(this@NewCommerManagerFragment, Observer {
                            it?.let {
                                // Stays 0 when no plans come back, so selectGroup(0) is sent in
                                // that case.
                                var id = 0
                                if (it.isNotEmpty()) {
                                    dataBinding!!.flGroup.visibility = View.VISIBLE
                                    dataBinding!!.tvTitle.visibility = View.VISIBLE
                                    it[0].selected = true
                                    selectedPos = 0
                                    dataBinding!!.tvTitle.text = it[0].name
                                    id = it[0].id

                                    // Only with two or more plans is studyPlanData replaced and
                                    // the list shown; with exactly one, the label shows its name
                                    // and studyPlanData is left as it was.
                                    if (it.size > 1) {
                                        dataBinding!!.rvStudyPlan.visibility = View.VISIBLE
                                        dataBinding!!.tvStudyPlan.visibility = View.GONE
                                        studyPlanData.clear()
                                        studyPlanData.addAll(it)
                                        studyPlanAdapter.notifyDataSetChanged()
                                        // Returns the list to its first item, since it may have
                                        // been scrolled for an earlier batch.
                                        layoutManager.scrollToPositionWithOffset(0, 0)
                                    } else {
                                        dataBinding!!.rvStudyPlan.visibility = View.GONE
                                        dataBinding!!.tvStudyPlan.visibility = View.VISIBLE
                                        dataBinding!!.tvStudyPlan.text = it[0].name
                                    }
                                } else {
                                    dataBinding!!.flGroup.visibility = View.GONE
                                    dataBinding!!.tvTitle.visibility = View.GONE
                                }
                                resourceFragment.selectGroup(id)
                            }
                        })
            }
        }).build()
        pickerView.setPicker(batchList)
    }

    /**
     * Builds the list and picker before observing batches, so both exist when the first results
     * arrive.
     */
    override fun init() {
        initStudyPlanList()
        initBatches()
        FragmentUtils.add(childFragmentManager, resourceFragment, R.id.fl_container)
        dataBinding!!.tvCurrentBatch.setOnClickListener {
            pickerView.show()
        }
        // Clicks on the search area go to an ActionClickListener built with 1 and this fragment.
        dataBinding!!.searchLayout.setOnClickListener(ActionClickListener(1, this))
        val repo = NewCommerRepository.getInstance()
        repo.getBatches().observe(this, Observer {
            it?.let {
                batchList.clear()
                // A null freshBatchList counts as empty; an empty result leaves the batch label
                // and plans unchanged.
                batchList.addAll(it.freshBatchList ?: emptyList())
                if (batchList.isNotEmpty()) {
                    val batchInfo = batchList[0]
                    dataBinding!!.tvCurrentBatch.text = batchInfo.name
                    // Loads the first batch's plans with the same visibility and selection
                    // handling as a picker choice.
                    NewCommerRepository.getInstance().getBatchStudyPlans(batchInfo.id)
                            .observe(this, Observer {
                                it?.let {
                                    var id = 0
                                    if (it.isNotEmpty()) {
                                        dataBinding!!.flGroup.visibility = View.VISIBLE
                                        dataBinding!!.tvTitle.visibility = View.VISIBLE
                                        it[0].selected = true
                                        selectedPos = 0
                                        dataBinding!!.tvTitle.text = it[0].name
                                        id = it[0].id

                                        if (it.size > 1) {
                                            dataBinding!!.rvStudyPlan.visibility = View.VISIBLE
                                            dataBinding!!.tvStudyPlan.visibility = View.GONE
                                            studyPlanData.clear()
                                            studyPlanData.addAll(it)
                                            studyPlanAdapter.notifyDataSetChanged()
                                            layoutManager.scrollToPositionWithOffset(0, 0)
                                        } else {
                                            dataBinding!!.rvStudyPlan.visibility = View.GONE
                                            dataBinding!!.tvStudyPlan.visibility = View.VISIBLE
                                            dataBinding!!.tvStudyPlan.text = it[0].name
                                        }
                                    } else {
                                        dataBinding!!.flGroup.visibility = View.GONE
                                        dataBinding!!.tvTitle.visibility = View.GONE
                                    }
                                    resourceFragment.selectGroup(id)
                                }
                            })

                    // The dropdown icon appears only when there is more than one batch to choose
                    // from.
                    if (batchList.size > 1) {
                        val img = resources.getDrawable(R.drawable.icon_xiala)
                        // setCompoundDrawables draws using the drawable's own bounds, so these
                        // must be set first.
                        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
                        dataBinding!!.tvCurrentBatch.setCompoundDrawables(null, null, img, null)
                    } else {
                        dataBinding!!.tvCurrentBatch.setCompoundDrawables(null, null, null, null)
                    }
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.layout_new_commer_manager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on this fragment's own request code and on a RESULT_OK answer.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val studyPlanBean = data?.getParcelableExtra<StudyPlanBean>("result")
            // indexOf finds the returned bean in studyPlanData by equality, and that position is
            // then selected.
            selectStudyPlan(studyPlanData.indexOf(studyPlanBean))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** What ActionClickListener reads of the fragment it acts for. */
    companion object {
        @JvmStatic
        fun getBatchList(fragment: NewCommerManagerFragment) = fragment.batchList

        /**
         * Because pickerView is lateinit, calling this before init has run throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getPickerView(fragment: NewCommerManagerFragment) = fragment.pickerView

        /**
         * Returns the fragment's live list, so callers see later clear/addAll changes.
         */
        @JvmStatic
        fun getStudyPlanData(fragment: NewCommerManagerFragment) = fragment.studyPlanData

        @JvmStatic
        fun getRequestCode(fragment: NewCommerManagerFragment) = fragment.requestCode
    }
}
