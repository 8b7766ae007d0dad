package app.base

/**
 * Sealed, so a when over Base can be exhaustive; TicketSubmitted carries no data.
 */
sealed class Base {
    object TicketSubmitted : Base()
}
