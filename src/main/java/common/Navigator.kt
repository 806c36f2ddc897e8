/*
 * Opens a conversation's details screen from any context, passing the thread id under the key
 * threadId.
 */
package common

import android.content.Context
import android.content.Intent
import com.soltetix.textsms.messaging.feature.conversationinfo.ConversationInfoActivity
import javax.inject.Inject

class Navigator @Inject constructor(private val context: Context) {

    fun showConversationInfo(threadId: Long) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
        context.startActivity(Intent(context, ConversationInfoActivity::class.java)
            .putExtra("threadId", threadId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
