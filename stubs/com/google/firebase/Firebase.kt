// Stand-in for Firebase (not served here): the receiver of the Kotlin entry points; see README.
package com.google.firebase

object Firebase
