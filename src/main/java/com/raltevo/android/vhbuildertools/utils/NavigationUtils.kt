package com.raltevo.android.vhbuildertools.utils

import androidx.fragment.app.Fragment
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment

/**
 * Navigation a screen asks for when its flow is over.
 */
class NavigationUtils private constructor() {

    /**
     * Back to the home page: the screen's own stack (the DrillDownFragment hosting it) is
     * emptied, then the activity shows the home page. A detached screen (no activity) only
     * empties its stack.
     */
    fun navigateToHome(parent: Fragment?, activity: MainActivity?) {
        (parent as? DrillDownFragment)?.popBackStackAll()
        activity?.navigateTo(MainActivity.Screen.HOME_PAGE, null)
    }

    companion object {
        @JvmStatic
        val instance = NavigationUtils()
    }
}
