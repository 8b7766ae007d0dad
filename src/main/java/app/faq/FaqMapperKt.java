/*
 * Converts FAQ data between the Nto types and the app's own FAQ models, in both directions. Each
 * direction walks the same tree: a category maps its subcategories, each subcategory maps its
 * questions, and each ticketable question maps its ride requirement and its form fields. Questions
 * and fields are dispatched by instanceof, and a subtype that no branch names, or a null, throws
 * NoWhenBranchMatchedException instead of being dropped. The ride requirement maps as true to
 * REQUIRED, false to OPTIONAL and null to NOT_REQUIRED, and back the same way, so the flag
 * survives a round trip.
 */
package app.faq;

import java.util.ArrayList;

import taxi.tap30.driver.navigation.FaqCategoryNto;
import taxi.tap30.driver.navigation.FaqQuestionNto;
import taxi.tap30.driver.navigation.FaqSubcategoryNto;
import taxi.tap30.driver.navigation.QuestionNto;
import taxi.tap30.driver.navigation.TicketEmptyFieldNto;
import taxi.tap30.driver.navigation.TicketableQuestionNto;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static mapping functions and no fields, so no call depends on an earlier one.
 */
public final class FaqMapperKt {

/**
 * Maps [FaqCategoryNto] to [FaqCategory].
 *
 * @receiver [FaqCategoryNto]
 *
 * @return [FaqCategory]
 */
public static final FaqCategory toFaqCategory(final FaqCategoryNto $this$toFaqCategory) {
    // Title and image URL are copied as is; only the subcategory list needs mapping.
    final String title = $this$toFaqCategory.getTitle();
    final String imageUrl = $this$toFaqCategory.getImageUrl();
    final Iterable<FaqSubcategoryNto> items = $this$toFaqCategory.getItems();
    // The list is presized to the subcategory count when items is a Collection, otherwise to 10;
    // this only sets capacity, not contents.
    final ArrayList<FaqSubcategory> subcategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
    // Each subcategory is mapped in order, and that call maps all of its questions, so one call
    // converts the whole category tree.
    for (final FaqSubcategoryNto item : items) {
        subcategories.add(toFaqSubcategory(item));
    }
    return new FaqCategory(title, imageUrl, subcategories);
}

/**
 * Maps [FaqSubcategoryNto] to [FaqSubcategory].
 *
 * @receiver The [FaqSubcategoryNto] to map.
 *
 * @return The mapped [FaqSubcategory].
 */
public static final FaqSubcategory toFaqSubcategory(final FaqSubcategoryNto $this$toFaqSubcategory) {
    // Title and guide are copied unchanged, and the question list is mapped one element at a time.
    final String title = $this$toFaqSubcategory.getTitle();
    final String guide = $this$toFaqSubcategory.getGuide();
    final Iterable<QuestionNto> faqQuestions = $this$toFaqSubcategory.getFaqQuestions();
    // Presized the same way as in toFaqCategory: the question count, or 10 when the source is not
    // a Collection.
    final ArrayList<Question> questions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(faqQuestions, 10));
    // Each question goes through toQuestion, which picks the mapping by the question's runtime
    // type, so one list can mix plain and ticketable questions.
    for (final QuestionNto questionNto : faqQuestions) {
        questions.add(toQuestion(questionNto));
    }
    return new FaqSubcategory(title, guide, questions);
}

/**
 * Maps [QuestionNto] to [Question].
 *
 * @receiver [QuestionNto]
 *
 * @return [Question]
 */
public static final Question toQuestion(final QuestionNto $this$toQuestion) {
    final QuestionNto questionNto = $this$toQuestion;
    Question question;
    // Ticketable questions are checked first; a plain FaqQuestionNto falls through to the else
    // branch.
    if (questionNto instanceof TicketableQuestionNto) {
        question = toTicketableQuestion((TicketableQuestionNto)$this$toQuestion);
    }
    else {
        // A QuestionNto of neither subtype, or a null one, fails both instanceof checks and throws
        // here rather than yielding a question.
        if (!($this$toQuestion instanceof FaqQuestionNto)) {
            throw new NoWhenBranchMatchedException();
        }
        question = toFaqQuestion((FaqQuestionNto)$this$toQuestion);
    }
    return question;
}

/**
 * Maps [FaqQuestionNto] to [Question.FaqQuestion].
 *
 * @receiver [FaqQuestionNto]
 *
 * @return [Question.FaqQuestion]
 */
