/*
 * Builds four Gson `RuntimeTypeAdapterFactory` instances once, in the static initializer, for
 * polymorphic FAQ items, ticket form fields, `Comment2` values and `CommentValue` values. Each
 * factory maps a base class to subclasses by a label string taken from an enum constant's
 * `name()`. `RuntimeTypeAdapterFactory.of(Class)` reads and writes that label in the JSON `"type"`
 * field and chooses the subclass from it. The static getters simply return these shared factories.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

import app.faq.Comment2;
import app.faq.ContentType;
import app.faq.CommentValue;
import app.faq.FaqItemType;
import app.faq.FaqItem;
import app.faq.FormField;
import app.faq.FieldValueType;

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import taxi.tap30.driver.faq.TicketType;

public final class TicketTypeAdapters {

    public static final RuntimeTypeAdapterFactory<FaqItem> getFaqCategoryTypeAdapter() {
        return faqCategoryTypeAdapter;
    }

    public static final RuntimeTypeAdapterFactory<FormField> getTicketDetailedField() {
        return ticketDetailedField;
    }

    /**
     * Returns the `Comment2` factory, held in the `commentTypeAdapter` field.
     */
    public static final RuntimeTypeAdapterFactory<Comment2> getTicketCommentTypeAdapter() {
        return commentTypeAdapter;
    }

    /**
     * Returns the `CommentValue` factory, held in the `ticketCommentTypeAdapter` field.
     */
    public static final RuntimeTypeAdapterFactory<CommentValue> getCommentTypeAdapter() {
        return ticketCommentTypeAdapter;
    }

    /**
     * All four fields are assigned in the static block below, so the getters return non-null once
     * the class is initialized.
     */
    public static final RuntimeTypeAdapterFactory<FaqItem> faqCategoryTypeAdapter;

    public static final RuntimeTypeAdapterFactory<FormField> ticketDetailedField;

    public static final RuntimeTypeAdapterFactory<Comment2> commentTypeAdapter;

    public static final RuntimeTypeAdapterFactory<CommentValue> ticketCommentTypeAdapter;

    static {
        // Labels come from enum `name()`, so renaming a constant changes the JSON label. For
        // example, an object whose type is `"QUESTION"` is read as `FaqQuestion`. Registering the
        // same label twice makes `registerSubtype` throw `IllegalArgumentException`.
        RuntimeTypeAdapterFactory<FaqItem> of = RuntimeTypeAdapterFactory.of(
                FaqItem.class)
                .registerSubtype(FaqItem.FaqSubcategory.class, FaqItemType.SUBCATEGORY.name())
                .registerSubtype(FaqItem.FaqQuestion.class, FaqItemType.QUESTION.name());
        Intrinsics.checkExpressionValueIsNotNull(of, "RuntimeTypeAdapterFactor…ryItemType.QUESTION.name)");
        faqCategoryTypeAdapter = of;
        // `"TEXT"` selects `TextComment` and `"IMAGE"` selects `ImageComment`, using `ContentType`
        // names.
        RuntimeTypeAdapterFactory<Comment2> of2 = RuntimeTypeAdapterFactory.of(Comment2.class)
                .registerSubtype(Comment2.TextComment.class, ContentType.TEXT.name())
                .registerSubtype(Comment2.ImageComment.class, ContentType.IMAGE.name());
        Intrinsics.checkExpressionValueIsNotNull(of2, "RuntimeTypeAdapterFactor…, ContentType.IMAGE.name)");
        commentTypeAdapter = of2;
        // Maps five field subtypes by `TicketType` names. When reading, a label that is not
        // registered, or a missing type field, makes Gson throw `JsonParseException` instead of
        // falling back to the base class.
        RuntimeTypeAdapterFactory<FormField> of3 = RuntimeTypeAdapterFactory.of(
                FormField.class)
                .registerSubtype(FormField.TextFieldValue.class, TicketType.TEXT.name())
                .registerSubtype(FormField.ImageFieldValue.class, TicketType.IMAGE.name())
                .registerSubtype(FormField.DateFieldValue.class, TicketType.DATE.name())
                .registerSubtype(FormField.NumberFieldValue.class, TicketType.NUMBER.name())
                .registerSubtype(FormField.RideFieldValue.class, TicketType.RIDE_ID.name());
        Intrinsics.checkExpressionValueIsNotNull(of3, "RuntimeTypeAdapterFactor… TicketType.RIDE_ID.name)");
        ticketDetailedField = of3;
        // FieldValueType constants are mixed case, so the labels are exactly "TextValue" and
        // "ImageValue".
        RuntimeTypeAdapterFactory<CommentValue> of4 = RuntimeTypeAdapterFactory.of(
                CommentValue.class)
                .registerSubtype(CommentValue.TextValuedComment.class,
                        FieldValueType.TextValue.name())
                .registerSubtype(CommentValue.ImageValuedComment.class,
                        FieldValueType.ImageValue.name());
        Intrinsics.checkExpressionValueIsNotNull(of4, "RuntimeTypeAdapterFactor…mentType.ImageValue.name)");
        ticketCommentTypeAdapter = of4;
    }
}
