/*
 * A checkable sleep tag that Gson reads from JSON and Android passes between components as a
 * Parcelable. Equality and hashing depend only on the title, and writeToParcel must write fields
 * in the same order that Creator reads them.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SleepTags(
        @SerializedName("isChecked")
        var isChecked: Boolean? = null,
        @SerializedName("tite")
        var tite: String? = null) : Parcelable {

    /**
     * Two tags with the same tite are equal whatever their isChecked value, so a checked and an
     * unchecked tag with the same title compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SleepTags

        if (tite != other.tite) return false

        return true
    }

    // Only the title takes part in equality, so it alone makes up the hash
    override fun hashCode(): Int {
        return tite?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null flag is written as 0; otherwise a 1 marker followed by the value
        out.writeInt(if (isChecked == null) 0 else {
            out.writeInt(1)
            if (isChecked == true) 1 else 0
        })
        out.writeString(tite)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepTags> = Creator()
    }

    class Creator : Parcelable.Creator<SleepTags> {
        override fun createFromParcel(parcel: Parcel): SleepTags = parcel.run {
            // Reads the marker int first: 0 gives a null flag, and otherwise a second int gives
            // the Boolean.
            SleepTags(if (readInt() != 0) readInt() != 0 else null, readString())
        }

        override fun newArray(size: Int): Array<SleepTags?> = arrayOfNulls(size)
    }
}