public static final Question.FaqQuestion toFaqQuestion(final FaqQuestionNto $this$toFaqQuestion) {
    // The arguments go in the order title, guide, id; toFaqQuestionNto passes the same three
    // values in the same order to map back.
    return new Question.FaqQuestion($this$toFaqQuestion.getTitle(), $this$toFaqQuestion.getGuide(), $this$toFaqQuestion.getId());
}

/**
 * Maps [TicketableQuestionNto] to [Question.TicketableQuestion].
 *
 * @receiver [TicketableQuestionNto]
 *
 * @return [Question.TicketableQuestion]
 */
public static final Question.TicketableQuestion toTicketableQuestion(final TicketableQuestionNto $this$toTicketableQuestion) {
    final RideRequirement2 requirement;
    final String title = $this$toTicketableQuestion.getTitle();
    final String guide = $this$toTicketableQuestion.getGuide();
    final String id = $this$toTicketableQuestion.getId();
    // A nullable Boolean, so it carries three states, and each state picks a different
    // RideRequirement2 below.
    final Boolean rideRequired = $this$toTicketableQuestion.isRideRequired();
    // null means the ride is not required
    if (Intrinsics.areEqual(rideRequired, (Object)true)) {
        // Example: isRideRequired() returning true gives REQUIRED here, and false gives OPTIONAL
        // in the next branch.
        requirement = RideRequirement2.REQUIRED;
    }
    else if (Intrinsics.areEqual(rideRequired, (Object)false)) {
        requirement = RideRequirement2.OPTIONAL;
    }
    else {
        if (rideRequired != null) {
            throw new NoWhenBranchMatchedException();
        }
        // Reaching this line means rideRequired is null, which maps to NOT_REQUIRED.
        requirement = RideRequirement2.NOT_REQUIRED;
    }
    final Iterable<TicketEmptyFieldNto> fieldNtos = $this$toTicketableQuestion.getFields();
    final ArrayList<FormField2> fields = new ArrayList<>();
    // Fields are mapped in their original order, and only non-null results are added to the list.
    for (final TicketEmptyFieldNto fieldNto : fieldNtos) {
        final FormField2 field = toTicketEmptyField(fieldNto);
        if (field != null) {
            fields.add(field);
        }
    }
    return new Question.TicketableQuestion(title, guide, id, requirement, fields);
}

/**
 * Maps [TicketEmptyFieldNto] to [FormField2].
 *
 * @receiver [TicketEmptyFieldNto]
 *
 * @return [FormField2]
 */
public static final FormField2 toTicketEmptyField(final TicketEmptyFieldNto $this$toTicketEmptyField) {
    FormField2 formField2;
    // Each field kind maps to the model field of the same kind, copying id, title, placeholder and
    // the required flag unchanged.
    if ($this$toTicketEmptyField instanceof TicketEmptyFieldNto.TextEmptyFieldNto) {
        final TicketEmptyFieldNto.TextEmptyFieldNto textEmptyFieldNto = (TicketEmptyFieldNto.TextEmptyFieldNto)$this$toTicketEmptyField;
        formField2 = (FormField2)new FormField2.TextEmptyField(textEmptyFieldNto.getId(), textEmptyFieldNto.getTitle(), textEmptyFieldNto.getPlaceholder(), textEmptyFieldNto.isRequired());
    }
    else if ($this$toTicketEmptyField instanceof TicketEmptyFieldNto.ImageEmptyFieldNto) {
        final TicketEmptyFieldNto.ImageEmptyFieldNto imageEmptyFieldNto = (TicketEmptyFieldNto.ImageEmptyFieldNto)$this$toTicketEmptyField;
        formField2 = (FormField2)new FormField2.ImageEmptyField(imageEmptyFieldNto.getId(), imageEmptyFieldNto.getTitle(), imageEmptyFieldNto.getPlaceholder(), imageEmptyFieldNto.isRequired());
    }
    else if ($this$toTicketEmptyField instanceof TicketEmptyFieldNto.DateEmptyFieldNto) {
        final TicketEmptyFieldNto.DateEmptyFieldNto dateEmptyFieldNto = (TicketEmptyFieldNto.DateEmptyFieldNto)$this$toTicketEmptyField;
        formField2 = (FormField2)new FormField2.DateEmptyField(dateEmptyFieldNto.getId(), dateEmptyFieldNto.getTitle(), dateEmptyFieldNto.getPlaceholder(), dateEmptyFieldNto.isRequired());
    }
    else {
        // A field of any other subtype, or a null field, throws here instead of returning a value.
        if (!($this$toTicketEmptyField instanceof TicketEmptyFieldNto.NumberEmptyFieldNto)) {
            throw new NoWhenBranchMatchedException();
        }
        final TicketEmptyFieldNto.NumberEmptyFieldNto numberEmptyFieldNto = (TicketEmptyFieldNto.NumberEmptyFieldNto)$this$toTicketEmptyField;
        formField2 = (FormField2)new FormField2.NumberEmptyField(numberEmptyFieldNto.getId(), numberEmptyFieldNto.getTitle(), numberEmptyFieldNto.getPlaceholder(), numberEmptyFieldNto.isRequired());
    }
    return formField2;
}

