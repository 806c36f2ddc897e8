/*
 * Concrete FactoryHolder subclass that passes its Action straight to the base.
 */
package factory

import io.reactivex.functions.Action

class DefaultFactory(defaultFactory: Action) : FactoryHolder(defaultFactory)
