/*
 * Each class here has no members, so each is only a distinct type with a no-argument constructor.
 */
package usecase

// The main screen's interactors: its presenter factory hands one of each to the presenter.

class AnalyticsInteractor
class AttachmentInteractor
class ContactInteractor
class ContextInteractor
class ConversationInteractor
class MessageInteractor
class NotificationInteractor
class RateInteractor
class SettingsInteractor
class ThreadInteractor
class UserInteractor
