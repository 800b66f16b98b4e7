/*
 * Before each measure with a bounded width, fitText tries sizes down from the text size the view
 * had when it was built. It measures with a copy of the view's paint, so the view's own size
 * changes only once, when the final size differs.
 */
package com.at.botw.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** Text view that shrinks its text size (down to 8sp) until the text fits the width it is given. */
class AutoResizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyle) {

    private val maxTextSize = textSize
    private val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
    private val measurePaint = Paint()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width sets no limit to fit against, so the size is left alone.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fitText(MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun fitText(available: Int) {
        if (available <= 0) return
        val value = text.toString()
        measurePaint.set(paint)
        var size = maxTextSize
        measurePaint.textSize = size
        // Steps down 1px at a time and stops at the first size whose single-line width fits, or
        // once the size is no longer above minTextSize.
        while (size > minTextSize && measurePaint.measureText(value) > available) {
            size -= 1f
            measurePaint.textSize = size
        }
        if (size != textSize) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
