/*
 * Stores named boolean flags per app id, with each app's flags in their own concurrent map keyed
 * by flag name. Setting replaces an app's whole set with a single put, and reading copies the
 * current values into a new list.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns null for an unknown app id but an empty list for one set with an empty list;
        // order follows the map's iteration, not the input order.
        return gateKeepers[appId]?.let {
            ArrayList<GateKeeper>(it.entries.size).apply {
                it.entries.forEach {
                    add(it.value)
                }
            }
        }
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        gateKeepers.put(
            appId,
            ConcurrentHashMap<String, GateKeeper>().apply {
                gateKeeperList.forEach {
                    // A later entry with the same name overwrites an earlier one, so [a=true,
                    // a=false] stores only a=false.
                    put(it.name, it)
                }
            }
        )

    }
}
