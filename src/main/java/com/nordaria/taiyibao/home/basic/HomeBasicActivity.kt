/*
 * Hosts a two-tab screen whose bottom bar switches between HomeBasicFragment and MineBasicFragment
 * inside content_fl. A tab click first runs switchFragment, which loads the tab's fragment on
 * first use, looks it up again by class on later uses, then shows it over the other. It then runs
 * selectBottomItem, which enables the matching icon and label and disables the others. onCreate
 * opens the home tab before it attaches the tab listeners. Back needs a second press within two
 * seconds to leave.
 */
package com.nordaria.taiyibao.home.basic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nordaria.hhm.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.utils.ToastUtil

class HomeBasicActivity : BaseKotlinActivity(), View.OnClickListener {

    /**
     * Null until the tab is first shown. Once it is non-null, the fragment is already loaded, so
     * switchFragment only looks it up and shows it.
     */
    private var mHomeBasicFragment: HomeBasicFragment? = null
    private var mMineBasicFragment: MineBasicFragment? = null

    private var homeBasicTab: View? = null
    private var mineBasicTab: View? = null

    private val ivHomeBasic by lazy { findViewById<ImageView>(R.id.iv_home_basic) }

    private val tvHomeBasic by lazy { findViewById<TextView>(R.id.tv_home_basic) }

    private val ivMineBasic by lazy { findViewById<ImageView>(R.id.iv_mine_basic) }

    private val tvMineBasic by lazy { findViewById<TextView>(R.id.tv_mine_basic) }

    companion object {

        private const val HOME_FRAGMENT = 0

        private const val MINE_FRAGMENT = 1

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HomeBasicActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before switchFragment and selectBottomItem run, because
        // content_fl and the lazy views come from it.
        setContentView(R.layout.activity_home_basic)
        switchFragment(HOME_FRAGMENT)
        selectBottomItem(HOME_FRAGMENT)

        homeBasicTab = findViewById(R.id.home_basic_tab)
        homeBasicTab?.setOnClickListener(this)
        mineBasicTab = findViewById(R.id.mine_basic_tab)
        mineBasicTab?.setOnClickListener(this)
    }

    /**
     * Only the chosen tab's icon and text are enabled. A position other than the two constants
     * changes nothing.
     */
    private fun selectBottomItem(position:Int) {
        when (position) {
            HOME_FRAGMENT -> {
                ivHomeBasic.isEnabled = true
                tvHomeBasic.isEnabled = true
                ivMineBasic.isEnabled = false
                tvMineBasic.isEnabled = false
            }
            MINE_FRAGMENT -> {
                ivHomeBasic.isEnabled = false
                tvHomeBasic.isEnabled = false
                ivMineBasic.isEnabled = true
                tvMineBasic.isEnabled = true
            }
        }
    }



    private fun switchFragment(position:Int) {
        when(position){
            HOME_FRAGMENT -> {
                if (mHomeBasicFragment == null) {
                    mHomeBasicFragment = HomeBasicFragment()
                    loadMultipleRootFragment(R.id.content_fl, HOME_FRAGMENT, mHomeBasicFragment)
                } else {
                    mHomeBasicFragment = findFragment(HomeBasicFragment::class.java)
                }
                showHideFragment(mHomeBasicFragment)
            }
            MINE_FRAGMENT -> {
                if (mMineBasicFragment == null) {
                    mMineBasicFragment = MineBasicFragment()
                    loadMultipleRootFragment(R.id.content_fl, MINE_FRAGMENT, mMineBasicFragment)
                } else {
                    mMineBasicFragment = findFragment(MineBasicFragment::class.java)
                }
                showHideFragment(mMineBasicFragment)
            }
        }
    }



    /**
     * Time in milliseconds of the last back press that showed the exit tip. It starts at 0, so the
     * first press always shows the tip.
     */
    private var preTime:Long = 0
    override fun onBackPressedSupport() {
        val currTime = System.currentTimeMillis()
        // For example, a press at t and another at t+1500 ms leaves. A second press after t+2000
        // ms only shows the tip again and restarts the window.
        if (currTime - preTime > 2000) {
            ToastUtil.show(this, getString(R.string.exit_app_tip))
            preTime = System.currentTimeMillis()
            return
        }
        finish()
        super.onBackPressedSupport()
        // Terminates the app process with status 0 after the activity finishes.
        System.exit(0)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.home_basic_tab -> {
                switchFragment(HOME_FRAGMENT)
                selectBottomItem(HOME_FRAGMENT)
            }
            R.id.mine_basic_tab -> {
                switchFragment(MINE_FRAGMENT)
                selectBottomItem(MINE_FRAGMENT)
            }
        }
    }

}
