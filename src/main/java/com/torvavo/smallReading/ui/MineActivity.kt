package com.torvavo.smallReading.ui

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.torvavo.smallReading.databinding.ActivityMineBinding
import com.yuanmeng.weilai.base.BaseActivity

/**
 * A screen of four labelled rows plus a back button that finishes it. The privacy policy and user
 * agreement rows each open WebActivity, passing a page address under the "mine_url" extra. The
 * feedback row opens FeedBackActivity. The update row shows the installed version name from
 * AppUtils with a V prefix. Tapping it only shows a toast saying the app is up to date.
 * initStatusBar is left empty.
 */
class MineActivity : BaseActivity<ActivityMineBinding>(ActivityMineBinding::inflate) {

    override fun initStatusBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backImageView.setOnClickListener {
            finish()
        }
        binding.privacyPolicy.apply {
            setLeftText("隐私政策")
            setOnClickListener {
                startActivity(Intent(this@MineActivity, WebActivity::class.java).putExtra("mine_url", "http://www.app-host.example/yszc.html"))
            }
        }
        binding.userAgreement.apply {
            setLeftText("用户协议")
            setOnClickListener {
                startActivity(Intent(this@MineActivity, WebActivity::class.java).putExtra("mine_url", "http://www.app-host.example/yhxy.html"))
            }
        }
        binding.feedBack.apply {
            setLeftText("意见反馈")
            setOnClickListener {
                startActivity(Intent(this@MineActivity, FeedBackActivity::class.java))
            }
        }
        binding.update.apply {
            setLeftText("检查更新")
            setRightText("V${AppUtils.getAppVersionName()}")
            setOnClickListener {
                ToastUtils.showShort("已经是最新版本啦")
            }
        }
    }
}
