package avatar

import android.content.Context
import android.view.View

/** A contact's avatar view; the conversation rows make one per bind. */
class ContactAvatar(context: Context) : View(context)
