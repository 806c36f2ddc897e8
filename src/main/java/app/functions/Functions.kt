/*
 * Shorthand function types: a no-argument callback, and one taking x and y coordinates.
 */
package app.functions

typealias Action = () -> Unit

typealias PositionAction = (x: Float, y: Float) -> Unit
