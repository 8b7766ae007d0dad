package json

import com.google.gson.annotations.SerializedName

/**
 * The project's name for Gson's field-name annotation: a property marked with it is read and
 * written under the given JSON key.
 */
typealias JsonName = SerializedName
