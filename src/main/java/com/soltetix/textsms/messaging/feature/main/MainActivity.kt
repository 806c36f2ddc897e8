package com.soltetix.textsms.messaging.feature.main

import android.os.Bundle
import base.BaseActivity
import resources.R

/** The messaging home: its content is not in the code, so it shows its toolbar only. */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
    }
}
