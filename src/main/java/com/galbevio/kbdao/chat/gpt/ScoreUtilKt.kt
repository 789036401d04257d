/*
 * Removes every character from U+4E00 to U+9FA5 from a char sequence, returning the rest.
 */
package com.galbevio.kbdao.chat.gpt

import java.util.regex.Pattern

fun CharSequence.deleteChinaText():String{
    val p = Pattern.compile("[\u4e00-\u9fa5]")
    val matcher = p.matcher(this)
    val replaceAll = matcher.replaceAll("")
    return replaceAll
}
