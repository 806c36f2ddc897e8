/*
 * Helpers on Activity for a launcher: they pick themes, build and show dialogs, open a long-press
 * popup menu for home-screen grid items, show and hide the keyboard, set up system bars and
 * insets, and launch apps, app settings or uninstall screens. The grid-item menu hides or shows
 * its actions based on the item's type and whether editing is allowed. Its clicks and its
 * dismissal are passed to the HomeScreenActions listener through the private handlers below. The
 * functions keep no state between calls and read theme and colour values from the receiving
 * Activity each time.
 */
package app.launcher.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import app.launcher.getDefaultColor
import app.launcher.isAndroidS
import app.launcher.isMainThread
import resources.R
import app.resources2.ResourceIdBlockSeven
import app.resources2.ResourceIdBlockTwo
import app.resources2.ResourceIds
import app.ui.binding.TextViewBinding
import com.google.android.material.color.MaterialColors
import com.soltetix.textsms.messaging.feature.launcher.models.HomeScreenGridItem
import com.soltetix.textsms.messaging.feature.launcher.views.MyTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import launcher.HomeScreenActions
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * An app counts as a user app when the FLAG_SYSTEM bit is clear; any failure in the lookup, such
 * as a package that is not installed, returns false.
 */
fun Activity.isUserApp(packageName: String): Boolean {
    return try {
        (packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_SYSTEM) == 0
    } catch (e: Exception) {
        false
    }
}

/**
 * showDialog checks which of these two builder classes it gets and styles the dialog differently
 * for each.
 */
fun Activity.createDialogBuilder(): AlertDialog.Builder {
    return if (isDynamicTheme) {
        MaterialAlertDialogBuilder(this)
    } else {
        AlertDialog.Builder(this)
    }
}

/**
 * Checks run in a fixed order: dynamic theme, then white theme, then default colours, and custom
 * colours last; isSheet only matters in the white and default branches. For example, with default
 * colours, isSheet false and a colour whose contrast colour is white, the result is
 * defaultWhiteContrastTheme.
 */
fun Activity.getThemeResId(
    color: Int = config.primaryColor,
    isSheet: Boolean = false
): Int {
    return if (isDynamicTheme) {
        if (isSystemInDarkMode) {
            ResourceIdBlockSeven.dynamic_dark_theme
        } else {
            ResourceIdBlockSeven.dynamic_light_theme
        }
    } else if (isWhiteTheme) {
        when {
            isSheet -> ResourceIdBlockSeven.whiteSheetTheme
            color.getContrastColor() == getDefaultColor() -> ResourceIdBlockSeven.whiteContrastTheme
            else -> ResourceIdBlockSeven.whiteTheme
        }
    } else if (isDefaultThemeColors()) {
        when {
            isSheet -> ResourceIdBlockSeven.defaultSheetTheme
            color.getContrastColor() == Color.WHITE -> ResourceIdBlockSeven.defaultWhiteContrastTheme
            else -> ResourceIdBlockSeven.default_colors_theme
        }
    } else {
        ResourceIdBlockSeven.custom_colors_theme
    }
}

// The popup follows the app's dark setting, as the system bars do.
fun Activity.getPopupThemeResId(): Int =
    if (getAppSettings().isDarkTheme) R.style.popupDarkTheme else R.style.popupLightTheme

/**
 * The menu is anchored at the view's top-end and returned so the caller can dismiss it. Delete
 * shows only for type 3 when not read-only, Resize only for type 1, and Move only for type 0. Tap
 * shows only for type 0 user apps other than this package, and Edit whenever the item is not
 * read-only. listener.onCreateMenu runs before show() so the listener can still change the items.
 */