/**
 * Maps [Question] to [QuestionNto].
 *
 * @receiver [Question]
 *
 * @return [QuestionNto]
 */
public static final QuestionNto toQuestionNto(final Question $this$toQuestionNto) {
    final Question question = $this$toQuestionNto;
    QuestionNto questionNto;
    // This is the reverse of toQuestion: ticketable questions are matched first, then plain FAQ
    // questions.
    if (question instanceof Question.TicketableQuestion) {
        questionNto = toNto((Question.TicketableQuestion)$this$toQuestionNto);
    }
    else {
        // Any other Question subtype, or a null question, throws NoWhenBranchMatchedException.
        if (!($this$toQuestionNto instanceof Question.FaqQuestion)) {
            throw new NoWhenBranchMatchedException();
        }
        questionNto = toFaqQuestionNto((Question.FaqQuestion)$this$toQuestionNto);
    }
    return questionNto;
}

/**
 * Maps [Question.TicketableQuestion] to [TicketableQuestionNto].
 *
 * @receiver [Question.TicketableQuestion]
 *
 * @return [TicketableQuestionNto]
 */
public static final TicketableQuestionNto toNto(final Question.TicketableQuestion $this$toNto) {
    Boolean b = null;
    final String title = $this$toNto.getTitle();
    final String guide = $this$toNto.getGuide();
    final String id = $this$toNto.getId();
    final RideRequirement2 rideRequirement = $this$toNto.getRideRequirement();
    // This inverts the mapping in toTicketableQuestion: REQUIRED gives true, OPTIONAL gives false
    // and NOT_REQUIRED gives null, so mapping a question to its model and back keeps its ride
    // flag.
    switch (rideRequirement) {
        case REQUIRED: {
            b = true;
            break;
        }
        case OPTIONAL: {
            b = false;
            break;
        }
        case NOT_REQUIRED: {
            b = null;
            break;
        }
        default: {
            throw new NoWhenBranchMatchedException();
        }
    }
    final Iterable<FormField2> fields = $this$toNto.getFields();
    // Presized to the field count, or 10 for a non-Collection source, and filled in the same order
    // as getFields().
    final ArrayList<TicketEmptyFieldNto> fieldNtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
    for (final FormField2 field : fields) {
        fieldNtos.add(toTicketEmptyFieldNto(field));
    }
    // The Boolean passed here is the three-state flag that isRideRequired() returns when this Nto
    // is mapped back to a model.
    return new TicketableQuestionNto(title, guide, id, b, fieldNtos);
}

/**
 * Maps [Question.FaqQuestion] to [FaqQuestionNto].
 *
 * @receiver [Question.FaqQuestion]
 *
 * @return [FaqQuestionNto]
 */
public static final FaqQuestionNto toFaqQuestionNto(final Question.FaqQuestion $this$toFaqQuestionNto) {
    // Title, guide and id pass straight through, in the order toFaqQuestion reads them.
    return new FaqQuestionNto($this$toFaqQuestionNto.getTitle(), $this$toFaqQuestionNto.getGuide(), $this$toFaqQuestionNto.getId());
}

/**
 * Maps [FaqCategory] to [FaqCategoryNto].
 *
 * @receiver [FaqCategory]
 *
 * @return [FaqCategoryNto]
 */
