/*
 * Shows three full-screen guide images in the banner and leaves for the main Flutter page. There
 * are two exits: the skip view, and a tap on the last image. init builds the adapter over the
 * pages array. Both exits go through gotoMainPage, which starts the next activity and then closes
 * this one, so Back does not return to the guide.
 */
package com.netease.game.gameacademy.base.splash

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.netease.game.gameacademy.base.BaseActivity
import com.netease.game.gameacademy.base.R
import com.netease.game.gameacademy.base.databinding.ActivityBootPageBinding
import com.netease.game.gameacademy.base.flutter.GameFlutterActivity

/**
 * The first-run guide (route /base/bootPage), opened by SplashActivity on the first open: the
 * guide pages swipe in the banner; skip, or a tap on the last page, goes on to the main page.
 */
class BootPageActivity : BaseActivity<ActivityBootPageBinding>() {
    /**
     * Array order is page order. The exit tap is tied to pages.size - 1, so adding a page moves
     * the exit to the new last page.
     */
    private val pages = intArrayOf(R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three)

    override fun getLayoutId(): Int {
        return R.layout.activity_boot_page
    }

    override fun init() {
        dataBinding.banner.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_XY
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).setImageResource(pages[position])
                // Holders are recycled, so pages other than the last get a null listener. Without
                // that, a holder reused from position 2 of 3 would keep the exit click on another
                // page.
                holder.itemView.setOnClickListener(if (position == pages.size - 1) View.OnClickListener { gotoMainPage() } else null)
            }

            override fun getItemCount(): Int = pages.size
        }
        // findViewById gives null when the layout has no tvSkip. The ?. then leaves the last-page
        // tap as the only exit.
        findViewById<View>(R.id.tvSkip)?.setOnClickListener { gotoMainPage() }
    }

    private fun gotoMainPage() {
        GameFlutterActivity.launch(this)
        // Finishing after the launch takes the guide off the back stack.
        finish()
    }
}
