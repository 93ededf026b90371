package com.torvavo.smallReading.ui

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvavo.smallReading.R
import com.torvavo.smallReading.databinding.ActivityFeedBackLayoutBinding
import com.yuanmeng.weilai.base.BaseActivity

/**
 * A feedback screen with a white status bar set through ImmersionBar and a back button that
 * finishes it. Tapping commit shows a success toast and reads no input. The title uses the same
 * text as DetailActivity's title.
 */
class FeedBackActivity : BaseActivity<ActivityFeedBackLayoutBinding>(ActivityFeedBackLayoutBinding::inflate) {
    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleLayout.title.text = "详情"
        binding.titleLayout.backImageView.setOnClickListener {
            finish()
        }
        binding.commit.setOnClickListener {
            ToastUtils.showShort("反馈成功")
        }
    }
}
