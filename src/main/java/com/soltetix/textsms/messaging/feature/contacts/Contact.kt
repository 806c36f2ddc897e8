/*
 * Both classes are Serializable, so contacts and their numbers can be put into Intents and Bundles
 * as extras.
 */
package com.soltetix.textsms.messaging.feature.contacts

import java.io.Serializable

/** A contact of the address book with its phone numbers; handed back by the picker. */
data class Contact(val id: Long, val name: String, val numbers: List<PhoneNumber>) : Serializable

data class PhoneNumber(val address: String, val type: String) : Serializable
