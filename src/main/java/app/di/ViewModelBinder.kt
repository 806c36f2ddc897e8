package app.di

/** The main screen's link between its view and view model; the screen holds one. */
class ViewModelBinder
