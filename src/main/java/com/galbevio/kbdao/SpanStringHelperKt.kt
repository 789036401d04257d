/*
 * Three TextView extensions build the same kind of consent sentence: fixed lead-in text, then the
 * user agreement and privacy policy titles, and in setAgreement4 a third title from the caller,
 * separated by an enumeration comma and ended by a space. Each title is its own SpannableString
 * with a click span and a color span over its full length, appended in order to one
 * SpannableStringBuilder that becomes the view's text. The functions share no state, and each call
 * replaces the view's text and movement method.
 */
@file:JvmName("SpanStringHelperKt")

package com.galbevio.kbdao

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 点击跳转协议
 */
fun TextView.setAgreement2(context: Context) {
    // LinkMovementMethod makes the view pass taps to the ClickableSpan objects in its text;
    // without it the titles would be colored but not clickable.
    movementMethod = LinkMovementMethod.getInstance()
    val sb = SpannableStringBuilder("我已阅读并同意")

    val agreement = SpannableString("《学途用户协议》")
    // Both spans cover 0 to length of the title alone, before it is appended, so in the builder
    // they cover exactly that title; EXCLUSIVE_EXCLUSIVE keeps text appended next to it, such as
    // the following comma, outside the span.
    agreement.setSpan(ClickableSpan2(context), 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    agreement.setSpan(ForegroundColorSpan(Color.parseColor("#20B18B")), 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sb.append(agreement)
    sb.append("、")

    val privacy = SpannableString("《用户隐私政策》")
    privacy.setSpan(ClickableSpan1(context), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    privacy.setSpan(ForegroundColorSpan(Color.parseColor("#20B18B")), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sb.append(privacy)
    sb.append(" ")
    text = sb
}
/**
 * 点击跳转协议
 */
fun TextView.setAgreement3(context: Context) {
    movementMethod = LinkMovementMethod.getInstance()
    val sb = SpannableStringBuilder("为了更好地保障您的合法权益，请您阅读并同意")

    val agreement = SpannableString("《学途用户协议》")
    agreement.setSpan(ClickableSpan2(context), 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    agreement.setSpan(ForegroundColorSpan(Color.parseColor("#20B18B")), 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sb.append(agreement)
    sb.append("、")

    val privacy = SpannableString("《用户隐私政策》")
    privacy.setSpan(ClickableSpan1(context), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    privacy.setSpan(ForegroundColorSpan(Color.parseColor("#20B18B")), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sb.append(privacy)
    sb.append(" ")
    text = sb
}
/**
 * 点击跳转协议
 */
fun TextView.setAgreement4(context: Context, otherLink: String, otherUrl: String) {
    movementMethod = LinkMovementMethod.getInstance()
    val sb = SpannableStringBuilder("为了更好地保障您的合法权益，请您阅读并同意")

    val agreement = SpannableString("《学途用户协议》")
    agreement.setSpan(ClickableSpan2(context), 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    agreement.setSpan(ForegroundColorSpan(Color.parseColor("#20B18B")), 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sb.append(agreement)
    sb.append("、")

    val privacy = SpannableString("《用户隐私政策》")
    privacy.setSpan(ClickableSpan1(context), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    privacy.setSpan(ForegroundColorSpan(Color.parseColor("#20B18B")), 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sb.append(privacy)
    sb.append("、")

    // otherLink is both the shown text and the span range, so the clickable part is exactly its
    // length, while otherUrl is handed only to ClickableSpan4.
    val other = SpannableString(otherLink)
    other.setSpan(ClickableSpan4(context, otherUrl), 0, other.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    other.setSpan(ForegroundColorSpan(Color.parseColor("#20B18B")), 0, other.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sb.append(other)
    sb.append(" ")
    text = sb
}
