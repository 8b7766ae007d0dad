/*
 * Keeps drafts in a LinkedHashMap owned by each instance, so drafts last only as long as that
 * object does.
 */
package app.draft;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InMemoryDraftStore implements DraftStore {
    /**
     * Public and mutable, so outside code can read or change drafts directly; insertion order is
     * kept.
     */
    public final Map<String, String> drafts = new LinkedHashMap<>();

    @Override
    public String getDraft(String ticketId) {
        // A null id throws here before the map is touched.
        Intrinsics.checkParameterIsNotNull(ticketId, "ticketId");
        // Returns null when no draft was saved for this id.
        return this.drafts.get(ticketId);
    }

    @Override
    public void removeDraft(String ticketId) {
        Intrinsics.checkParameterIsNotNull(ticketId, "ticketId");
        this.drafts.remove(ticketId);
    }

    @Override
    public void saveDraft(String ticketId, String draft) {
        Intrinsics.checkParameterIsNotNull(ticketId, "ticketId");
        Intrinsics.checkParameterIsNotNull(draft, "draft");
        // Replaces any earlier draft stored under the same id.
        this.drafts.put(ticketId, draft);
    }
}
