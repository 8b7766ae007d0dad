package app.json

import com.google.gson.Gson

/**
 * A plain Gson for reading error bodies outside the Retrofit stack.
 */
class JsonProvider {
    companion object {
        val GSON: Gson = Gson()
    }
}
