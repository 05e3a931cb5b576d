/*
 * Sets up a search-box binding: its background and hint, an optional back icon, a delete icon that
 * is shown only while there is text, and the button and keyboard action that start a search.
 * onTextChangedBack is called only when the text becomes empty.
 */
package com.nordaria.taiyibao.insure.tpa.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.annotation.DrawableRes
import com.nordaria.taiyibao.databinding.ViewSearchBoxBinding
import com.nordaria.utils.IOperateClickListener

/**
 * 初始化搜索 View
 */
fun ViewSearchBoxBinding.init(
    @DrawableRes background: Int,
    hint: String?,
    onTextChangedBack: IOperateClickListener<CharSequence>?,
    backListener: View.OnClickListener?,
    deleteListener: View.OnClickListener?,
    searchListener: View.OnClickListener
) {
    viewSearchFl.setBackgroundResource(background)
    hint?.run {
        viewSearchEt.hint = this
    }
    // Without a back listener the back icon is hidden, not just left inactive.
    if (backListener == null) {
        viewSearchBackIv.visibility = View.GONE
    } else {
        viewSearchBackIv.visibility = View.VISIBLE
        viewSearchBackIv.setOnClickListener(backListener)
    }
    viewSearchEt.addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null or empty text hides the delete icon and notifies the caller. Non-empty text
            // only shows the icon.
            if (s == null || s.isEmpty()) {
                viewSearchDeleteIv.visibility = View.GONE
                onTextChangedBack?.action(s)
            } else {
                viewSearchDeleteIv.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }

    })
    // Any editor action triggers the search once (a key's up event is only consumed), and
    // returning true consumes the action.
    viewSearchEt.setOnEditorActionListener { v, _, event ->
        if (event == null || event.action == KeyEvent.ACTION_DOWN) searchListener.onClick(v)
        true
    }
    viewSearchBtn.setOnClickListener(searchListener)
    // With no deleteListener the icon just clears the text. That fires onTextChanged with empty
    // text, which hides the icon and calls onTextChangedBack.
    viewSearchDeleteIv.setOnClickListener(deleteListener ?: View.OnClickListener {
        viewSearchEt.setText("")
    })
}
