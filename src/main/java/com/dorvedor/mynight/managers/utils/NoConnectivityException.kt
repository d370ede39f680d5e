package com.dorvedor.mynight.managers.utils

import android.content.Context
import com.dorvedor.mynight.R
import java.io.IOException

/**
 * Exception that will occur when there are network connectivity issues.
 */
class NoConnectivityException(val ctx: Context) : IOException() {

    /**
     * Resolved on every read, so the text follows the Context's current resources.
     */
    override val message: String
        get() = ctx.getString(R.string.no_internet_connection)
}
