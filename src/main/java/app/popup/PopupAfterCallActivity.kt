package app.popup

import androidx.appcompat.app.AppCompatActivity

/** The after-call screen for the popup view type; nothing in the code calls anything on it. */
class PopupAfterCallActivity : AppCompatActivity()
