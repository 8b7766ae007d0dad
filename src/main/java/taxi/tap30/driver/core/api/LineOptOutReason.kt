package taxi.tap30.driver.core.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A reason a driver can give for leaving the line service; its note, when present, is shown once
 * the reason is picked.
 */
data class LineOptOutReason(
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String,
    @SerializedName("note") val note: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(note)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LineOptOutReason> {
        override fun createFromParcel(parcel: Parcel): LineOptOutReason =
            LineOptOutReason(parcel.readString()!!, parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<LineOptOutReason?> = arrayOfNulls(size)
    }
}
