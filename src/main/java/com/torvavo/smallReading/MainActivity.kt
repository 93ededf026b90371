/*
 * Shows a list of poems in one of four categories picked from tabs, loading each category from a
 * JSON file through getContents and opening a detail screen for a tapped poem. The type field
 * records the selected tab so the click handler can rebuild the matching file path from the poem's
 * title. On the first run, isFirst reads a preferences flag and shows a modal statement dialog
 * whose agree button clears that flag.
 */
package com.torvavo.smallReading

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dylanc.longan.appendClickable
import com.dylanc.longan.transparentHighlightColor
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.torvavo.smallReading.databinding.ActivityMainBinding
import com.torvavo.smallReading.model.PoetryModel
import com.torvavo.smallReading.ui.DetailActivity
import com.torvavo.smallReading.ui.MineActivity
import com.torvavo.smallReading.ui.WebActivity
import com.torvavo.smallReading.util.LocalJsonResolutionUtils
import com.yuanmeng.weilai.base.BaseActivity
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.dialog.DialogLayer

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * Category index 0 to 3, set by onTabSelected and read by the click handler, which maps it to
     * a folder; both when blocks must keep the same order of folders.
     */
    private var type : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks the first-run flag and may show the statement dialog.
        isFirst()
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("诗经"))
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("楚辞"))
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("中秋"))
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("写景"))
        // The initial list is the first folder, unshuffled, matching type's starting value 0 and
        // the first tab added.
        binding.rv.linear().setup {
            addType<PoetryModel>(R.layout.item_poetry_layout)
            onBind {
                val data=getModel<PoetryModel>()
                findView<TextView>(R.id.title).text=data.name
                findView<TextView>(R.id.author).text=data.author
                findView<TextView>(R.id.content).text=data.firstSentence
            }
            onClick(R.id.rootView) {
                val model=getModel<PoetryModel>()
                // The detail path is folder plus title plus .json; for example, type 1 with title
                // X gives chuci/X.json, and the author travels as a separate extra.
                val filename=when(type){
                    0->"shijing/${model.title}.json"
                    1->"chuci/${model.title}.json"
                    2->"zhongqiu/${model.title}.json"
                    3->"guanjing/${model.title}.json"
                    else ->""
                }
                startActivity(Intent(this@MainActivity, DetailActivity::class.java).putExtra("fileName",filename).putExtra("author",model.author))
            }
        }.models=getContents("shijing/wyw.json")
        binding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Matches on the tab's text, so changing a label in the addTab calls above without
                // changing it here leaves both the list and type unchanged on selection. Each
                // matched selection reloads and shuffles its file.
                when(tab?.text){
                    "诗经" ->{
                        type=0
                        binding.rv.bindingAdapter.models= getContents("shijing/wyw.json").shuffled()
                    }
                    "楚辞" ->{
                        type=1
                        binding.rv.bindingAdapter.models= getContents("chuci/cc.json").shuffled()
                    }
                    "中秋" ->{
                        type=2
                        binding.rv.bindingAdapter.models= getContents("zhongqiu/zq.json").shuffled()
                    }
                    "写景" ->{
                        type=3
                        binding.rv.bindingAdapter.models= getContents("guanjing/ct.json").shuffled()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the current tab keeps the list as it is, with no reshuffle.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding.mineImage.setOnClickListener {
            startActivity(Intent(this@MainActivity, MineActivity::class.java))
        }
    }
    override fun initStatusBar() {
    }

    private fun getContents(filename:String): ArrayList<PoetryModel>{
        // The TypeToken keeps the generic list type at runtime so the JSON array can be parsed
        // into PoetryModel items; this local type shadows the category field.
        val type = object : TypeToken<ArrayList<PoetryModel?>?>() {}.type
        return LocalJsonResolutionUtils.JsonToObject(
            LocalJsonResolutionUtils.getJson(this,filename),
            type
        )
    }

    fun isFirst(){
        val sharedPreferences = getSharedPreferences("cw", MODE_PRIVATE)
        // A missing key defaults to true, so a fresh install shows the dialog.
        val isFirstRun = sharedPreferences.getBoolean("isFist", true)
        // The editor is handed to the dialog and is only written to when the user agrees.
        val edit = sharedPreferences.edit()
        if(isFirstRun)
            showDialog(edit)
    }

    //默认弹出式-对话框
    private fun showDialog(editor: SharedPreferences.Editor) {
        DialogLayer(this)
            .setContentView(R.layout.dialog_statement_layout)
            .onBindData {
                findViewById<TextView>(R.id.exit)?.setOnClickListener {
                    // Declining closes this activity and leaves the flag unset, so the dialog
                    // appears again on the next launch.
                    finish()
                }
                findViewById<Button>(R.id.agree)?.setOnClickListener {
                    editor.putBoolean("isFist", false)
                    // commit writes synchronously before the dialog closes.
                    editor.commit()
                    dismiss()
                }
                //构造协议内容字符串
                findViewById<TextView>(R.id.content)?.apply {
                    text = buildSpannedString {
                        // Builds the text with two colored, underlined clickable spans that each
                        // open WebActivity with a mine_url extra.
                        append("感谢您使用畅闻 APP ，在您开始使用之前，请您仔细阅读《")
                        color(this@MainActivity.getColor(R.color.color_ffeb3b)) {
                            appendClickable("隐私政策", isUnderlineText = true) {
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        WebActivity::class.java
                                    ).putExtra("mine_url", "http://www.app.example/yszc.html")
                                )
                            }
                        }
                        append("》和《")
                        color(this@MainActivity.getColor(R.color.color_ffeb3b)) {
                            appendClickable("用户协议", isUnderlineText = true) {
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        WebActivity::class.java
                                    ).putExtra("mine_url", "http://www.app.example/yhxy.html")
                                )
                            }
                        }
                        append("》\n若您同意，请点击同意进入 APP ，若您不同意，则点击不同意并退出 APP 。")
                    }
                }

                // Without LinkMovementMethod the clickable spans would not receive taps.
                findViewById<TextView>(R.id.content)?.movementMethod = LinkMovementMethod.getInstance()
                findViewById<TextView>(R.id.content)?.transparentHighlightColor()
            }
            .setGravity(Gravity.CENTER)
            .setBackgroundDimDefault()
            .setCancelableOnTouchOutside(false)
            .show()
    }
}
