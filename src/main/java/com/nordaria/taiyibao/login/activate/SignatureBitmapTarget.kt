/*
 * Glide target that passes each decoded signature bitmap straight to SignatureFragment.saveSign1,
 * which starts the upload chain.
 */
package com.nordaria.taiyibao.login.activate

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class SignatureBitmapTarget(private val fragment: SignatureFragment) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(res: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.saveSign1(res)
    }
}
