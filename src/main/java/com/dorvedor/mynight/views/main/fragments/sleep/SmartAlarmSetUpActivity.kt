package com.dorvedor.mynight.views.main.fragments.sleep

const val LOCAL_DATA: String = "LOCAL_DATA"
const val COUNT: String = "COUNT"
private const val IS_CPAP_THERAPY: String = "IS_CPAP_THERAPY"
/**
 * Request code for matching the overlay-permission result.
 */
const val GRANT_OVERLAY_REQUEST_CODE: Int = 100
