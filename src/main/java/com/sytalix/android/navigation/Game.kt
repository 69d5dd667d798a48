package com.sytalix.android.navigation

import java.util.Random

import timber.log.Timber

/**
 * ESTRUCTURA QUE MANTIENE ATOMICA EL ESTADO DEL JUEGO (TABLERO)
 * Y PROPORCIONA UN CONJUNTO DE LLAMADAS QUE PERMITEN MANIPULAR ESE JUEGO
 */
class Game {

    // Valores de casilla en tablero:

    val VACIO = 0
    // Forma de representar el tablero
    val NFILAS = 6
    val NCOLUMNAS = 7
    val MAQUINA = 1
    val JUGADOR = 2

    /**
     * Each string is the player's single-digit cell value repeated four times, matching the digit
     * strings built from the board.
     */
    private val MAQUINASTR = "1111"
    private val JUGADORSTR = "2222"
    private var juego_activo = true
    /**
     * Row 0 is where counters land first: juegaMaquina and sePuedeColocarFicha both fill each
     * column upward from row 0.
     */
    private var tablero = Array(NFILAS) { IntArray(NCOLUMNAS) }
    /**
     * This is an ordinary method named Game, not a constructor. The board is already all VACIO,
     * because IntArray starts filled with 0 and VACIO is 0.
     */
    fun Game() {
        // Deja todas las casillas vacías
        for (i in 0 until NFILAS) {
            for (j in 0 until NCOLUMNAS) {
                tablero[i][j] = VACIO
            }
        }
    }



    fun getTablero(row: Int, col: Int): Int {
        return tablero[row][col]
    }

    fun estaVacio (row : Int, col : Int) : Boolean {
        return tablero[row][col] == VACIO
    }

    fun estaJugador (row : Int, col : Int) : Boolean {
        return tablero[row][col] == JUGADOR
    }

    fun estaMaquina (row : Int, col : Int) : Boolean {
        return tablero[row][col] == MAQUINA
    }

    fun ponerJugador (row : Int, col : Int) {
        tablero[row][col] = JUGADOR
    }

    //devuelve si no hay ninguna celda vacía
    fun tableroLleno () : Boolean {
        for(i in 0 until NFILAS){
            for(j in 0 until NCOLUMNAS){
                if(tablero[i][j]==VACIO) return false
            }
        }
        return true
    }

    //devuelve el contenido de la casilla row,col
    fun getGrid(row : Int, col : Int) : Int{
        return tablero[row][col]
    }

    fun finalJuego () : Boolean {
        return tableroLleno() || !juego_activo
    }

    //Comprueba si se puede colocar una ficha en el grid[x][y]
    fun sePuedeColocarFicha(row: Int, col: Int): Boolean {
        // When row is 0, short-circuiting means estaVacio(row - 1, col) is never evaluated, so
        // index -1 is never read. For example, (2,c) is allowed only if (2,c) is empty and (1,c)
        // holds a counter.
        return (row == 0 && estaVacio(row, col)) || (estaVacio(row, col)) && (!estaVacio(row - 1, col))
    }

    //Pone ficha máquina en la primera fila vacía de una columna al azar.
    //Repite mientras la columna elegida esté llena
    fun juegaMaquina() {
        var encontrada = false
        val r = Random()
        var randomCol = 0
        var randomRow = -1
        // Call this only while tableroLleno() is false. Otherwise no column has an empty cell and
        // this loop never exits.
        while(!encontrada){
            randomCol = r.nextInt(NCOLUMNAS)
            // The first empty cell scanning up from row 0 is the lowest free cell of the column.
            for(i in 0 until NFILAS){
                if(tablero[i][randomCol] == VACIO){
                    randomRow = i
                    encontrada = true
                    break
                }
            }
        }
        tablero[randomRow][randomCol] = MAQUINA
        Timber.i("Game - juegaMaquina() - ficha en: [$randomRow, $randomCol]")
    }

