/*
 * A Conductor screen built from a thread id kept in its args Bundle, so the id survives when the
 * controller is recreated. It looks the conversation up each time its view is made, and it opens
 * the notification or blocking settings when the matching row is tapped.
 */
package conversationdetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.soltetix.textsms.messaging.feature.blocking.BlockingActivity
import com.soltetix.textsms.messaging.feature.notificationprefs.NotificationPrefsActivity
import com.soltetix.textsms.messaging.repository.ConversationRepository
import resources.R

/**
 * A conversation's details: who it is with, its newest message, and its notification settings.
 */
class ConversationInfoController(args: Bundle) : Controller(args) {

    /**
     * Conductor recreates controllers through the Bundle constructor, so the id is stored in args
     * rather than in a field.
     */
    constructor(threadId: Long) : this(Bundle().apply { putLong("threadId", threadId) })

    private val threadId get() = args.getLong("threadId")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(R.layout.conversation_info_controller, container, false)
        // Reads every conversation and picks the one with this id; an unknown id leaves both texts
        // empty.
        val conversation = ConversationRepository(view.context).getConversations().firstOrNull { it.id == threadId }
        view.findViewById<TextView>(R.id.conversationTitle).text = conversation?.address ?: ""
        view.findViewById<TextView>(R.id.conversationSnippet).text = conversation?.snippet ?: ""
        view.findViewById<View>(R.id.notificationsRow).setOnClickListener {
            // Conductor's startActivity goes through the host activity, and the thread id is
            // passed on under the same key.
            startActivity(Intent(it.context, NotificationPrefsActivity::class.java).putExtra("threadId", threadId))
        }
        view.findViewById<View>(R.id.blockedRow).setOnClickListener {
            startActivity(Intent(it.context, BlockingActivity::class.java))
        }
        return view
    }

}
