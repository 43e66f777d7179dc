package com.welveno.android.extrainfo.api

/**
 * The extra-info block of an app: the text shown and the page it opens.
 */
class ExtraInfoResponse(
    val title: String?,
    val link: String?
)
