package app.tickets

import app.faq.Ticket2

/**
 * Элемент списка: либо разделитель-заголовок, либо тикет.
 */
internal sealed class QueueItem {
    data class TicketItem(val ticket: Ticket2) : QueueItem()
    /**
     * Separators with the same text compare equal as data classes.
     */
    data class Separator(val text: String) : QueueItem()
}
