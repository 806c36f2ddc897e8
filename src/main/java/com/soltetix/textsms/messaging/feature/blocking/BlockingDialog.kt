package com.soltetix.textsms.messaging.feature.blocking

/** The main screen's block/unblock dialog; the screen holds one. */
class BlockingDialog
