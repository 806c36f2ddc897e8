/*
 * Shows a screen with shortcuts into the messaging app and a list of up to five recent inbox
 * threads. onCreateView wires each button to a handler that starts a target activity and then
 * finishes the hosting activity, so that activity is not left behind. When READ_SMS is granted,
 * loadRecentConversations reads the SMS inbox and resolves each sender through getContactName. It
 * hands the result to ConversationAdapter, whose row taps come back through openConversation. With
 * no permission or no rows, the list area is hidden and the empty-state layout is shown.
 */
package aftercall

import androidx.core.content.ContextCompat
import app.launcher.util.setVisible
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIds
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.feature.backup.BackupActivity
import com.soltetix.textsms.messaging.feature.compose.ComposeActivity
import com.soltetix.textsms.messaging.feature.main.MainActivity
import com.soltetix.textsms.messaging.feature.scheduled.ScheduledActivity

class AfterCallFragment : Fragment() {

    /**
     * Resolves a phone number to a contact display name through the PhoneLookup filter URI. It
     * returns an empty string for null or empty input. It returns the number itself when no row
     * matches, the name column is absent, or the query yields no cursor.
     */
    fun getContactName(
        context: Context,
        phoneNumber: String?
    ): String {
        if (phoneNumber.isNullOrEmpty()) return ""

        // Encoding the number keeps characters such as '+' or '#' from being read as URI syntax.
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

        // Without the contacts permission the query throws; the number is shown then too.
        return try { context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                if (nameIndex != -1) {
                    cursor.getString(nameIndex)
                } else {
                    phoneNumber
                }
            } else {
                phoneNumber
            }
        } ?: phoneNumber } catch (e: SecurityException) {
            phoneNumber
        }
    }

    /**
     * Returns at most five conversations, newest thread first. It returns an empty list when the
     * inbox query fails, yields no cursor, or lacks any needed column.
     */
    fun loadRecentConversations(context: Context): List<SmsConversation> {
        val conversations = mutableListOf<SmsConversation>()

        val uri = Uri.parse("content://sms/inbox")
        val projection = arrayOf("_id", "thread_id", "address", "body", "date")
        val sortOrder = "date DESC"

        // Any query failure, including a missing permission, is logged and treated the same as
        // having no cursor.
        val cursor: Cursor? = try {
            context.contentResolver.query(uri, projection, null, null, sortOrder)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        cursor?.use {
            // Keyed by thread id. mutableMapOf keeps insertion order, and rows arrive newest
            // first, so the values come out newest thread first.
            val seenAddresses = mutableMapOf<Long, SmsConversation>()
            val threadIdIndex = it.getColumnIndex("thread_id")
            val addressIndex = it.getColumnIndex("address")
            val bodyIndex = it.getColumnIndex("body")
            val dateIndex = it.getColumnIndex("date")

            if (threadIdIndex == -1 || addressIndex == -1 || bodyIndex == -1 || dateIndex == -1) {
                // Returning from inside use still closes the cursor before the function exits.
                return emptyList()
            }

            // Keep only the newest message of each thread, up to five threads
            while (it.moveToNext()) {
                val threadId = it.getLong(threadIdIndex)

                // Only the first row seen for each thread is kept; under date DESC that row is the
                // thread's latest message.
                if (!seenAddresses.containsKey(threadId)) {
                    val address = it.getString(addressIndex)
                    // Runs one contacts query per new thread; the name, or the raw number when
                    // none is found, is what the row later shows as the address.
                    val contactName = getContactName(context, address)
                    val body = it.getString(bodyIndex)
                    val date = it.getLong(dateIndex)

                    val convo = SmsConversation(
                        threadId = threadId,
                        address = contactName,
                        body = body,
                        date = date
                    )
                    seenAddresses[threadId] = convo
                }

                // Checked after every row, so reading stops as soon as the fifth distinct thread
                // is stored. For example, rows from threads 7, 7, 3, 9, 2, 5 stop after the row
                // for thread 5, having read six rows.
                if (seenAddresses.size >= 5) break
            }

            conversations.addAll(seenAddresses.values)
        }

        return conversations
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(ResourceIdBlockOne.fragmentAfterCall, container, false)

        val btnMain = rootView.findViewById<LinearLayout>(ResourceIds.openAppLayout)
        val emptyState = rootView.findViewById<LinearLayout>(ResourceIds.emptyStateLayout)
        val recentChatLayout = rootView.findViewById<RelativeLayout>(ResourceIds.recentChatLayout)
        val btnCompose = rootView.findViewById<RelativeLayout>(ResourceIds.composeButton)
        val btnHome = rootView.findViewById<RelativeLayout>(ResourceIds.homeButton)
        val btnScheduled = rootView.findViewById<RelativeLayout>(ResourceIds.scheduledButton)
        val btnBackup = rootView.findViewById<RelativeLayout>(ResourceIds.backupButton)

        btnCompose.setOnClickListener { onComposeClick(it) }
        btnHome.setOnClickListener { onHomeClick(it) }
        btnScheduled.setOnClickListener { onScheduledClick(it) }
        btnBackup.setOnClickListener { onBackupClick(it) }
        btnMain.setOnClickListener { onMainClick(it) }

        // The inbox is read only after READ_SMS is confirmed, and it is read synchronously here,
        // before the view is returned.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            val context = requireActivity()
            val conversationList = loadRecentConversations(context)
            val conversationAdapter = ConversationAdapter(conversationList) { convo ->
                openConversation(convo)
            }
            rootView.findViewById<RecyclerView>(ResourceIds.recentChatList)?.adapter = conversationAdapter
            // An empty result gets the same empty-state view as a denied permission.
            if (conversationList.isEmpty()) {
                recentChatLayout.setVisible(false)
                emptyState.setVisible(true)
            }
        } else {
            recentChatLayout.setVisible(false)
            emptyState.setVisible(true)
        }

        return rootView
    }

    private fun onComposeClick(view: View) {
        openCompose(null, null)
    }

    /**
     * Home and the open-app layout both start MainActivity with no extras, then close the hosting
     * activity.
     */
    private fun onHomeClick(view: View) {
        val intent = Intent(requireActivity(),
            MainActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun onScheduledClick(view: View) {
        val intent = Intent(requireActivity(),
            ScheduledActivity::class.java)
        // Every launch from this screen except MainActivity carries isFromAfterCall set to true.
        intent.putExtra("isFromAfterCall",true)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun onBackupClick(view: View) {
        val intent = Intent(
            requireActivity(),
            BackupActivity::class.java)
        intent.putExtra("isFromAfterCall",true)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun onMainClick(view: View) {
        val intent = Intent(
            requireActivity(),
            MainActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Opens the tapped thread in ComposeActivity by its thread id, with the same two origin flags
     * that openCompose sends.
     */
    private fun openConversation(convo: SmsConversation) {
        val intent = Intent(context, ComposeActivity::class.java)
            .putExtra("threadId", convo.threadId)
            .putExtra("isFromContact",true)
            .putExtra("isFromAfterCall",true)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Starts ComposeActivity with optional prefilled text and attachments. The compose button
     * passes null for both, so only the two boolean flags are sent.
     */
    fun openCompose(body: String?, attachments: List<Uri>?) {
        val intent = Intent(
            requireActivity(),
            ComposeActivity::class.java )

        body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        intent.putExtra("isFromContact",true)
        intent.putExtra("isFromAfterCall",true)
        if (!attachments.isNullOrEmpty()) {
            // Copied into an ArrayList because this extra call takes that type; a null or empty
            // list adds no stream extra.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(attachments))
        }
        startActivity(intent)
        requireActivity().finish()
    }
}
