/*
 * Dispatches clicks for a NewCommerManagerFragment by an integer kind. Kind 0 shows the fragment's
 * picker only when its batch list holds more than one entry. Kind 1 opens SearchPlanActivity with
 * the fragment's study plan list under the "data" extra. Each click casts target to
 * NewCommerManagerFragment, so a target of another type throws ClassCastException, and any other
 * kind throws NullPointerException.
 */
package com.netease.game.gameacademy.discover.newcommerchange

import android.content.Intent
import android.view.View

/**
 * 点击事件的监听器
 * @param kind 0 批次数量大于 1 时显示选择器
 *             1 打开学习计划搜索页
 */
class ActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // With zero or one batch there is nothing to choose, so the click does nothing.
                val size = NewCommerManagerFragment.getBatchList(target as NewCommerManagerFragment).size
                if (size > 1) {
                    NewCommerManagerFragment.getPickerView(target as NewCommerManagerFragment).show()
                }
            }
            1 -> {
                val selectResultData = NewCommerManagerFragment.getStudyPlanData(target as NewCommerManagerFragment)
                val requestCode = NewCommerManagerFragment.getRequestCode(target as NewCommerManagerFragment)
                // Throws if the fragment is detached. The result comes back to the fragment under
                // its request code.
                val activity = target.activity!!
                val intent = Intent(activity, SearchPlanActivity::class.java)
                intent.putParcelableArrayListExtra("data", selectResultData)
                target.startActivityForResult(intent, requestCode)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
