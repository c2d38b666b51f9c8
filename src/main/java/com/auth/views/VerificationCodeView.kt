/*
 * A vertical layout of a code input field, an underline and an error message. Every text change
 * calls the listener with VALID when the text is exactly six characters and INVALID otherwise, and
 * fades the underline in or out to match. showError swaps the message and underline tint between
 * error and normal colours.
 */
package com.auth.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.miratra.afterTextChanged
import com.miratra.fadeIn
import com.miratra.fadeOut
import com.miratra.inflate
import com.belvibex.verticals.cars.databinding.VerificationCodeLayoutBinding
import pl.otomoto.R

class VerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val normalColor = ContextCompat.getColor(context, R.color.brand_color)
    private val errorColor = ContextCompat.getColor(context, R.color.ds_color_error)
    private val invalidCodeLabel = context.getString(R.string.auth_invalid_code)

    /**
     * Lazy so binding happens on first use in init, after inflate has attached the layout's views.
     */
    private val binding by lazy { VerificationCodeLayoutBinding.bind(this) }

    /**
     * Defaults to a no-op so the text watcher can call it before any listener is set.
     */
    var listener: ((State, String) -> Unit) = { _, _ -> }

    init {
        inflate(R.layout.verification_code_layout, true)
        orientation = VERTICAL

        binding.codeEditText.afterTextChanged {
            // Only length is checked: "12345" gives INVALID, "123456" gives VALID, and a seventh
            // character would give INVALID again.
            listener.invoke(if (it.length == 6) State.VALID else State.INVALID, it)

            if (it.length == 6) {
                binding.line.fadeIn(150)
            } else {
                binding.line.fadeOut(150)
            }
        }
    }

    private fun tintUnderline(@ColorInt color: Int) {
        ViewCompat.setBackgroundTintList(binding.line, ColorStateList.valueOf(color))
    }

    /**
     * Setting the text runs the afterTextChanged watcher, so the listener fires with the new code.
     */
    fun setCode(code: String) {
        binding.codeEditText.setText(code, TextView.BufferType.EDITABLE)
    }

    fun showError(show: Boolean) {
        if (show) {
            with(binding.errorMsg) {
                text = invalidCodeLabel
                fadeIn(150)
            }
            tintUnderline(errorColor)
        } else {
            binding.errorMsg.fadeOut(150)
            tintUnderline(normalColor)
        }
    }


    enum class State {
        VALID, INVALID
    }
}
