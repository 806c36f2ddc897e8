/*
 * Lets the user text the number given to newInstance in two ways: tapping the marker icon on the
 * checked preset radio option, or typing text and tapping the send icon. Checking an option clears
 * the input's focus and hides the send icon. Typing unchecks every option and shows the send icon,
 * so the two ways are not offered at the same time. The marker is one tinted drawable moved
 * between buttons, and a touch hit test on it sends the preset.
 */
package messaging.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.aftercall.AfterCallPrefManager
import app.aftercall.sendSmsMessage
import androidx.appcompat.content.res.AppCompatResources
import resources.R
import app.ui.binding.RadioOptionsBinding
import com.google.android.material.radiobutton.MaterialRadioButton

class MessageSelectionFragment() : Fragment() {

    private var phoneNumber: String? = null
    private var _binding: RadioOptionsBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * The text is stored under "param1" and read back in onCreate. Without arguments,
         * phoneNumber stays null.
         */
        fun newInstance(phoneNumber: String) =
            MessageSelectionFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", phoneNumber)
                }
            }
    }

    /**
     * Reads the number stored by newInstance. A fragment built without arguments keeps phoneNumber
     * null, which both send functions turn into an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RadioOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tint the send icon with the accent color
        val accentColor = Color.parseColor(AfterCallPrefManager.getAccentColor())
        DrawableCompat.setTint(binding.icon.drawable, accentColor)

        // Create ColorStateList for checked/unchecked RadioButton states
        val colors = intArrayOf(accentColor, accentColor)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
        )
        // Both states map to the accent color, so the radio circle keeps one tint whether it is
        // checked or not.
        val colorStateList = ColorStateList(states, colors)

        // Set up initial drawable for checked state
        val accentDrawable: Drawable? =
            AppCompatResources.getDrawable(requireContext(), R.drawable.selectedIndicator)?.let {
                val wrapped = DrawableCompat.wrap(it)
                DrawableCompat.setTint(wrapped, accentColor)
                wrapped
            }

        // Every child is cast to MaterialRadioButton, so the group must contain only those.
        binding.group.children.forEachIndexed { index, view ->
            val radioButton = view as MaterialRadioButton

            radioButton.buttonTintList = colorStateList

            // The first option starts checked
            if (index == 0) {
                radioButton.isChecked = true
                // The marker goes in the right compound-drawable slot, where setIconClickListener
                // looks for it.
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, accentDrawable, null)
            } else {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }

        // Set up listener for checked state to update drawable
        binding.group.setOnCheckedChangeListener { group, checkedId ->
            group.children.forEach { childView -> // childView is android.view.View
                val radioButton = childView as MaterialRadioButton
                if (radioButton.id == checkedId) {
                    binding.input.clearFocus()
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        accentDrawable,
                        null,
                    )
                } else {
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            // clearCheck in the text watcher also triggers this listener when an option was
            // checked. That watcher makes the icon visible only after clearCheck returns, so typed
            // text still shows the icon.
            binding.icon.visibility = View.GONE
        }

        // Listen for text changes in the EditText
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.icon.visibility = View.GONE
                } else {
                    binding.group.clearCheck()
                    // Must follow clearCheck, whose change listener sets the icon to GONE.
                    binding.icon.visibility = View.VISIBLE

                    binding.group.children.forEach { childView -> // childView is android.view.View
                        val radioButton = childView as MaterialRadioButton
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
        })

        fun sendSelected(button: View) {
            // This function is invoked when the checked option's icon is tapped.
            val selectedMessage = (button as MaterialRadioButton).text.toString()
            requireContext().sendSmsMessage(phoneNumber ?: "", selectedMessage)
        }

        binding.group.children.forEach { view ->
            if (view is MaterialRadioButton) {
                // Only the checked button carries the marker drawable, so only its icon tap sends;
                // on the other buttons, touches fall through to normal checking.
                view.setIconClickListener { sendSelected(view) }
            }
        }

        fun sendMessage(view: View) {
            // This function is invoked when the send icon is tapped.
            val inputText = binding.input.text.toString().trim()
            val inputLength = inputText.length
            // Trimming means whitespace-only input sends nothing; for example, "  hi " is sent as
            // "hi".
            if (inputLength > 0) {
                requireContext().sendSmsMessage(phoneNumber ?: "", inputText)
                Toast.makeText(requireContext(), "Send: $inputText", Toast.LENGTH_SHORT).show()
                // Clearing the text fires afterTextChanged with empty input, which hides the send
                // icon again.
                binding.input.text.clear()
            }
        }

        binding.icon.setOnClickListener { view ->
            sendMessage(view)
        }
    }

    /**
     * Treats an ACTION_UP inside the horizontal span of the right compound drawable as a tap on
     * that icon. Returning true there consumes the touch, so the button's own click handling does
     * not run for that release.
     */
    fun MaterialRadioButton.setIconClickListener(
        onClick: () -> Unit,
    ) {
        // Set touch listener to handle clicks
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = compoundDrawables[2]
                if (drawableEnd != null) {
                    val drawableWidth = drawableEnd.intrinsicWidth
                    // Left edge of the icon: with width 400, paddingEnd 16 and a 48-pixel drawable
                    // it is 336, so a release at x 340 counts as an icon tap and one at x 300 does
                    // not.
                    val drawableLeft = this.width - this.paddingEnd - drawableWidth
                    if (event.x >= drawableLeft) {
                        onClick()
                        return@setOnTouchListener true
                    }
                }
            }
            // Every other event, and any release outside the icon, goes to the button's normal
            // touch handling.
            false
        }
    }
}
