/*
 * Top-level helper that wraps the given Action in a new DefaultFactory.
 */
package factory

import io.reactivex.functions.Action

fun createFactory(defaultFactory: Action) : DefaultFactory {
    return DefaultFactory(defaultFactory)
}
