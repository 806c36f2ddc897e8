/*
 * Sealed base that holds one Action, exposed as the factory property.
 */
package factory

import io.reactivex.functions.Action

sealed class FactoryHolder(val factory: Action)
