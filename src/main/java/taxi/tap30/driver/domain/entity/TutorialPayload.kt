/*
 * Carries a tutorial's texts, image link and an optional FullPageHelpLink, filled by Gson and
 * flattened into a Parcel. writeToParcel and createFromParcel must keep the same field order, with
 * an int flag marking whether the help link follows.
 */
package taxi.tap30.driver.domain.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TutorialPayload(

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("imageLink")
    val imageLink: String,

    @SerializedName("dismissButtonText")
    val dismissButtonText: String,

    @SerializedName("helpLink")
    val helpLink: FullPageHelpLink?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(description)
        writeString(imageLink)
        writeString(dismissButtonText)
        // The 1 or 0 marker comes before the nested link so the reader knows whether its two
        // strings follow. A null link writes only 0.
        if (helpLink != null) {
            writeInt(1)
            helpLink.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TutorialPayload> {
        override fun createFromParcel(parcel: Parcel): TutorialPayload {
            return with(parcel) {
                TutorialPayload(
                    title = readString()!!,
                    description = readString()!!,
                    imageLink = readString()!!,
                    dismissButtonText = readString()!!,
                    helpLink = if (readInt() != 0) {
                        // Reads the nested link's two strings right after the flag. Any non-zero
                        // flag counts as present.
                        FullPageHelpLink.CREATOR.createFromParcel(this)
                    } else {
                        null
                    })
            }
        }

        override fun newArray(size: Int): Array<TutorialPayload?> = arrayOfNulls(size)
    }

}
