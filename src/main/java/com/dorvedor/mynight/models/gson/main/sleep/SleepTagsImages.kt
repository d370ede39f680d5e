/*
 * Pairs a tag title with a drawable resource id, a description and an optional link, and carries
 * them through a Parcel. Fields are written and read back in one order: title, drawable,
 * description, link.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import android.os.Parcel
import android.os.Parcelable

class SleepTagsImages(
        var tite: String? = null,
        var imageDrawable: Int,
        var description: String,
        var link: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tite)
        out.writeInt(imageDrawable)
        out.writeString(description)
        out.writeString(link)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepTagsImages> = Creator()
    }

    class Creator : Parcelable.Creator<SleepTagsImages> {
        /**
         * The !! asserts that the description read back is non-null, which its non-null type
         * requires.
         */
        override fun createFromParcel(parcel: Parcel): SleepTagsImages =
                SleepTagsImages(parcel.readString(), parcel.readInt(), parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<SleepTagsImages?> = arrayOfNulls(size)
    }
}
