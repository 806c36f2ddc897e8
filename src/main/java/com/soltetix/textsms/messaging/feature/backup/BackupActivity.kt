package com.soltetix.textsms.messaging.feature.backup

import androidx.appcompat.app.AppCompatActivity

/** Opened from the after-call panel; nothing in the code calls anything on it. */
class BackupActivity : AppCompatActivity()
