/*
 * Parcelable holder for share data, so that ShareDialog can keep it in its fragment arguments. The
 * Parcel constructor must read the four fields in the same order that writeToParcel writes them,
 * or the values land in the wrong fields.
 */
package com.lj250.zhaozhi.brivodor.fragment

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class ShareModel(
    val webUrl: String? = null,
    val title: String? = null,
    val text: String? = null,
    val bitmap: Bitmap? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Bitmap::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webUrl)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeParcelable(bitmap, flags)
    }

    /**
     * Zero, because the contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareModel> {
        override fun createFromParcel(parcel: Parcel): ShareModel = ShareModel(parcel)

        override fun newArray(size: Int): Array<ShareModel?> = arrayOfNulls(size)
    }
}
