package media

/** The main screen's media helper; its presenter holds one. */
class MediaManager
