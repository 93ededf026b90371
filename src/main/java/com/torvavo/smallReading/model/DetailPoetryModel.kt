/*
 * Holds one poem's full detail parsed from local JSON; DetailActivity swaps its text, note,
 * translate and appreciation into one view.
 */
package com.torvavo.smallReading.model

data class DetailPoetryModel(
    /**
     * 赏析
     */
    var appreciation: String,

    var id: Int,

    /**
     * 名称
     */
    var name: String,

    /**
     * 备注
     */
    var note: String,

    /**
     * 正文
     */
    var text: String,

    /**
     * 译文
     */
    var translate: String
)
