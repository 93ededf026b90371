package com.torvavo.smallReading.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of the mine screen: a label on the left and a value on the right.
 */
class MineItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val leftText = TextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    private val rightText = TextView(context).also { addView(it) }

    fun setLeftText(text: CharSequence) {
        leftText.text = text
    }

    fun setRightText(text: CharSequence) {
        rightText.text = text
    }
}
