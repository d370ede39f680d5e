/*
 * Keeps one RemainderData in SharedPrefManager under a fixed key. It Java-serializes the object
 * and Base64-encodes the bytes into a string, and reading reverses both steps. When nothing is
 * stored or decoding fails, reading falls back to a default object and saves it.
 */
package com.dorvedor.mynight.helpers

import android.util.Base64
import android.util.Base64InputStream
import android.util.Base64OutputStream
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.main.sleep.alarm.RemainderData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class RemainderDataHelper {
    private val REMINDER_DATA = "REMINDER_DATA"

    fun getReminderData(sessionData: SharedPrefManager): RemainderData {
        val obj = sessionData.getPreference(REMINDER_DATA)
        // A missing preference and an empty one both skip decoding.
        if (obj != null && obj.isNotEmpty()) {
            val base64 = obj.toByteArray()
            val byteArray = ByteArray(base64.size)
            val `in` = ByteArrayInputStream(base64)
            // Base64InputStream decodes as ObjectInputStream reads, so the stored text becomes
            // serialized bytes without an extra buffer.
            val bais = Base64InputStream(`in`, Base64.DEFAULT)
            try {
                val stored = ObjectInputStream(bais).readObject()
                return stored as RemainderData
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }

        // Reached when nothing was stored or an IOException or ClassNotFoundException occurred.
        // The default uses 2 and the millisecond times of today at 17:00 and 21:30, and it is
        // saved so later reads find it.
        val remainderData = RemainderData(
            2,
            DateHelper.getTodayTimeInMillis(17, 0, 0),
            DateHelper.getTodayTimeInMillis(21, 30, 0)
        )
        saveReminderObject(sessionData, remainderData)
        return remainderData
    }


    fun saveReminderObject(sessionData: SharedPrefManager, reminderData: RemainderData?) {
        val baos = ByteArrayOutputStream()
        var oos: ObjectOutputStream? = null
        try {
            oos = ObjectOutputStream(baos)
            oos.writeObject(reminderData)
            val bytes: ByteArray = baos.toByteArray()
            oos.close()
            baos.close()

            val baos2 = ByteArrayOutputStream()
            // Base64.DEFAULT output inserts line breaks, which the DEFAULT decoder in
            // getReminderData accepts.
            val b64 = Base64OutputStream(baos2, Base64.DEFAULT)
            b64.write(bytes)
            // Closing the Base64 stream flushes the final encoded block and padding, so it must
            // happen before baos2.toByteArray.
            b64.close()
            baos2.close()

            val bytesBase64: ByteArray = baos2.toByteArray()
            val encoded = String(bytesBase64)
            sessionData.setPreference(REMINDER_DATA, encoded)
        } catch (e: IOException) {
            // On failure the exception is only printed and the stored preference stays as it was.
            e.printStackTrace()
        }
    }
}
