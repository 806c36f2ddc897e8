package content

/**
 * Check if this outgoing content is actually empty
 */
internal val OutgoingContent.isNoContent: Boolean get() = this is OutgoingContent.NoContent