public static final FaqCategoryNto toFaqCategoryNto(final FaqCategory $this$toFaqCategoryNto) {
    // This is the inverse of toFaqCategory: title and image URL are copied and each subcategory is
    // mapped back.
    final String title = $this$toFaqCategoryNto.getTitle();
    final String imageUrl = $this$toFaqCategoryNto.getImageUrl();
    final Iterable<FaqSubcategory> items = $this$toFaqCategoryNto.getItems();
    // Presized from the subcategory count when items is a Collection, otherwise to 10.
    final ArrayList<FaqSubcategoryNto> subcategoryNtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
    // Each subcategory is converted through toFaqSubcategoryNto, which maps its questions too, so
    // the whole tree goes back in one call.
    for (final FaqSubcategory item : items) {
        subcategoryNtos.add(toFaqSubcategoryNto(item));
    }
    return new FaqCategoryNto(title, imageUrl, subcategoryNtos);
}

/**
 * Maps [FaqSubcategory] to [FaqSubcategoryNto].
 *
 * @receiver The [FaqSubcategory] to map.
 *
 * @return The mapped [FaqSubcategoryNto].
 */
public static final FaqSubcategoryNto toFaqSubcategoryNto(final FaqSubcategory $this$toFaqSubcategoryNto) {
    // This is the inverse of toFaqSubcategory: title and guide are copied and the question list is
    // mapped element by element.
    final String title = $this$toFaqSubcategoryNto.getTitle();
    final String guide = $this$toFaqSubcategoryNto.getGuide();
    final Iterable<Question> faqQuestions = $this$toFaqSubcategoryNto.getFaqQuestions();
    final ArrayList<QuestionNto> questionNtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(faqQuestions, 10));
    for (final Question question : faqQuestions) {
        // Each question goes through toQuestionNto, which chooses the Nto subtype from the
        // question's runtime type.
        questionNtos.add(toQuestionNto(question));
    }
    return new FaqSubcategoryNto(title, guide, questionNtos);
}

/**
 * Maps [FormField2] to [TicketEmptyFieldNto].
 *
 * @receiver [FormField2]
 *
 * @return [TicketEmptyFieldNto]
 */
public static final TicketEmptyFieldNto toTicketEmptyFieldNto(final FormField2 $this$toTicketEmptyFieldNto) {
    TicketEmptyFieldNto ticketEmptyFieldNto;
    // Each model field maps back to the Nto field of the same kind, with id, title, placeholder
    // and the required flag copied as is.
    if ($this$toTicketEmptyFieldNto instanceof FormField2.TextEmptyField) {
        ticketEmptyFieldNto = (TicketEmptyFieldNto)new TicketEmptyFieldNto.TextEmptyFieldNto($this$toTicketEmptyFieldNto.getId(), $this$toTicketEmptyFieldNto.getTitle(), $this$toTicketEmptyFieldNto.getPlaceholder(), $this$toTicketEmptyFieldNto.isRequired());
    }
    else if ($this$toTicketEmptyFieldNto instanceof FormField2.NumberEmptyField) {
        ticketEmptyFieldNto = (TicketEmptyFieldNto)new TicketEmptyFieldNto.NumberEmptyFieldNto($this$toTicketEmptyFieldNto.getId(), $this$toTicketEmptyFieldNto.getTitle(), $this$toTicketEmptyFieldNto.getPlaceholder(), $this$toTicketEmptyFieldNto.isRequired());
    }
    else if ($this$toTicketEmptyFieldNto instanceof FormField2.ImageEmptyField) {
        ticketEmptyFieldNto = (TicketEmptyFieldNto)new TicketEmptyFieldNto.ImageEmptyFieldNto($this$toTicketEmptyFieldNto.getId(), $this$toTicketEmptyFieldNto.getTitle(), $this$toTicketEmptyFieldNto.getPlaceholder(), $this$toTicketEmptyFieldNto.isRequired());
    }
    else {
        // Any other FormField2 subtype, or a null field, throws here.
        if (!($this$toTicketEmptyFieldNto instanceof FormField2.DateEmptyField)) {
            throw new NoWhenBranchMatchedException();
        }
        ticketEmptyFieldNto = (TicketEmptyFieldNto)new TicketEmptyFieldNto.DateEmptyFieldNto($this$toTicketEmptyFieldNto.getId(), $this$toTicketEmptyFieldNto.getTitle(), $this$toTicketEmptyFieldNto.getPlaceholder(), $this$toTicketEmptyFieldNto.isRequired());
    }
    return ticketEmptyFieldNto;
}
}
