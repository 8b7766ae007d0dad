/*
 * Declares get, remove and save of a text draft keyed by string id.
 */
package app.draft;

public interface DraftStore {
    String getDraft(String ticketId);

    void removeDraft(String ticketId);

    void saveDraft(String ticketId, String draft);
}
