/*
 * Message categories, each tied to a type string.
 */
package taxi.tap30.driver.core.entity

enum class MessageCategory(val type: String) {
    PUBLIC_TYPE("PUBLIC"),
    PRIVATE_TYPE("PRIVATE");

    companion object {
        val acceptedTypes: List<String> = values().map { it.type }

        /**
         * Throws NoSuchElementException when no category matches, including when the type is null.
         */
        fun getByType(type: String?): MessageCategory = values().first { it.type == type }
    }
}