    //comprueba si el jugador tiene cuatro en raya o quién ha ganado o false si continua
    fun comprobarCuatro(turno: Int): Boolean {
        // A win clears juego_activo, which makes finalJuego() true until restart().
        if (comprobarFilas(turno) || comprobarColumnas(turno) || comprobarDiagonales(turno)) {
            juego_activo = false
            return true
        }
        return false
    }

    //comprueba si el jugador tiene 4 en raya horizontales
    fun comprobarFilas(turno: Int): Boolean {
        var cadena = ""
        val final: String
        final = if (turno == MAQUINA) {
            MAQUINASTR
        } else {
            JUGADORSTR
        }
        for (i in 0 until NFILAS) {
            for (j in 0 until NCOLUMNAS) {
                // Cell values are single digits, so a row such as 0,1,2,2,2,2,1 becomes "0122221",
                // which contains "2222".
                cadena += tablero[i][j]
            }
            if (cadena.contains(final)) return true
            cadena = ""
        }
        return false
    }

    //comprueba si el jugador tiene 4 en raya verticales
    fun comprobarColumnas(turno: Int): Boolean {
        var cadena = ""
        val final: String
        final = if (turno == MAQUINA) {
            MAQUINASTR
        } else {
            JUGADORSTR
        }
        for (j in 0 until NCOLUMNAS) {
            for (i in 0 until NFILAS) {
                cadena += tablero[i][j]
            }
            if (cadena.contains(final)) return true
            cadena = ""
        }
        return false
    }

    fun comprobarDiagonales(turno: Int): Boolean {
        var cadena = ""
        val final: String
        final = if (turno == MAQUINA) {
            MAQUINASTR
        } else {
            JUGADORSTR
        }
        //Como el tablero es de 6x7 y para 4 en raya una ficha debe ubicarse
        //en la 1ª, 2ª o 3ª fila en diagonal, esto simplifica la búsqueda

        //Diagonal principal y las que hay debajo
        for (i in 0..2) {
            // For i = 0 this reads (0,0) to (5,5). For i = 2 it reads (2,0) to (5,3), the shortest
            // run that can still hold four.
            val tam = NFILAS - i
            for (j in 0 until tam) {
                cadena += tablero[i + j][j]
            }
            if (cadena.contains(final)) return true
            cadena = ""
        }

        //Diagonales por encima de la principal
        for (i in 1..3) {
            // For i = 1 this reads (0,1) to (5,6). For i = 3 it reads (0,3) to (3,6).
            val tam = NCOLUMNAS - i
            for (j in 0 until tam) {
                cadena += tablero[j][i + j]
            }
            if (cadena.contains(final)) return true
            cadena = ""
        }

        //Diagonales por debajo de la secundaria
        for (i in 0..2) {
            // For i = 0, k runs from 6 down to 1, giving (0,6), (1,5) … (5,1). For i = 2 it gives
            // (2,6) to (5,3).
            var k = 6
            while (k > i) {
                cadena += tablero[i + NFILAS - k][k]
                k--
            }
            if (cadena.contains(final)) return true
            cadena = ""
        }

        //Diagonales por encima de la secundaria
        for (i in 0..2) {
            // For i = 0 this reads (0,5) down to (5,0). For i = 2 it reads (0,3) to (3,0).
            var k = 5 - i
            while (k >= 0) {
                cadena += tablero[NFILAS - 1 - k - i][k]
                k--
            }
            if (cadena.contains(final)) return true
            cadena = ""
        }
        return false
    }

    //Reinicia estructura haciendo todas las celdas VACIO
    fun restart() {
        for (i in 0 until NFILAS) {
            for (j in 0 until NCOLUMNAS) {
                tablero[i][j] = VACIO
            }
        }
        // Without this, finalJuego() would stay true after a previous win.
        juego_activo = true
    }
}
