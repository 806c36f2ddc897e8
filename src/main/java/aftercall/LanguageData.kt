/*
 * Holds one language entry: image value, name, text, and a changeable code.
 */
package aftercall

data class LanguageData(
    val image: Int,
    val languageName:String,
    val languageText:String,
    var languageCode: String
)
