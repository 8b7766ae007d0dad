package app.injection2;

/**
 * Listens for a new ticket being sent successfully.
 */
public interface NewTicketListener {

    /**
     * Called when the new ticket successfully sent
     */
    void onNewTicketSentSuccessfully();

}
