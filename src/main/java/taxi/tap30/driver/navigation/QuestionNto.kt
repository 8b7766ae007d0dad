/*
 * Abstract Serializable base for questions; its constructor parameters lack val, so no field
 * stores them.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

@Keep
abstract class QuestionNto(
    id: String,
    question: String,
    choiceType: String
) : Serializable
