package drive.inride

/**
 * Состояние показа таймера.
 * @param shouldShowTimer Нужно ли показывать таймер
 * @param timer Значение таймера
 * @param passengerSequence Номер пассажира
 */
data class ShowTimer(
    val shouldShowTimer: Boolean,
    val timer: Int = 0,
    val passengerSequence: Int?
)