fun Activity.showGridItemMenu(
    anchorView: View,
    gridItem: HomeScreenGridItem,
    isReadOnly: Boolean,
    listener: HomeScreenActions
): PopupMenu {
    val contextThemeWrapper = ContextThemeWrapper(this, getPopupThemeResId())
    val popupMenu = PopupMenu(
        contextThemeWrapper,
        anchorView,
        Gravity.TOP or Gravity.END
    )
    // Without this, PopupMenu does not draw the item icons that the loop below tints.
    popupMenu.setForceShowIcon(true)
    popupMenu.inflate(ResourceIdBlockTwo.gridItemMenu)
    val menu = popupMenu.menu
    for (i in 0 until menu.size()) {
        // On Android S with a dynamic theme the icons take textColor directly; otherwise they take
        // the popup theme's actionMenuTextColor, with textColor as the fallback.
        menu.getItem(i).iconTintList =
            ColorStateList.valueOf(
                if (isAndroidS() && isDynamicTheme)
                    textColor
                else
                    MaterialColors.getColor(
                        contextThemeWrapper,
                        android.R.attr.actionMenuTextColor,
                        textColor
                    )
            )
    }
    popupMenu.menu.findItem(ResourceIds.actionDelete).isVisible =
        gridItem.getType() == 3 && !isReadOnly
    popupMenu.menu.findItem(ResourceIds.actionResize).isVisible =
        gridItem.getType() == 1
    popupMenu.menu.findItem(ResourceIds.actionMove)
        .isVisible = gridItem.getType() == 0
    popupMenu.menu.findItem(ResourceIds.actionTap).isVisible = gridItem.getType() ==
            0 && isUserApp(gridItem.getPackageName()) &&
            gridItem.getPackageName() != packageName
    popupMenu.menu.findItem(ResourceIds.actionEdit).isVisible = !isReadOnly
    (applicationContext.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps).apply {
        // The shortcut query runs only when this app holds shortcut host permission, and any
        // exception from it is swallowed so the menu still opens.
        if (hasShortcutHostPermission()) {
            try {
                getShortcuts(
                    LauncherApps.ShortcutQuery().apply {
                        setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST)
                        setPackage(gridItem.getPackageName())
                    },
                    Process.myUserHandle()
                )
            } catch (e: Exception) {
            }
        }
    }
    popupMenu.setOnMenuItemClickListener { handleMenuItemClick(listener, gridItem, it) }
    popupMenu.setOnDismissListener { handleMenuDismiss(listener, it) }
    listener.onCreateMenu(popupMenu.menu)
    popupMenu.show()
    return popupMenu
}

/**
 * onRefresh is called before every click, even for an item ID that matches no branch; returning
 * true marks the click as handled.
 */
private fun handleMenuItemClick(
    listener: HomeScreenActions,
    gridItem: HomeScreenGridItem,
    menuItem: MenuItem
): Boolean {
    listener.onRefresh()
    when (menuItem.itemId) {
        ResourceIds.actionDelete -> listener.onItemDeleted(gridItem)
        ResourceIds.actionResize -> listener.onItemResized(gridItem)
        ResourceIds.actionMove -> listener.onItemMoved(gridItem)
        ResourceIds.actionTap -> listener.onItemTapped(gridItem)
        ResourceIds.actionEdit -> listener.onItemEdited(gridItem)
    }
    return true
}

private fun handleMenuDismiss(
    listener: HomeScreenActions,
    menu: PopupMenu
) {
    listener.onDismiss()
}

/**
 * Window and input-method calls must run on the main thread, so calls from other threads are
 * posted to the main looper.
 */
fun Activity.hideKeyboard() {
    if (isMainThread()) {
        hideKeyboardImmediately()
    } else {
        Handler(Looper.getMainLooper()).post {
            hideKeyboardNow()
        }
    }
}

fun Activity.hideKeyboardNow() {
    hideKeyboardImmediately()
}

/**
 * If nothing has focus, a new unattached View supplies the window token. Setting
 * SOFT_INPUT_STATE_ALWAYS_HIDDEN and clearing focus afterwards keeps the keyboard from coming
 * straight back.
 */
fun Activity.hideKeyboardImmediately() {
    val imm =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken, 0
    )
    window!!.setSoftInputMode(
        WindowManager
            .LayoutParams
            .SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )
    currentFocus?.clearFocus()
}

@Suppress("DEPRECATION")
fun Activity.setTransparentSystemBars() {
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
        val windowInsetsController: WindowInsetsControllerCompat =
            WindowCompat.getInsetsController(
                window,
                decorView
            )
        windowInsetsController.setAppearanceLightStatusBars(
            !this@setTransparentSystemBars.getAppSettings().isDarkTheme
        )
        windowInsetsController.setAppearanceLightNavigationBars(
            !this@setTransparentSystemBars.getAppSettings().isDarkTheme
        )
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
    }
}

/**
 * First tries the exact component. For example, package "a.b" with activity ".Main" gives
 * "a.b/.Main", which unflattenFromString expands to class a.b.Main. On any failure it falls back
 * to the package's default launch intent, and if that also fails it only logs the error.
 */
fun Activity.launchActivity(packageName: String, activityName: String) {
    try {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(packageName)
            .setComponent(
                ComponentName.unflattenFromString("$packageName/$activityName")
            )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e1: Exception) {
        try {
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(intent)
        } catch (e: Exception) {
            logException(e)
        }
    }
}

