package messaging.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.aftercall.IntentUtils
import app.ui.binding.ConstraintTextBinding

class ActionButtonsFragment : Fragment() {

    private var _binding: ConstraintTextBinding? = null // Use _binding for nullable backing property
    /**
     * Reading this before onCreateView assigns _binding throws NullPointerException.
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

        fun onFirstButtonClick(view: View) {
            IntentUtils.dialNumber(requireContext(), "")
        }

        // Each view starts one IntentUtils action: title dials, caption opens SMS, detail opens
        // maps, subtitle creates a calendar event and footer launches a web search. The view
        // argument passed to the local functions is ignored.
        binding.title.setOnClickListener { view ->
            onFirstButtonClick(view)
        }

        fun onSecondButtonClick(view: View) {
            IntentUtils.openSmsApp(requireContext())
        }

        binding.caption.setOnClickListener { view ->
            onSecondButtonClick(view)
        }

        fun onThirdButtonClick(view: View) {
            IntentUtils.openMaps(requireContext())
        }

        binding.detail.setOnClickListener { view ->
            onThirdButtonClick(view)
        }

        fun onFourthButtonClick(view: View) {
            IntentUtils.createCalendarEvent(requireContext())
        }

        binding.subtitle.setOnClickListener { view ->
            onFourthButtonClick(view)
        }

        fun onFifthButtonClick(view: View) {
            IntentUtils.launchWebSearch(requireContext())
        }

        binding.footer.setOnClickListener { view ->
            onFifthButtonClick(view)
        }
    }
}
