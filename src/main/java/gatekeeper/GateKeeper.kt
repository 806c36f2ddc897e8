/*
 * One named boolean flag; the registry stores these keyed by name.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
