package com.dorvedor.mynight.views.main.fragments.today

/**
 * Identifies the my-account result; keep it distinct from other request codes.
 */
const val MY_ACCOUNT_REQUEST_CODE = 1000
const val VANITY_URL = "https://www.vendor.example/"
