/*
 * Three holder types with no state or behavior of their own here.
 */
package com.soltetix.textsms.messaging.manager

// Managers that the main screen's presenter factory hands on.

class BlockingManager
class DraftManager
class SnackbarManager {
    /** What a snackbar shows. */
    class State
}
