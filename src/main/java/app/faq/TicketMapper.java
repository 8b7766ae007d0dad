/*
 * Converts ticket and FAQ transfer objects into the app's own models through stateless static
 * functions that build fresh lists on every call. The FAQ path runs from toFaqData through
 * toFaqCategory and toFaqCategoryItem to toFaqSubcategory and toFaqQuestion, which maps a
 * ticketable question's form via toTicketEmptyFields. The ticket path runs through
 * toTicketDetails, which maps comments with toComment and filled fields with
 * toTicketDetailedFields. Both field mappers pick a model by matching the type string against
 * TicketType constant names; a type they do not handle yields null, and the list mappers drop it.
 */
package app.faq;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.TimeEpoch;
import taxi.tap30.driver.faq.TicketType;
import kotlin.collections.CollectionsKt;

public final class TicketMapper {
    public static final Ticket2 toTicket(TicketDto $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toTicket");
        String id = $receiver.getId();
        String title = $receiver.getTitle();
        TicketPreview preview = $receiver.getPreview();
        // Passes the six DTO values straight to Ticket2.create in this order, without converting
        // any of them.
        return Ticket2.create(id, title, preview, $receiver.getStatus(), $receiver.getUpdatedAt(), $receiver.getSeen());
    }

    // Returns null for field types that have no filled-in representation.
    public static final FormField toDetailedField(TicketDetailedField $receiver) {
        // The flag starts true and is cleared only when the type is not RIDE_ID, so it ends true
        // only for RIDE_ID.
        boolean isRideId = true;
        String type = $receiver.getType();
        // Matching is exact and case-sensitive against the constant's name, so a type of "text" or
        // a null type matches nothing and the method returns null.
        if (Intrinsics.areEqual((Object) type, (Object) TicketType.TEXT.name())) {
            return new FormField.TextFieldValue($receiver.getTitle(), $receiver.getValue());
        }
        if (Intrinsics.areEqual((Object) type, (Object) TicketType.IMAGE.name())) {
            return new FormField.ImageFieldValue($receiver.getTitle(), $receiver.getValue());
        }
        if (Intrinsics.areEqual((Object) type, (Object) TicketType.DATE.name())) {
            return FormField.DateFieldValue.create($receiver.getTitle(), TimeEpoch.Companion.invoke($receiver.getValue()));
        }
        if (Intrinsics.areEqual((Object) type, (Object) TicketType.NUMBER.name())) {
            // A non-numeric value such as "12a" makes parseLong throw NumberFormatException, which
            // escapes toTicketDetailedFields instead of being filtered out like an unknown type.
            return new FormField.NumberFieldValue($receiver.getTitle(), Long.parseLong($receiver.getValue()));
        }
        if (!Intrinsics.areEqual((Object) type, (Object) TicketType.RIDE_ID.name())) {
            isRideId = false;
        }
        if (isRideId) {
            // parseInt also throws for values beyond the int range, for example "3000000000".
            return new FormField.RideFieldValue($receiver.getTitle(), Integer.parseInt($receiver.getValue()));
        }
        return null;
    }

    // Returns null for field types that cannot be shown as an empty input.
    public static final FormField2 toEmptyField(TicketEmptyFieldDto $receiver) {
        // Only TEXT, NUMBER, IMAGE and DATE are handled here; RIDE_ID, which toDetailedField
        // accepts, yields null in this method.
        String type = $receiver.getType();
        if (Intrinsics.areEqual((Object) type, (Object) TicketType.TEXT.name())) {
            return new FormField2.TextEmptyField($receiver.getId(), $receiver.getTitle(), $receiver.getPlaceholder(), $receiver.isRequired());
        }
        if (Intrinsics.areEqual((Object) type, (Object) TicketType.NUMBER.name())) {
            return new FormField2.NumberEmptyField($receiver.getId(), $receiver.getTitle(), $receiver.getPlaceholder(), $receiver.isRequired());
        }
        if (Intrinsics.areEqual((Object) type, (Object) TicketType.IMAGE.name())) {
            return new FormField2.ImageEmptyField($receiver.getId(), $receiver.getTitle(), $receiver.getPlaceholder(), $receiver.isRequired());
        }
        if (Intrinsics.areEqual((Object) type, (Object) TicketType.DATE.name())) {
            return new FormField2.DateEmptyField($receiver.getId(), $receiver.getTitle(), $receiver.getPlaceholder(), $receiver.isRequired());
        }
        return null;
    }

    public static final FaqData toFaqData(FaqTreeResponseDto $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toFaqData");
        // The issue is optional, and when it is absent the resulting text is null.
        FaqIssueDto issue = $receiver.getIssue();
        String text = issue != null ? issue.getText() : null;
        Iterable faqCategories = $receiver.getFaqTree().getFaqCategories();
        // collectionSizeOrDefault presizes the list to the source's size when it is a Collection,
        // and to 10 otherwise; three categories give a capacity of 3.
        Collection faqCategoryDtoList = new ArrayList(CollectionsKt.collectionSizeOrDefault(faqCategories, 10));
        for (FaqCategory2 categoryDto : (Iterable<FaqCategory2>) faqCategories) {
            faqCategoryDtoList.add(toFaqCategory(categoryDto));
        }
        // Each category maps to exactly one FaqCategory, kept in source order.
        return new FaqData(text, (List) faqCategoryDtoList);
    }

