package app.faq

/**
 * Only preview may be null. updatedAt is kept as the raw Long from the payload, with no
 * conversion.
 */
data class TicketDto(
    /**
     * Уникальный идентификатор тикета
     */
    @Json.JsonName("id") val id: String,

    /**
     * Заголовок тикета.
     */
    @Json.JsonName("title") val title: String,

    /**
     * Превью тикета.
     */
    @Json.JsonName("preview") val preview: TicketPreview?,

    /**
     * Текущий статус обращения.
     */
    @Json.JsonName("status") val status: TicketStatus2,

    /**
     * Дата последнего обновления тикета
     */
    @Json.JsonName("updatedAt") val updatedAt: Long,

    /**
     * Флаг, просмотрен ли тикет.
     */
    @Json.JsonName("seen") val seen: Boolean
)
