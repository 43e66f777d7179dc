package com.welveno.base.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses a server time, `yyyy-MM-dd HH:mm:ss` or `yyyy-MM-dd`. */
fun String.toDate(): Date =
    SimpleDateFormat(if (length <= 10) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(this)!!

fun Date.toFormatStringYearMonthDay(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(this)
