/*
 * Shows one poem read from a local JSON file that the caller names. newIntent packs the file name
 * and author into extras, and onCreate reads them back. onCreate parses the file once into a
 * DetailPoetryModel and fills the name, author and content views. The bottom navigation then swaps
 * the single content view between the model's text, appreciation, note and translation, without
 * reading the file again.
 */
package com.torvavo.smallReading.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.torvavo.smallReading.R
import com.torvavo.smallReading.databinding.ActivityDetailLayoutBinding
import com.torvavo.smallReading.model.DetailPoetryModel
import com.torvavo.smallReading.util.LocalJsonResolutionUtils
import com.yuanmeng.weilai.base.BaseActivity
import java.lang.reflect.Type

class DetailActivity : BaseActivity<ActivityDetailLayoutBinding>(ActivityDetailLayoutBinding::inflate) {

    companion object {
        /**
         * These extra keys must match the ones onCreate reads, and onCreate needs both values.
         */
        fun newIntent(context: Context, fileName: String, author: String): Intent {
            return Intent(context, DetailActivity::class.java).putExtra("fileName", fileName)
                .putExtra("author", author)
        }
    }

    lateinit var fileName: String
    lateinit var author: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleLayout.root.setBackgroundColor(getColor(R.color.transparent))
        // The cast fails if the extra is absent, so this screen has to be started through
        // newIntent.
        fileName = intent.getStringExtra("fileName") as String
        author = intent.getStringExtra("author") as String
        val item = getContent(fileName)
        binding.name.text = item.name
        binding.author.text = author
        binding.content.text = item.text
        binding.titleLayout.title.text = "详情"
        binding.bnv.itemIconTintList = null
        // The text tab is selected before the listener is attached, so the listener does not fire
        // here, and the tab matches the content already set above.
        binding.bnv.selectedItemId = R.id.detail_text
        binding.bnv.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.detail_appreciation -> binding.content.text = item.appreciation
                R.id.detail_note -> binding.content.text = item.note
                R.id.detail_text -> binding.content.text = item.text
                R.id.detail_translate -> binding.content.text = item.translate
                else -> {}
            }
            // Returning true marks the tapped item as selected; any unknown id leaves the content
            // as it was.
            true
        }
        binding.titleLayout.backImageView.setOnClickListener {
            finish()
        }
    }

    /**
     * 解析数据
     */
    private fun getContent(filename: String): DetailPoetryModel {
        // The TypeToken carries the target type for parsing.
        val type: Type = object : TypeToken<DetailPoetryModel>() {}.type
        return LocalJsonResolutionUtils.JsonToObject(LocalJsonResolutionUtils.getJson(this, filename), type)
    }

    /**
     * This empty override means the screen applies no status bar styling of its own.
     */
    override fun initStatusBar() = Unit
}
