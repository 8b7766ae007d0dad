package app.faq;

import java.io.Serializable;

/**
 * Each annotation string equals its constant name. Rename both together.
 */
public enum TicketStatus2 implements Serializable {
    @UGL.OJW("NEW") NEW,
    @UGL.OJW("PENDING") PENDING,
    @UGL.OJW("CLOSED") CLOSED,
    @UGL.OJW("IN_PROGRESS") IN_PROGRESS
}
