/*
 * Gives every messaging screen the toolbar setup and the Up behaviour. Only the layout-id form of
 * setContentView looks for the toolbar.
 */
package base

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import resources.R

/** Base of the messaging screens: a layout's `toolbar` becomes the action bar. */
abstract class BaseActivity : AppCompatActivity() {

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }

    fun showBackButton(show: Boolean) {
        // Does nothing when there is no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        // Up goes through the dispatcher, so registered back callbacks run first.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
