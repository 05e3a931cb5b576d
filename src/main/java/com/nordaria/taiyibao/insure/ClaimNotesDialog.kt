/*
 * Shows a web page of claim notes in a bottom sheet and keeps its confirm button disabled until
 * the reader has waited out a countdown and reached the end of the text. When the page finishes
 * loading, a six-tick countdown and a delayed height check both start. The scroll listener and the
 * height check both set scrollToBottom. When the countdown completes, it reads that flag to decide
 * whether to enable the button, and a scroll that arrives after the countdown has ended enables
 * the button directly. Stopping the dialog cancels a running countdown, and starting it again
 * restarts the countdown from the top.
 */
package com.nordaria.taiyibao.insure

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.nordaria.hhm.R
import com.nordaria.pkweb.core.BaseWebView
import com.nordaria.taiyibao.net.BaseObserver
import com.nordaria.taiyibao.widget.BaseBottomDialog
import com.nordaria.taiyibao.widget.CustomScrollView
import com.nordaria.utils.DisplayUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ClaimNotesDialog(context: Context, private val claimUrl: String, private val nextListener: View.OnClickListener) : BaseBottomDialog(context) {

    private val indicator by lazy {
        findViewById<ProgressBar>(R.id.claim_notes_indicator)
    }
    private val nextView by lazy {
        findViewById<TextView>(R.id.claim_notes_next)
    }
    private val scrollView by lazy {
        findViewById<CustomScrollView>(R.id.claim_notes_scroll)
    }
    private val webView by lazy {
        findViewById<BaseWebView>(R.id.claim_notes_web)
    }

    /**
     * Set when the reader scrolls or when the content fits the viewport. It is read when the
     * countdown completes and when a scroll event arrives after the countdown.
     */
    private var scrollToBottom = false
    private var timerSubscribe: Disposable? = null
    /**
     * True only when onStop cancelled a live countdown, so that onStart knows to start a new one.
     */
    private var countDownStopped = false

    override fun getLayoutId(): Int = R.layout.dialog_claim_notes

    override fun initView() {
        super.initView()
        webView.setWebClientDelegate(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished may run more than once. countDown disposes any earlier timer
                // before it subscribes again, so only one countdown drives the label.
                countDown()
                initState()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                nextView.visibility = View.VISIBLE
            }
        })
        webView.setWebChromeDelegate(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                indicator.progress = newProgress
            }
        })
        webView.loadMainUrl(claimUrl)
        scrollView.setScrollListener {
            // The listener removes itself, so the flag and the button change happen on the first
            // scroll event only.
            scrollView.setScrollListener(null)
            scrollToBottom = true
            // The countdown will enable the button itself once it completes
            if (timerSubscribe?.isDisposed == false) return@setScrollListener
            setButtonState(true)
        }
        nextView.setOnClickListener { v ->
            dismiss()
            nextListener.onClick(v)
        }
    }

    private fun initState() {
        // Waits one second so the loaded content has a measured height. A missing child or a zero
        // height counts as not yet laid out and is skipped. This only sets the flag; the button is
        // enabled later, when the countdown completes.
        scrollView.postDelayed({
            val c = scrollView.getChildAt(0) ?: return@postDelayed
            if (c.height == 0) return@postDelayed
            // Content fits without scrolling, so it counts as read to the bottom
            if (c.height <= scrollView.height) {
                scrollToBottom = true
            }
        }, 1000)
    }

    private fun countDown() {
        timerSubscribe?.dispose()
        Observable.interval(1L, TimeUnit.SECONDS)
                .take(6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Long>() {
                    override fun onComplete() {
                        super.onComplete()
                        setButtonState(scrollToBottom)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        timerSubscribe = d
                    }

                    override fun onNexted(t: Long?) {
                        super.onNexted(t)
                        t ?: return
                        setButtonState(false, 5 - t)
                    }
                })
    }

    /**
     * With finish false the button is always disabled. A seconds value of 0 drops the countdown
     * suffix from the label.
     */
    private fun setButtonState(finish: Boolean, seconds: Long = 0) {
        if (finish) {
            nextView.text = "我已阅读"
            nextView.isEnabled = true
        } else {
            nextView.text = if (seconds == 0L) "我已阅读" else "我已阅读(${seconds}s)"
            nextView.isEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts the full count rather than resuming from where onStop cancelled it.
        if (countDownStopped) {
            countDownStopped = false
            countDown()
        }
        val win = window ?: return
        val params = win.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The sheet takes 80% of the value from getLcdHeight; for example, 2000 px gives a height
        // of 1600 px.
        params.height = (DisplayUtil.getLcdHeight(context) * 0.8).toInt()
        win.attributes = params
    }

    override fun onStop() {
        super.onStop()
        // Only a live countdown is cancelled and flagged. A finished countdown stays finished
        // across stop and start.
        if (timerSubscribe?.isDisposed == false) {
            timerSubscribe?.dispose()
            countDownStopped = true
        }
    }
}
