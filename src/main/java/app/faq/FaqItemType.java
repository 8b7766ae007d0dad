package app.faq;

import com.google.gson.annotations.SerializedName;

/**
 * The type corresponding to faq subcategories and questions.
 */
public enum FaqItemType {
    /**
     * Each annotation string equals its constant name. Rename both together.
     */
    @SerializedName("QUESTION")
    QUESTION,
    @SerializedName("SUBCATEGORY")
    SUBCATEGORY
}
