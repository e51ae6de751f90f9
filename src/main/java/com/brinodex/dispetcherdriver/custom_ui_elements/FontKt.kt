/*
 * Extension helpers attach typeface, dp size and colour spans to a Spannable and return it, so
 * calls can be chained; the overloads without a range cover the whole text. formatSpanned fills %s
 * placeholders with styled sequences and keeps their spans. formatHTML turns a small set of markup
 * into plain characters and bold spans.
 */
@file:JvmName("FontKt")

package com.brinodex.dispetcherdriver.custom_ui_elements

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.brinodex.dispetcherdriver.Application

fun Spannable.setFont(font: Font) =
    setFont(font, 0, this.length)

fun Spannable.setSize(sizeDP: Int) =
    setSize(sizeDP, 0, this.length)

fun Spannable.setColor(@ColorInt colorInt: Int) =
    setColor(colorInt, 0, this.length)

fun Spannable.setFont(font: Font, start: Int, end: Int): Spannable {
    this.setSpan(TypefaceSpan(font.fontFamily), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun Spannable.setSize(sizeDP: Int, start: Int, end: Int): Spannable {
    // The true flag makes the size count in dp rather than pixels.
    this.setSpan(AbsoluteSizeSpan(sizeDP, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun Spannable.setColor(@ColorInt colorInt: Int, start: Int, end: Int): Spannable {
    this.setSpan(ForegroundColorSpan(colorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun Spannable.setFontAndSize(font: Font, sizeDP: Int) =
    setFontAndSize(font, sizeDP, 0, this.length)

fun Spannable.setFontAndSize(font: Font, sizeDP: Int, start: Int, end: Int): Spannable {
    this.setFont(font, start, end).setSize(sizeDP, start, end)
    return this
}

/**
 * Instead of [String.format(String, vararg Any)]
 */
fun formatSpanned(@StringRes resId: Int, vararg arrayOfSpanned: CharSequence) = formatSpanned(Application.getContext().getString(resId), *arrayOfSpanned)

/**
 * Replaces each %s from left to right with the next argument. For example, "%s and %s" with one
 * argument x gives "x and %s", and any arguments beyond the placeholders are ignored.
 */
fun formatSpanned(seq: CharSequence, vararg arrayOfSpanned: CharSequence): CharSequence {
    var str: SpannableStringBuilder = SpannableStringBuilder(seq)
    for (spanned in arrayOfSpanned) {
        val i = str.indexOf("%s")
        if (i == -1)
            break
        str = str.replace(i, i + 2, spanned)
    }
    return str
}

/**
 * Format string with [Font.Bold] spanned text.
 */
fun formatHTML(@StringRes resId: Int, vararg args: Any) = formatHTML(Application.getContext().getString(resId, *args))

fun formatHTML(seq: CharSequence): Spannable {
    val str: CharSequence
    var charSequence = SpannableStringBuilder(seq)
    str = charSequence
    // <br> becomes a newline and &nbsp; a non-breaking space before bold handling, so the bold
    // offsets are taken on the final text.
    while (str.contains("<br>")) {
        charSequence = charSequence.replace(str.indexOf("<br>"), str.indexOf("<br>") + 4, "\n")
    }
    while (charSequence.contains("&nbsp;")) {
        charSequence = charSequence.replace(str.indexOf("&nbsp;"), (str.indexOf("&nbsp;") + 6), "\u00A0")
    }
    // Each pass bolds the text between the first <b> and the first </b>, then strips both tags.
    // The closing tag is deleted first so that boldStart stays valid. For "a<b>bc</b>": span on
    // 4..6, delete 6..10, delete 1..4, giving "abc" with bold on 1..3.
    while (true) {
        val letterBoldStart = 3
        val letterBoldEnd = 4
        val boldStart = charSequence.indexOf("<b>")
        val spanBoldStart = boldStart + letterBoldStart
        val boldEnd = charSequence.indexOf("</b>")
        val spanBoldEnd = boldEnd + letterBoldEnd
        if (boldStart == -1 || boldEnd == -1)
            break
        charSequence.setFont(Font.Bold, spanBoldStart, boldEnd)
        charSequence.delete(boldEnd, spanBoldEnd)
        charSequence.delete(boldStart, spanBoldStart)
    }
    return charSequence
}

fun CharSequence.span() = SpannableString(this)

/**
 * The lambda applies spans to a new SpannableString, which is then returned.
 */
fun CharSequence.span(spanAction: Spannable.() -> Unit): Spannable = SpannableString(this).apply(spanAction)
