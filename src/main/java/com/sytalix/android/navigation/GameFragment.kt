/*
 * Shows the game board as a grid of tappable coloured cells and lets the player take turns against
 * the machine, with the rules kept in the Game model. onCreateView builds one plain View per cell,
 * wires each to tap and lays the rows into the board container. tap checks the move, updates the
 * Game, picks the status message and redraws. draw repaints every cell from the model, so each
 * change to game must be followed by draw for the screen to match.
 */
package com.sytalix.android.navigation

import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.sytalix.android.navigation.databinding.FragmentGameBinding

/**
 * Pantalla de juego: el jugador pone fichas en el tablero y la máquina responde.
 */
class GameFragment : Fragment() {
    // Estado del juego que se muestra en el tablero
    val game = Game()
    /**
     * Set in onCreateView, so tap, end and draw must not run before the view is created.
     */
    private lateinit var binding: FragmentGameBinding
    /**
     * Indexed [row][col] with the same bounds as the Game board, so a cell's position in this list
     * is its position in the model.
     */
    private lateinit var cells: List<List<View>>

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, container, false)
        // Each listener captures its own row and col, so tap receives model coordinates rather
        // than the view's place in the layout.
        cells = List(game.NFILAS) { row ->
            List(game.NCOLUMNAS) { col -> View(context).apply { setOnClickListener { tap(row, col) } } }
        }
        // Row 0 goes at the bottom, since counters fill each column upward from row 0.
        for (row in cells.asReversed()) {
            val line = LinearLayout(context)
            for (cell in row) {
                // Width 0 with weight 1 shares each line evenly among the columns. The rows below
                // use height 0 and weight 1 to share the board's height the same way.
                line.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    .apply { setMargins(2, 2, 2, 2) })
            }
            binding.board.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        binding.restartButton.setOnClickListener {
            game.restart()
            binding.status.text = ""
            draw()
        }
        draw()
        return binding.root
    }

    private fun tap(row: Int, col: Int) {
        // Once the game has ended, taps do nothing, not even a redraw.
        if (game.finalJuego()) return
        if (!game.sePuedeColocarFicha(row, col)) {
            binding.status.setText(R.string.cannot_place)
        } else {
            game.ponerJugador(row, col)
            // won is read before the machine replies. The machine only moves while the game is
            // unfinished, and a player win is reported ahead of any machine four.
            val won = game.comprobarCuatro(game.JUGADOR)
            if (!game.finalJuego()) game.juegaMaquina()
            when {
                won -> end(R.string.won, CORRECT_BUZZ_PATTERN)
                game.comprobarCuatro(game.MAQUINA) -> end(R.string.lost, GAME_OVER_BUZZ_PATTERN)
                // A full board with no four shows the draw message without buzzing.
                game.tableroLleno() -> binding.status.setText(R.string.draw)
                else -> binding.status.text = ""
            }
        }
        draw()
    }

    private fun end(message: Int, pattern: LongArray) {
        binding.status.setText(message)
        buzz(pattern)
    }

    // Hace vibrar el dispositivo una vez con el patrón dado
    private fun buzz(pattern: LongArray) {
        // A repeat index of -1 plays the pattern once instead of looping it.
        requireContext().getSystemService(Vibrator::class.java)?.vibrate(pattern, -1)
    }

    private fun draw() {
        for (row in cells.indices) {
            for (col in cells[row].indices) {
                val colour = when {
                    game.estaVacio(row, col) -> R.color.empty
                    game.estaJugador(row, col) -> R.color.player
                    else -> R.color.machine
                }
                cells[row][col].setBackgroundColor(ContextCompat.getColor(requireContext(), colour))
            }
        }
    }
}