private fun logException(e: Exception) {
    Log.e("ActivityUtils", "Could not launch the app", e)
}

fun Activity.openAppSettings(packageName: String) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", packageName, null))
    startActivity(intent)
}

fun Activity.setInsetsListener(onWindowInsetsChanged: (WindowInsetsCompat) -> Unit) {
    // Setting this listener replaces any earlier listener on the decor view.
    window.decorView.setOnApplyWindowInsetsListener { v, insets ->
        dispatchWindowInsets(onWindowInsetsChanged, v, insets)
    }
}

private fun dispatchWindowInsets(
    onWindowInsetsChanged: (WindowInsetsCompat) -> Unit,
    v: View,
    insets: WindowInsets
): WindowInsets {
    val insetCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
    onWindowInsetsChanged.invoke(insetCompat)
    // Passing the insets on to the view keeps the decor view's own inset handling, which setting a
    // listener would otherwise skip; the insets are returned unconsumed.
    v.onApplyWindowInsets(insets)
    return insets
}

/**
 * Returns without doing anything if the Activity is destroyed or finishing. The title comes from
 * titleId or titleText, and the two branches give them different priority: the Material branch
 * prefers titleId, the plain branch prefers titleText.
 */
fun Activity.showDialog(
    dialogView: View,
    builder: AlertDialog.Builder,
    titleId: Int = 0,
    titleText: String = "",
    cancelOnTouchOutside: Boolean = true,
    callback: ((alertDialog: AlertDialog) -> Unit)? = null
) {
    if (isDestroyed() || isFinishing) {
        return
    }
    // This is a var because the plain-builder branch may replace it with the accent colour for the
    // buttons.
    var textColor = this.textColor
    val backgroundColor = this.backgroundColor
    val accentColor = highlightColor
    if (dialogView is ViewGroup)
        updateTextColors(dialogView)
    else if (dialogView is MyTextView)
        dialogView.setColors(textColor, accentColor, backgroundColor)
    if (builder is MaterialAlertDialogBuilder) {
        builder.create().apply {
            when {
                titleId != 0 -> {
                    setTitle(titleId)
                }

                (titleText.length) > 0 -> {
                    setTitle(titleText)
                }
            }
            setView(dialogView)
            setCancelable(cancelOnTouchOutside)
            if (!isFinishing) {
                show()
            }
            // Dialog buttons exist only after show(), so they are coloured here; the safe calls
            // cover dialogs that have no such button.
            getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(accentColor)
            getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(accentColor)
            getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(accentColor)
            callback?.invoke(this)
        }
    } else {
        // A custom title view is inflated only when a title is given; otherwise setCustomTitle
        // receives null.
        var titleBinding: TextViewBinding? = null
        if (titleId != 0 || (titleText.length) > 0) {
            titleBinding = TextViewBinding.inflate(layoutInflater, null, false)
            titleBinding.textView.apply {
                when {
                    (titleText.length) > 0 ->
                        setText(titleText)

                    else -> setText(titleId)
                }
                setTextColor(textColor)
            }
        }
        // The buttons use the accent colour unless it equals the configured background colour,
        // because the dialog background below may be tinted with that same colour.
        if (accentColor != config.backgroundColor) {
            textColor = accentColor
        }
        builder.create().apply {
            setView(dialogView)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCustomTitle(titleBinding?.root)
            setCanceledOnTouchOutside(cancelOnTouchOutside)
            if (!isFinishing) {
                show()
            }
            getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(textColor)
            getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(textColor)
            getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(textColor)
            // The background is the white drawable, or the dynamic drawable, or the plain drawable
            // tinted with the configured background colour, in that order of checks.
            window?.setBackgroundDrawable(
                when {
                    isWhiteTheme -> {
                        resources.getDrawable(R.drawable.dialogBackgroundWhite, theme)
                    }

                    isDynamicTheme -> {
                        resources.getDrawable(R.drawable.dialogBackgroundDynamic, theme)
                    }

                    else -> {
                        resources.getTintedDrawable(
                            R.drawable.dialogBackground, config.backgroundColor
                        )
                    }
                }
            )
            callback?.invoke(this)
        }
    }
}

fun Activity.showKeyboard(editText: EditText) {
    // The field must have focus before showSoftInput, or the input method has no view to attach
    // to.
    editText.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Opens the system uninstall confirmation for the package; the result comes back to
 * onActivityResult with request code 50.
 */
fun Activity.uninstallPackage(packageName: String) {
    val intent = Intent(Intent.ACTION_DELETE).apply {
        data = Uri.fromParts("package", packageName, null)
    }
    startActivityForResult(intent, 50)
}
