/*
 * Binds each SmsConversation to a row showing its address label, its body, and a solid-color
 * circle as the avatar. Rows are inflated once from the item layout and then reused. Each bind
 * sets the text, picks one of eight colors from the thread id, and routes taps to the onItemClick
 * callback supplied by the fragment.
 */
package aftercall

import avatar.ContactAvatar
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIds
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView

class ConversationAdapter(
    val conversations: List<SmsConversation>,
    val onItemClick: (SmsConversation) -> Unit
) : RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>() {

    var avatar: ContactAvatar? = null

    /**
     * Palette indexed by the thread-id hash; its size is the modulus used in the color pick below.
     */
    val colors = listOf(
        Color.parseColor("#F52922"),
        Color.parseColor("#C770AF"),
        Color.parseColor("#9654E6"),
        Color.parseColor("#11529F"),
        Color.parseColor("#2569F1"),
        Color.parseColor("#35B814"),
        Color.parseColor("#A6252C"),
        Color.parseColor("#FCB815")
    )

    inner class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ResourceIds.nameText)
        val bodyView: TextView = itemView.findViewById(ResourceIds.messageText)
        val avatarView: CircleImageView = itemView.findViewById(ResourceIds.avatarImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIdBlockOne.itemConversation, parent, false)
        return ConversationViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        avatar = ContactAvatar(holder.itemView.context)

        val conversation = conversations[position]
        holder.nameView.text = conversation.address
        holder.bodyView.text = conversation.body

        // Same thread always gets the same avatar color
        val colorIndex = (conversation.threadId.hashCode() and Integer.MAX_VALUE) % colors.size
        // Clearing the sign bit keeps the index non-negative. For example, thread 12 hashes to 12,
        // and 12 % 8 gives index 4. A hash of -3 becomes 2147483645, and % 8 gives 5.
        val color = colors[colorIndex]

        holder.avatarView.setImageDrawable(ColorDrawable(color))

        // Replaced on every bind, so a recycled row always reports the conversation it currently
        // shows.
        holder.itemView.setOnClickListener {
            onItemClick(conversation)
        }
    }

    override fun getItemCount(): Int = conversations.size
}
