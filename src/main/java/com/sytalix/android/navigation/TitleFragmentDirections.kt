/*
 * Gives the title screen's navigation action as a NavDirections that carries only the action id
 * and no arguments. The class itself cannot be instantiated.
 */
package com.sytalix.android.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Hand-written stand-in for what the Safe Args plugin generates from the navigation graph: the actions
 * that leave titleFragment.
 */
class TitleFragmentDirections private constructor() {
    companion object {
        fun actionTitleFragmentToGameFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_titleFragment_to_gameFragment2)
    }
}
