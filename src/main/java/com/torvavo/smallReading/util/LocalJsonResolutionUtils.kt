/*
 * Reads a whole asset as UTF-8 text, closing the stream afterwards, and turns JSON text into the
 * requested type with a new Gson on each call.
 */
package com.torvavo.smallReading.util

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Reads the poem data shipped in assets.
 */
object LocalJsonResolutionUtils {
    fun getJson(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }

    fun <T> JsonToObject(json: String, type: Type): T = Gson().fromJson(json, type)
}
