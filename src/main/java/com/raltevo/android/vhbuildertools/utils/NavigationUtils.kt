package com.raltevo.android.vhbuildertools.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment

/**
 * Navigation a screen asks for when its flow is over.
 */
class NavigationUtils private constructor() {

    /**
     * Back to the home page: the activity shows it, as the app's other flows go home. A detached
     * screen (no activity) only empties its own stack; with an activity the stack is not asked to
     * pop, because a screen whose back leads home (GooglePaySuccessScreenFragment) would be asked
     * again and come back here.
     */
    fun navigateToHome(parent: Fragment?, activity: MainActivity?) {
        if (activity != null) activity.navigateTo(MainActivity.Screen.HOME_PAGE, Bundle())
        else (parent as? DrillDownFragment)?.popBackStackAll()
    }

    companion object {
        @JvmStatic
        val instance = NavigationUtils()
    }
}
