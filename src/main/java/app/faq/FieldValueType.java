/*
 * Names the two kinds of field value: text and image.
 */
package app.faq;

public enum FieldValueType {
    TextValue,
    ImageValue
}
