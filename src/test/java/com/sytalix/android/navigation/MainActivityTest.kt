/*
 * Robolectric tests of the main activity: the start screen, the menus, the drawer lock, the
 * welcome and goodbye snackbars, the Timber setup and the seconds timer.
 */
package com.sytalix.android.navigation

import android.os.Looper.getMainLooper
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.navigation.NavigationView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.time.Duration

import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The controller is kept so the timer test can drive the lifecycle through pause and stop.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun uprootTrees() = Timber.uprootAll()

    private fun snackbarText(): CharSequence? {
        // Idling the main looper for a second lets the snackbar's posted work run before its text
        // is read. Null is returned when no snackbar view is present.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text
    }

    @Test
    fun launchShowsTitleScreenWelcomeAndPlantsATree() {
        val host = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TitleFragment)
        assertEquals(activity.getString(R.string.Welcome), snackbarText())
        // Launch plants exactly one tree. The @After uproot keeps this count from growing across
        // tests.
        assertEquals(1, Timber.treeCount())
    }

    @Test
    fun drawerIsUnlockedOnTheTitle() {
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLayout.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun exitSaysGoodbyeAndFinishes() {
        // Choosing exit shows the goodbye snackbar and finishes the activity.
        shadowOf(activity).clickMenuItem(R.id.exit)
        assertEquals(activity.getString(R.string.goodbye), snackbarText())
        assertTrue(activity.isFinishing)
    }

    private fun destination() = activity.findNavController(R.id.myNavHostFragment).currentDestination?.id

    @Test
    fun overflowPlayReachesTheGame() {
        shadowOf(activity).clickMenuItem(R.id.gameFragment2)
        assertEquals(R.id.gameFragment2, destination())
    }

    @Test
    fun drawerPlayReachesTheGame() {
        // The drawer menu and the overflow menu use the same game destination id, so both reach
        // the game.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.gameFragment2, 0)
        assertEquals(R.id.gameFragment2, destination())
    }

    @Test
    fun timerCountsSecondsOnlyWhileStarted() {
        // The timer is a private field, so it is read by reflection.
        val timer = MainActivity::class.java.getDeclaredField("timer").apply { isAccessible = true }.get(activity) as Timer
        // Three seconds of looper time while resumed count to 3. After pause and stop, three more
        // seconds leave the count at 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(3, timer.secondsCount)
        controller.pause().stop()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(3, timer.secondsCount)
    }
}
