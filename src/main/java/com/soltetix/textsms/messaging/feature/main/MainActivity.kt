/*
 * Opens the messaging home by inflating main_activity after the base activity's onCreate. Its
 * collaborators arrive by field injection before any of them is used.
 */
package com.soltetix.textsms.messaging.feature.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelBinder
import base.BaseActivity
import com.bluelinelabs.conductor.Router
import com.soltetix.textsms.messaging.feature.blocking.BlockingDialog
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import helpers.AppAdState
import helpers.SearchManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import resources.R

/** The messaging home: its content is not in the code, so it shows its toolbar only. */
class MainActivity : BaseActivity() {

    // Set by app.di.MainActivityMembersInjector
    @Inject lateinit var blockingDialog: BlockingDialog
    /**
     * These are lateinit fields, so reading one before the injector sets it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var searchManager: SearchManager
    @Inject lateinit var disposables: CompositeDisposable
    /**
     * A Conductor Router, which hosts controller screens such as the conversation details.
     */
    @Inject lateinit var router: Router
    @Inject lateinit var navigator: AppAdState
    @Inject lateinit var presenterHelper: AdManager
    @Inject lateinit var viewModelBinder: ViewModelBinder
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * super.onCreate must run first, as Android requires, and only then is the layout set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
    }
}