    public static final FaqCategory toFaqCategory(FaqCategory2 $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toFaqCategory");
        String title = $receiver.getTitle();
        String imageUrl = $receiver.getImageUrl();
        List faqItemDtoList = $receiver.getItems();
        Iterable faqItems = faqItemDtoList;
        Collection faqSubCategoriesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(faqItems, 10));
        // Every item yields exactly one subcategory, so the result has as many entries as the
        // DTO's item list.
        for (FaqItem faqItem : (Iterable<FaqItem>) faqItems) {
            faqSubCategoriesList.add(toFaqCategoryItem(faqItem));
        }
        return new FaqCategory(title, imageUrl, (List) faqSubCategoriesList);
    }

    // A standalone question is wrapped in a subcategory of its own.
    public static final FaqSubcategory toFaqCategoryItem(FaqItem $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toFaqCategoryItem");
        // A nested subcategory is converted as a whole; a lone question becomes a one-element
        // subcategory that reuses the question's title and guide as its own.
        if ($receiver instanceof FaqItem.FaqSubcategory) {
            return toFaqSubcategory(((FaqItem.FaqSubcategory) $receiver).getPayload());
        }
        if ($receiver instanceof FaqItem.FaqQuestion) {
            FaqItem.FaqQuestion questionItem = (FaqItem.FaqQuestion) $receiver;
            return new FaqSubcategory(questionItem.getPayload().getTitle(), questionItem.getPayload().getGuide(), CollectionsKt.listOf(toFaqQuestion(questionItem.getPayload())));
        }
        // Any FaqItem subtype other than these two throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    public static final Question toFaqQuestion(FaqPayload.FaqQuestionPayloadDto $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toFaqQuestion");
        // A ticketable question keeps its ride requirement and its mapped empty fields; a plain
        // question keeps only title, guide and id, and its fields are never read.
        if ($receiver.getTicketable()) {
            return new Question.TicketableQuestion($receiver.getTitle(), $receiver.getGuide(), $receiver.getId(), $receiver.getRideRequirement(), toTicketEmptyFields($receiver.getFields()));
        }
        return new Question.FaqQuestion($receiver.getTitle(), $receiver.getGuide(), $receiver.getId());
    }

    public static final FaqSubcategory toFaqSubcategory(FaqPayload.FaqSubcategoryPayloadDto $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toFaqSubcategory");
        String title = $receiver.getTitle();
        String guide = $receiver.getGuide();
        Iterable questionDtos = $receiver.getQuestions();
        Collection questions = new ArrayList(CollectionsKt.collectionSizeOrDefault(questionDtos, 10));
        // Questions keep their source order, one model per DTO.
        for (FaqPayload.FaqQuestionPayloadDto questionDto : (Iterable<FaqPayload.FaqQuestionPayloadDto>) questionDtos) {
            questions.add(toFaqQuestion(questionDto));
        }
        return new FaqSubcategory(title, guide, (List) questions);
    }

    public static final TicketDetails toTicketDetails(TicketDetails2 $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toTicketDetails");
        String id = $receiver.getId();
        String title = $receiver.getTitle();
        TicketStatus2 status = $receiver.getStatus();
        // The creation time is passed through as a raw long, with no conversion.
        long createdAt = $receiver.getCreatedAt();
        String body = $receiver.getBody();
        Iterable commentDtos = $receiver.getComments();
        Collection comments = new ArrayList(CollectionsKt.collectionSizeOrDefault(commentDtos, 10));
        for (Comment2 commentDto : (Iterable<Comment2>) commentDtos) {
            comments.add(toComment(commentDto));
        }
        // The detailed fields go through toTicketDetailedFields, so the result can hold fewer
        // fields than the DTO when some types are unhandled.
        return TicketDetails.create(id, title, status, createdAt, body, (List) comments, $receiver.getSeen(), $receiver.getCommentEnable(), toTicketDetailedFields($receiver.getFields()));
    }

    public static final Comment toComment(Comment2 $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toComment");
        // A text comment carries its payload's text and an image comment its payload's image URL;
        // any other subtype throws NoWhenBranchMatchedException.
        if ($receiver instanceof Comment2.TextComment) {
            Comment2.TextComment textComment = (Comment2.TextComment) $receiver;
            return Comment.TextComment.create(textComment.getAuthor(), textComment.getCreatedAt(), textComment.getPayload().getText());
        } else if ($receiver instanceof Comment2.ImageComment) {
            Comment2.ImageComment imageComment = (Comment2.ImageComment) $receiver;
            return Comment.ImageComment.create(imageComment.getAuthor(), imageComment.getCreatedAt(), imageComment.getPayload().getImageUrl());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final List<FormField> toTicketDetailedFields(List<TicketDetailedField> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toTicketDetailedFields");
        Iterable<TicketDetailedField> detailedFields = $receiver;
        // No capacity is given because the count after filtering is not known beforehand; for
        // types TEXT, "VIDEO", NUMBER the loop keeps 2 fields, in input order.
        Collection fields = new ArrayList();
        for (TicketDetailedField detailedField : detailedFields) {
            FormField field = toDetailedField(detailedField);
            if (field != null) {
                fields.add(field);
            }
        }
        return (List) fields;
    }

    public static final List<FormField2> toTicketEmptyFields(List<TicketEmptyFieldDto> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toTicketEmptyFields");
        Iterable<TicketEmptyFieldDto> emptyFieldDtos = $receiver;
        Collection fields = new ArrayList();
        // Null results are skipped, so for types TEXT, RIDE_ID, DATE the list holds two empty
        // fields: text then date.
        for (TicketEmptyFieldDto emptyFieldDto : emptyFieldDtos) {
            FormField2 field = toEmptyField(emptyFieldDto);
            if (field != null) {
                fields.add(field);
            }
        }
        return (List) fields;
    }
}
