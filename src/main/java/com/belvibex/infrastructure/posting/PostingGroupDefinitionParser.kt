package com.belvibex.infrastructure.posting

import android.content.Context
import com.belvibex.domain.posting.PostingGroupDefinition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.FileNotFoundException

/**
 * Reads the vertical's group definitions from the app's assets (posting_groups_<vertical>.json);
 * none when the vertical has no such file.
 */
class PostingGroupDefinitionParser(
    private val context: Context,
    private val verticalName: String,
    private val gson: Gson
) {
    fun parse(): List<PostingGroupDefinition> = try {
        context.assets.open("posting_groups_$verticalName.json").bufferedReader().use {
            gson.fromJson(it, object : TypeToken<List<PostingGroupDefinition>>() {}.type)
        }
    } catch (e: FileNotFoundException) {
        emptyList()
    }
}
