package com.nordaria.taiyibao.viewModel.activityViewModel

import android.content.Intent
import android.os.Bundle

/**
 * Base of the view models of the older Kotlin screens: BaseKotlinActivity hands each lifecycle,
 * back, activity-result and permission callback on to it. Every hook does nothing unless a screen's
 * view model overrides it.
 */
abstract class ActivityViewModel {
    open fun onCreate(savedInstanceState: Bundle?) {}

    open fun onStart() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onBackPressed() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
}
