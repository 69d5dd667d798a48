/*
 * Robolectric tests of the game screen, run through the real activity and navigation graph. Before
 * each test the play button is clicked and the main looper idled so that navigation completes. The
 * shown GameFragment's Game is then fetched so tests can set up positions directly. Board state is
 * observed by reading each cell's background colour back from the view tree.
 */
package com.sytalix.android.navigation

import android.graphics.drawable.ColorDrawable
import android.os.Looper.getMainLooper
import android.os.Vibrator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {
    /**
     * JUnit makes a new instance for each test, so every test starts on a freshly launched
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private lateinit var game: Game

    @Before
    fun play() {
        activity.findViewById<Button>(R.id.playButton).performClick()
        // Navigation is posted to the main looper, so the fragment only exists after idling.
        shadowOf(getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        game = (host.childFragmentManager.primaryNavigationFragment as GameFragment).game
    }

    @After
    fun uprootTrees() = Timber.uprootAll()

    private fun cell(row: Int, col: Int) =
        (activity.findViewById<LinearLayout>(R.id.board).getChildAt(game.NFILAS - 1 - row) as LinearLayout).getChildAt(col)

    private fun colours() = List(game.NFILAS) { row -> List(game.NCOLUMNAS) { col -> (cell(row, col).background as ColorDrawable).color } }

    private fun colour(id: Int) = activity.getColor(id)

    private fun status() = activity.findViewById<TextView>(R.id.status).text.toString()

    @Test
    fun playReachesTheGameAndUpReturnsToTheTitle() {
        val navController = activity.findNavController(R.id.myNavHostFragment)
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        assertEquals(R.id.gameFragment2, navController.currentDestination?.id)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLayout.getDrawerLockMode(GravityCompat.START))
        // Navigating up from the game returns true, and the drawer unlocks again on the title
        // screen.
        assertTrue(activity.onSupportNavigateUp())
        assertEquals(R.id.titleFragment, navController.currentDestination?.id)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLayout.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun refusedTapLeavesTheBoardAndLegalTapShowsBothCounters() {
        val before = colours()
        // Row 1 of an empty column is refused, because counters fill each column upward from row
        // 0.
        cell(1, 3).performClick()
        assertEquals(activity.getString(R.string.cannot_place), status())
        assertEquals(before, colours())
        cell(0, 3).performClick()
        assertEquals(colour(R.color.player), colours()[0][3])
        // Exactly one machine-coloured cell shows that the machine answered the legal move.
        assertEquals(1, colours().flatten().count { it == colour(R.color.machine) })
    }

    @Test
    fun wonGameShowsItsStatusBuzzesAndTakesNoMoreTaps() {
        // Three counters go straight into the model, bypassing the fragment, so the tap on row 3
        // completes four and takes the win path.
        for (row in 0..2) game.ponerJugador(row, 0)
        cell(3, 0).performClick()
        assertEquals(activity.getString(R.string.won), status())
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))
        assertArrayEquals(CORRECT_BUZZ_PATTERN, vibrator.pattern)
        assertEquals(-1, vibrator.repeat)
        val before = colours()
        // After a win finalJuego is true, so this tap returns early and leaves every colour as it
        // was.
        cell(0, 1).performClick()
        assertEquals(before, colours())
    }

    @Test
    fun restartClearsTheBoard() {
        cell(0, 3).performClick()
        activity.findViewById<Button>(R.id.restartButton).performClick()
        assertTrue(colours().flatten().all { it == colour(R.color.empty) })
        assertEquals("", status())
    }
}
