/*
 * Text helpers for logging: extensions that render a value or list as text, a JSONP splitter and
 * two string decorators. The list helpers share one layout, a count header followed by each item
 * on its own lines, and differ only in item labels and how each item is rendered. Each list helper
 * returns "null" for a null list and a fixed zero-count message for an empty one.
 */
package com.galbevio.kbdao

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.text.SimpleDateFormat
import java.util.Date

fun Any?.toPrettyJsonIsDebug():String{
    // Performs no JSON conversion; it returns toString(), so a null receiver gives "null".
    return this.toString()
}

/**
 * 默认转换成JSON样式显示
 */
fun Any?.toPrettyJson():String{
    if (this == null) return "null"
    // A String is not parsed: toJsonTree wraps it as a JSON string primitive, so {"a":1} comes out
    // as "{\"a\":1}", quoted with its inner quotes escaped.
    if (this is String) {
        //直接美化json样式输出
        val gson = GsonBuilder().setPrettyPrinting().create()
        val je = Gson().toJsonTree(this)
        val prettyJson = gson.toJson(je)
        return prettyJson
    }
    val builder = GsonBuilder()
    builder.setPrettyPrinting()
    val gson = builder.create()
    // Other values get their class's canonical name as a header; for anonymous or local classes
    // that name is null, so the header starts with "null".
    return this::class.java.canonicalName + " 实例数据(debug环境下转成JSON样式显示)：" + System.lineSeparator() + gson.toJson(this)
}

fun List<*>?.toPrettyJsonListIsDebug():String{
    if (this == null) return "null"
    if (this.isEmpty()) return "集合共有0条数据"
    val stringBuilder = StringBuilder()
    stringBuilder.append("集合共有${this.size}条数据：")
    stringBuilder.append(System.lineSeparator())
    // Labels are 1-based: listOf("a", "b") gives the two-item header, then "条目1:", "a", "条目2:",
    // "b", each followed by the platform line separator.
    this.forEachIndexed { index, list ->
        stringBuilder.append("条目${index + 1}:")
        stringBuilder.append(System.lineSeparator())
        stringBuilder.append(list.toString())
        stringBuilder.append(System.lineSeparator())
    }
    return stringBuilder.toString()
}

fun List<*>?.toStringList():String{
    if (this == null) return "null"
    if (this.isEmpty()) return "集合共有0条数据"
    val stringBuilder = StringBuilder()
    stringBuilder.append("集合共有${this.size}条数据：")
    stringBuilder.append(System.lineSeparator())
    this.forEachIndexed { index, list ->
        stringBuilder.append("条目${index + 1}:")
        stringBuilder.append(System.lineSeparator())
        stringBuilder.append(list.toString())
        stringBuilder.append(System.lineSeparator())
    }
    return stringBuilder.toString()
}

fun List<*>?.toCommonString():String{
    if (this == null) return "null"
    if (this.isEmpty()) return "集合共有0条数据"
    val stringBuilder = StringBuilder()
    stringBuilder.append("集合共有${this.size}条数据：")
    stringBuilder.append(System.lineSeparator())
    // Unlike the other list helpers, items are written without "条目n:" labels.
    this.forEach {
        stringBuilder.append(it.toString())
        stringBuilder.append(System.lineSeparator())
    }
    return stringBuilder.toString()
}

fun List<*>?.printList():String{
    if (this == null) return "null"
    if (this.isEmpty()) return "集合共有0条数据"
    val stringBuilder = StringBuilder()
    stringBuilder.append("集合共有${this.size}条数据：")
    stringBuilder.append(System.lineSeparator())
    this.forEachIndexed { index, list ->
        stringBuilder.append("条目${index + 1}:")
        stringBuilder.append(System.lineSeparator())
        stringBuilder.append(list.toString())
        stringBuilder.append(System.lineSeparator())
    }
    return stringBuilder.toString()
}

fun List<*>?.toPrettyJsonList():String{
    if (this == null) return "null"
    if (this.isEmpty()) return "集合共有0条数据"
    val stringBuilder = StringBuilder()
    stringBuilder.append("集合共有${this.size}条数据：")
    stringBuilder.append(System.lineSeparator())
    this.forEachIndexed { index, list ->
        stringBuilder.append("条目${index + 1}:")
        stringBuilder.append(System.lineSeparator())
        // Each item goes through toPrettyJson, so strings come out quoted and objects get a
        // class-name header.
        stringBuilder.append(list.toPrettyJson())
        stringBuilder.append(System.lineSeparator())
    }
    return stringBuilder.toString()
}

/**
 * Same layout as the public list helpers, with block rendering each element, null elements
 * included.
 */
private fun List<*>?.getListString(block: (Any?) -> String):String{
    if (this == null) return "null"
    if (this.isEmpty()) return "集合共有0条数据"
    val stringBuilder = StringBuilder()
    stringBuilder.append("集合共有${this.size}条数据：")
    stringBuilder.append(System.lineSeparator())
    this.forEachIndexed { index, list ->
        stringBuilder.append("条目${index + 1}:")
        stringBuilder.append(System.lineSeparator())
        stringBuilder.append(block(list))
        stringBuilder.append(System.lineSeparator())
    }
    return stringBuilder.toString()
}

/**
 * 识别一段JSONP返回数据的前缀
 *
 * 返回值是一个三元组，内容如下
 * 1.返回数据前缀
 * 2.返回数据主体
 * 3.返回元数据尾部
 *
 * 如果不是jsonp格式，返回以下结果
 * 1.空字符串
 * 2.传递原字符串
 * 3.空字符串
 */
fun matchCommonPrefixAndSuffixJson(json: String): Triple<String, String, String> {
    val pattern = "(jsonCallBack|jQuery|jsonpCallback)(\\d*\\()([{\\[])([\\s\\S]*)([}\\]])(\\))([;；]*)"

    // matchEntire needs the whole input to fit, so any leading or trailing whitespace returns the
    // input unchanged. Group 4 is greedy and gives back only the final bracket, ")" and any ASCII
    // or full-width semicolons.
    val result = Regex(pattern).matchEntire(json)

    if (result != null) {
        val (prefix, bracket, firstChar, mainJson, lastChar, endBracket, endSemicolon) = result.destructured
        // Example: jQuery123({"a":1}); splits into "jQuery123(", {"a":1} and ");".
        return Triple("$prefix$bracket", "$firstChar$mainJson$lastChar", "$endBracket$endSemicolon")
    }
    return Triple("", json, "")
}



fun String.addTime():String{
    // Uses the default locale and time zone; "hi".addTime() gives the current time as yyyy-MM-dd
    // HH:mm:ss followed by ": hi".
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val format = simpleDateFormat.format(Date(System.currentTimeMillis()))
    return "$format: $this"
}

fun String.addLine():String{
    // Appends "\n", not the System.lineSeparator() the list helpers use.
    return this+"\n"
}
