/*
 * Numeric edit text whose length filter caps input at DIGITS characters. onTextChanged calls the
 * registered listener each time added text makes the field exactly that long. clearText empties
 * the field for another try, and showKeyboard focuses it and asks for the soft keyboard.
 */
package com.at.botw.ui.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/** Field for the 4-digit phone confirmation code; reports the code once all digits are typed. */
class NewPinEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun interface OnPinEnteredListener {
        fun onPinEntered(pin: String)
    }

    private var onPinEnteredListener: OnPinEnteredListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(DIGITS))
        gravity = Gravity.CENTER
    }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener) {
        onPinEnteredListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // lengthAfter > 0 limits the callback to changes that insert text, so clearText, which
        // leaves 0 characters, never reports; a setText of four digits does.
        if (text != null && text.length == DIGITS && lengthAfter > 0) {
            onPinEnteredListener?.onPinEntered(text.toString())
        }
    }

    fun clearText() {
        setText("")
    }

    fun showKeyboard() {
        // Focus comes first because the input method shows its keyboard for the focused view.
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        private const val DIGITS = 4
    }
}
