/*
 * Shows in its WebView the page whose URL arrives in the "mine_url" extra; the back view finishes
 * it, and the status bar keeps its style.
 */
package com.torvavo.smallReading.ui

import android.os.Bundle
import com.torvavo.smallReading.databinding.ActivityWebBinding
import com.yuanmeng.weilai.base.BaseActivity

class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {
    override fun initStatusBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleLayout.backImageView.setOnClickListener {
            finish()
        }
        binding.webLayout.loadUrl(intent.getStringExtra("mine_url") as String)
    }
}
