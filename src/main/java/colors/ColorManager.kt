package colors

import javax.inject.Inject

/** The messaging screens' colour source; the search screen holds one. */
class ColorManager @Inject constructor()
