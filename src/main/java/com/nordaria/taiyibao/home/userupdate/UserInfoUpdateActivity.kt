/*
 * Hosts the user-update flow: it reads a UserUpdateBean from the launch intent, shares it through
 * UserUpdateViewModel, and loads one root fragment chosen from the pages the bean says to show.
 * Without a bean the screen closes at once.
 */
package com.nordaria.taiyibao.home.userupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.comm.msg.EventConstants
import com.nordaria.taiyibao.databinding.ActivityUserInfoUpdateBinding
import com.nordaria.taiyibao.model.UserUpdateBean

class UserInfoUpdateActivity : BaseKotlinBindingActivity<ActivityUserInfoUpdateBinding>(ActivityUserInfoUpdateBinding::inflate) {
    companion object {
        @JvmStatic
        fun start(context: Context, bean: UserUpdateBean?) {
            val i = Intent(context, UserInfoUpdateActivity::class.java)
            // The bean travels as a Serializable extra under this key and is read back in
            // onCreate; a null bean makes onCreate finish.
            i.putExtra("userUpdateBean", bean)
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userUpdateBean = intent.getSerializableExtra("userUpdateBean") as? UserUpdateBean
        if (userUpdateBean == null) {
            finish()
            return
        }
        // Stored before any fragment is loaded.
        UserUpdateViewModel.get(this).config = userUpdateBean
        // The first match wins, checked in the order 4, 1, 3; e.g. a bean showing pages 1 and 3
        // opens UploadCertFragment. If none match, no fragment is loaded.
        when {
            userUpdateBean.showPage("4") -> loadRootFragment(R.id.layout_base_frame_laout, SignApplyFragment.getInstance(userUpdateBean.isForce))
            userUpdateBean.showPage("1") -> loadRootFragment(R.id.layout_base_frame_laout, UploadCertFragment.getInstance(userUpdateBean.isForce, false))
            userUpdateBean.showPage("3") -> loadRootFragment(R.id.layout_base_frame_laout, UpdatePasswordFragment.getInstance(userUpdateBean.isForce, false))
        }
    }

    override fun onDestroy() {
        // Sends the home event before base teardown, on every destroy, including the early finish
        // when there is no bean.
        EventConstants.sendHotToHome()
        super.onDestroy()
    }

}
