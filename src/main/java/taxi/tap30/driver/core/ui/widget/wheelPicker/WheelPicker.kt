/*
 * Draws up to three values from a ConfigUseCase adapter: the selected index and one on either
 * side, each on a row twice the text size high. onTouchEvent turns a vertical drag into whole-row
 * steps. Every change of selection goes through scrollTo, which clamps the index and tells the
 * listener the old and new values. With no adapter it draws nothing and ignores scroll calls.
 */
package taxi.tap30.driver.core.ui.widget.wheelPicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.wheelpicker.ConfigUseCase
import app.wheelpicker.ValueChangeListener

/**
 * A wheel of values: the selected one in the middle, its neighbours above and below. Dragging by a
 * row's height moves the selection one value.
 */
class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var adapter: ConfigUseCase? = null
    private var listener: ValueChangeListener? = null
    private var selected = 0
    private var touchY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 18 * resources.displayMetrics.scaledDensity
    }
    /**
     * At 18 sp with a scaledDensity of 2, the text is 36 px and each row is 72 px.
     */
    private val rowHeight get() = paint.textSize * 2

    fun setAdapter(adapter: ConfigUseCase) {
        this.adapter = adapter
        selected = 0
        invalidate()
    }

    fun setOnValueChangedListener(listener: ValueChangeListener) {
        this.listener = listener
    }

    /** Selects the value at position, kept within the adapter's values. */
    fun scrollTo(position: Int) {
        val adapter = adapter ?: return
        val old = adapter.getValue(selected)
        // For example, a size of 10 and a position of 12 select 9. An empty adapter gives
        // coerceIn(0, -1), which throws.
        selected = position.coerceIn(0, adapter.getSize() - 1)
        invalidate()
        // The listener is called even when the clamped position equals the old one, for example
        // when dragging past the end.
        listener?.onValueChange(this, old, adapter.getValue(selected))
    }

    fun scrollToValue(value: String) {
        adapter?.let { scrollTo(it.getPosition(value)) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width fits the longest text plus one row height of slack; the height fits three
        // rows.
        val text = adapter?.getTextWithMaximumLength() ?: ""
        setMeasuredDimension(
            resolveSize((paint.measureText(text) + rowHeight).toInt(), widthMeasureSpec),
            resolveSize((rowHeight * 3).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val adapter = adapter ?: return
        // The baseline that centres the text vertically: half the height minus the midpoint of
        // ascent and descent.
        val middle = height / 2f - (paint.descent() + paint.ascent()) / 2
        for (row in -1..1) {
            val index = selected + row
            if (index < 0 || index >= adapter.getSize()) continue
            paint.color = if (row == 0) Color.BLACK else Color.GRAY
            canvas.drawText(adapter.getValue(index), width / 2f, middle + row * rowHeight, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchY = event.y
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up selects later values: a 150 px drag with 72 px rows gives 2
                // rows, because toInt truncates toward zero.
                val rows = ((touchY - event.y) / rowHeight).toInt()
                if (rows != 0) {
                    // Only the rows used are taken off touchY, so the 6 px left over in that
                    // example carries into the next move.
                    touchY -= rows * rowHeight
                    scrollTo(selected + rows)
                }
            }
        }
        return true
    }
}
