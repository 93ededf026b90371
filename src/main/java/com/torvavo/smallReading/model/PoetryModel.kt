/*
 * Holds one poem's summary: author, place and date of writing, opening line, id, name and title,
 * all mutable.
 */
package com.torvavo.smallReading.model

data class PoetryModel(
    /**
     * 创作地址
     */
    var address: String,

    /**
     * 作者
     */
    var author: String,

    /**
     * 创作日期
     */
    var date: String,

    /**
     * 第一句
     */
    var firstSentence: String,

    var id: Int,

    /**
     * 名称
     */
    var name: String,

    /**
     * 标题
     */
    var title: String,
)
