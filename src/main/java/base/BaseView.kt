package base

/** A view that a view model drives. */
interface BaseView
