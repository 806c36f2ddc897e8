/*
 * Lists four banner ad variants as distinct enum values.
 */
package app.ads

enum class BannerType {
    COLLAPSIBLE_BANNER,
    NORMAL_BANNER,
    LARGE_BANNER,
    INLINE_BANNER
}
