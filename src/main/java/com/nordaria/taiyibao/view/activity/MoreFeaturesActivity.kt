/*
 * Shows the "more" screen as three four-column grids. Sections 1 and 2 use FeaturesAdapter and
 * section 3 uses MinePkbAdapter, and each adapter gets its section number plus the user permission
 * info read once from App. The toolbar's navigation button finishes the activity, and the activity
 * registers itself with AppManager at the end of onCreate.
 */
package com.nordaria.taiyibao.view.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.adapter.FeaturesAdapter
import com.nordaria.taiyibao.adapter.MinePkbAdapter
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.databinding.ActivityMoreFeaturesBinding
import com.nordaria.taiyibao.util.AppManager

class MoreFeaturesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var binding: ActivityMoreFeaturesBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_features)
        binding.moreFeatureToolbar.title = "更多"
        // The safe call means no back handler is attached when the toolbar view is absent.
        binding.moreFeatureToolbar.toolbar?.setNavigationOnClickListener {  finish() }
        // Read once and shared by all three adapters.
        var userPermissionInfo = App.getUserPermissionInfo()
        binding.rvMorePart1.layoutManager = GridLayoutManager(this,4)
        binding.rvMorePart1.adapter = FeaturesAdapter(this, 1, userPermissionInfo)

        binding.rvMorePart2.layoutManager = GridLayoutManager(this,4)
        binding.rvMorePart2.adapter = FeaturesAdapter(this, 2, userPermissionInfo)

        binding.rvMorePart3.layoutManager = GridLayoutManager(this,4)
        binding.rvMorePart3.adapter = MinePkbAdapter(this,3, userPermissionInfo)

        // Registered only after the layout and adapters are set up.
        AppManager.getAppManager().addActivity(this)
    }
}
