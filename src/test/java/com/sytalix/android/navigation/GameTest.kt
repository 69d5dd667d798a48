/*
 * JVM unit tests of the Game model, with no Android involved. Positions are built by placing
 * player counters with ponerJugador at any cell, including cells with empty cells below them.
 * Results are read through the query methods comprobarCuatro, sePuedeColocarFicha, tableroLleno,
 * finalJuego and the esta checks.
 */
package com.sytalix.android.navigation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GameTest {
    private val game = Game()

    /**
     * Uses a fresh Game on each call, so each pattern is judged on its own.
     */
    private fun fourFound(vararg cells: Pair<Int, Int>): Boolean {
        val game = Game()
        for ((row, col) in cells) game.ponerJugador(row, col)
        return game.comprobarCuatro(game.JUGADOR)
    }

    @Test
    fun fourInARowIsFoundInEveryDirectionButNotForThree() {
        assertTrue(fourFound(2 to 3, 2 to 4, 2 to 5, 2 to 6))
        assertTrue(fourFound(2 to 6, 3 to 6, 4 to 6, 5 to 6))
        assertTrue(fourFound(1 to 0, 2 to 1, 3 to 2, 4 to 3))
        assertTrue(fourFound(0 to 3, 1 to 4, 2 to 5, 3 to 6))
        assertTrue(fourFound(2 to 6, 3 to 5, 4 to 4, 5 to 3))
        assertTrue(fourFound(0 to 4, 1 to 3, 2 to 2, 3 to 1))
        // A row of three and a column of three meet at the corner, and the gap at column 3 breaks
        // the row, so no four is found.
        assertFalse(fourFound(0 to 0, 0 to 1, 0 to 2, 0 to 4, 1 to 0, 2 to 0))
        for (col in 0..3) game.ponerJugador(5, col)
        // Four player counters must not count as a machine four.
        assertFalse(game.comprobarCuatro(game.MAQUINA))
    }

    @Test
    fun countersFillEachColumnUpwardFromRowZero() {
        assertTrue(game.sePuedeColocarFicha(0, 2))
        assertFalse(game.sePuedeColocarFicha(1, 2))
        game.ponerJugador(0, 2)
        assertFalse(game.sePuedeColocarFicha(0, 2))
        assertTrue(game.sePuedeColocarFicha(1, 2))
        // Fills every cell except rows 3 and up of column 4, which leaves row 3 of column 4 as the
        // machine's only legal move.
        for (row in 0 until game.NFILAS) for (col in 0 until game.NCOLUMNAS) if (col != 4 || row < 3) game.ponerJugador(row, col)
        game.juegaMaquina()
        assertTrue(game.estaMaquina(3, 4))
    }

    @Test
    fun gameEndsWhenTheBoardIsFull() {
        // Filling all but the last column leaves the board not full and the game unfinished.
        for (row in 0 until game.NFILAS) for (col in 0 until game.NCOLUMNAS - 1) game.ponerJugador(row, col)
        assertFalse(game.tableroLleno())
        assertFalse(game.finalJuego())
        for (row in 0 until game.NFILAS) game.ponerJugador(row, game.NCOLUMNAS - 1)
        assertTrue(game.tableroLleno())
        assertTrue(game.finalJuego())
    }

    @Test
    fun restartAfterAWinPlaysAgain() {
        for (col in 0..3) game.ponerJugador(0, col)
        assertTrue(game.comprobarCuatro(game.JUGADOR))
        assertTrue(game.finalJuego())
        game.restart()
        assertFalse(game.finalJuego())
        assertTrue(game.estaVacio(0, 0))
    }
}
