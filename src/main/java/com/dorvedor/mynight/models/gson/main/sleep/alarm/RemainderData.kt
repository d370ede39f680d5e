/*
 * Serializable reminder settings: a frequency position and a start and end time in milliseconds.
 */
package com.dorvedor.mynight.models.gson.main.sleep.alarm

import java.io.Serializable

class RemainderData(var frequencyPosition: Int, var startTimeInMillis: Long, var endTimeInMills: Long) : Serializable
