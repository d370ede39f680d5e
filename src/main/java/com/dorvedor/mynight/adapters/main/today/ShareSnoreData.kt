package com.dorvedor.mynight.adapters.main.today

/**
 * A snore recording to hand on from the Today card: its audio file and the time it was taken.
 */
data class ShareSnoreData(val filePath: String, val timeStamp: String)
