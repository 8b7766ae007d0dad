/*
 * Wraps a category string in an inline value class, whose runtime form is usually the bare string.
 */
package app.dto

@JvmInline
value class ServiceCategoryTypeDto(val category: String) {
    /**
     * Any string is accepted, not only these three, and two instances are equal when their strings
     * match.
     */
    companion object {
        @JvmStatic
        val LINE = ServiceCategoryTypeDto("LINE")

        @JvmStatic
        val NORMAL = ServiceCategoryTypeDto("NORMAL")

        @JvmStatic
        val ASSISTANT = ServiceCategoryTypeDto("ASSISTANT")
    }
}
