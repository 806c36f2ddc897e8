/*
 * Declares AppAdState and SearchManager as empty classes with no members or state.
 */
package helpers

// Helpers that the main screen's members injector sets on it.

class AppAdState
class SearchManager
