package app.faq

import json.JsonName

/**
 * Only preview may be null. updatedAt is kept as the raw Long from the payload, with no
 * conversion.
 */
data class TicketDto(
    /**
     * Уникальный идентификатор тикета
     */
    @JsonName("id") val id: String,

    /**
     * Заголовок тикета.
     */
    @JsonName("title") val title: String,

    /**
     * Превью тикета.
     */
    @JsonName("preview") val preview: TicketPreview?,

    /**
     * Текущий статус обращения.
     */
    @JsonName("status") val status: TicketStatus2,

    /**
     * Дата последнего обновления тикета
     */
    @JsonName("updatedAt") val updatedAt: Long,

    /**
     * Флаг, просмотрен ли тикет.
     */
    @JsonName("seen") val seen: Boolean
)
