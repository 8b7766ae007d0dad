/*
 * Holds a help page's title and url, filled from JSON by Gson through the serialized names and
 * passed between Android components as a Parcelable.
 */
package taxi.tap30.driver.domain.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class FullPageHelpLink(

    @SerializedName("title")
    val title: String,

    @SerializedName("url")
    val url: String

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<FullPageHelpLink> {
        override fun createFromParcel(parcel: Parcel): FullPageHelpLink {
            return with(parcel) {
                // Reads title then url, the same order writeToParcel wrote them; the !! throws if
                // either string was written as null.
                FullPageHelpLink(
                    title = readString()!!, url = readString()!!)
            }
        }

        override fun newArray(size: Int): Array<FullPageHelpLink?> = arrayOfNulls(size)
    }

}
