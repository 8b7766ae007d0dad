package app.faq

import com.google.gson.annotations.SerializedName

/**
 * Only preview may be null. updatedAt is kept as the raw Long from the payload, with no
 * conversion.
 */
data class TicketDto(
    /**
     * Уникальный идентификатор тикета
     */
    @SerializedName("id") val id: String,

    /**
     * Заголовок тикета.
     */
    @SerializedName("title") val title: String,

    /**
     * Превью тикета.
     */
    @SerializedName("preview") val preview: TicketPreview?,

    /**
     * Текущий статус обращения.
     */
    @SerializedName("status") val status: TicketStatus2,

    /**
     * Дата последнего обновления тикета
     */
    @SerializedName("updatedAt") val updatedAt: Long,

    /**
     * Флаг, просмотрен ли тикет.
     */
    @SerializedName("seen") val seen: Boolean
)
