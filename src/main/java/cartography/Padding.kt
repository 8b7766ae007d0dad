/*
 * Holds four serializable side insets as integers; the one-argument constructor applies the same
 * value to every side.
 */
package cartography

import java.io.Serializable

data class Padding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : Serializable {

    constructor(all: Int) : this(left = all, top = all, right = all, bottom = all)

    override fun toString(): String {
        return "Padding(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
