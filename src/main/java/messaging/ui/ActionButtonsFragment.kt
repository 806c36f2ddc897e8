/*
 * Wires five text views of a ConstraintTextBinding to after-call actions. Each click goes through
 * a local function to a Context extension that dials, opens SMS, opens maps, creates a calendar
 * event or starts a web search. The binding is inflated in onCreateView, and the listeners are
 * attached in onViewCreated, which runs after it.
 */
package messaging.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.aftercall.createCalendarEvent
import app.aftercall.dialPhone
import app.aftercall.launchWebSearch
import app.aftercall.openMaps
import app.aftercall.openSmsApp
import app.ui.binding.ConstraintTextBinding

class ActionButtonsFragment : Fragment() {

    private var _binding: ConstraintTextBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView assigns it throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ConstraintTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fun onCallClick(view: View) {
            // Calls dialPhone with an empty string rather than a number.
            requireContext().dialPhone("")
        }

        binding.title.setOnClickListener { view ->
            onCallClick(view)
        }

        fun onSmsClick(view: View) {
            requireContext().openSmsApp()
        }

        binding.caption.setOnClickListener { view ->
            onSmsClick(view)
        }

        fun onMapsClick(view: View) {
            requireContext().openMaps()
        }

        binding.detail.setOnClickListener { view ->
            onMapsClick(view)
        }

        fun onCalendarClick(view: View) {
            requireContext().createCalendarEvent()
        }

        binding.subtitle.setOnClickListener { view ->
            onCalendarClick(view)
        }

        fun onWebSearchClick(view: View) {
            requireContext().launchWebSearch()
        }

        binding.footer.setOnClickListener { view ->
            onWebSearchClick(view)
        }
    }
}
