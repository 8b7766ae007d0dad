/*
 * Decides whether a ticket may be submitted for a given question. validate checks the body text
 * and the ride requirement, then runs validateField over each of the question's form fields
 * against the values the user entered. A required field needs an entered value of the same kind
 * and id, and required text must also be 1 to 250 characters long.
 */
package ticket.submit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.faq.FormField2;
import app.faq.SubmitTicketData;
import app.faq.ValuedField;
import app.faq.Question;
import app.faq.RideRequirement2;

import java.util.List;
import java.util.NoSuchElementException;

public final class FaqFieldValidator {
    public final boolean validate(SubmitTicketData submitTicketData, Question.TicketableQuestion faqQuestion) {
        Intrinsics.checkParameterIsNotNull(submitTicketData, "submitTicketData");
        Intrinsics.checkParameterIsNotNull(faqQuestion, "faqQuestion");
        // The body must be 1 to 250 characters, so an empty body or one of 251 fails; a question
        // whose ride requirement is REQUIRED also needs a non-null ride id. Fields are checked
        // only when both hold.
        int length = submitTicketData.getBody().length();
        boolean valid = false;
        if (1 <= length && 250 >= length && (faqQuestion.getRideRequirement() != RideRequirement2.REQUIRED || submitTicketData.getRideId() != null)) {
            List<FormField2> fields = faqQuestion.getFields();
            boolean allFieldsValid = true;
            // Stops at the first field that fails, leaving the result false.
            for (FormField2 field : fields) {
                if (!validateField(field, submitTicketData.getFields())) {
                    allFieldsValid = false;
                    break;
                }
            }
            if (allFieldsValid) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Returns true for an optional field without looking at any values; for a required field, the
     * value is located by matching both its kind and its id.
     */
    public final boolean validateField(FormField2 field, List<? extends ValuedField> fieldsValue) {
        Boolean valid;
        // any failure while checking, such as a required value that is missing, makes the field invalid
        try {
            boolean result = true;
            // Text is the only kind whose content is checked; for the other kinds finding the
            // value is enough.
            if (field instanceof FormField2.TextEmptyField) {
                if (field.isRequired()) {
                    ValuedField.TextValuedField textValue = null;
                    for (ValuedField value : fieldsValue) {
                        if (value instanceof ValuedField.TextValuedField
                                && Intrinsics.areEqual(((ValuedField.TextValuedField) value).getId(), field.getId())) {
                            textValue = (ValuedField.TextValuedField) value;
                            break;
                        }
                    }
                    if (textValue == null) {
                        // The missing value is reported by throwing, which the catch below turns
                        // into false.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    // A required text of 0 characters or of 251 fails, while 1 through 250 passes.
                    int length = textValue.getValue().length();
                    if (!(length > 0 && length <= 250)) {
                        result = false;
                    }
                }
            } else if (field instanceof FormField2.NumberEmptyField) {
                if (field.isRequired()) {
                    boolean found = false;
                    for (ValuedField value : fieldsValue) {
                        if (value instanceof ValuedField.NumberValuedField
                                && Intrinsics.areEqual(((ValuedField.NumberValuedField) value).getId(), field.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
            } else if (field instanceof FormField2.ImageEmptyField) {
                if (field.isRequired()) {
                    boolean found = false;
                    for (ValuedField value : fieldsValue) {
                        if (value instanceof ValuedField.ImageValuedField
                                && Intrinsics.areEqual(((ValuedField.ImageValuedField) value).getId(), field.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
            } else {
                // Any field type other than the four handled kinds throws here and so is reported
                // invalid.
                if (!(field instanceof FormField2.DateEmptyField)) {
                    throw new NoWhenBranchMatchedException();
                }
                if (field.isRequired()) {
                    boolean found = false;
                    for (ValuedField value : fieldsValue) {
                        if (value instanceof ValuedField.DateValuedField
                                && Intrinsics.areEqual(((ValuedField.DateValuedField) value).getId(), field.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
            }
            valid = result;
        } catch (Throwable e) {
            valid = null;
        }
        return valid != null ? valid : false;
    }
}
