package drive.inride

/**
 * Уведомление с таймером.
 * @param text Текст уведомления
 * @param endTime Время окончания
 */
data class TimerNotification(
    val text: String,
    val endTime: Long
)
