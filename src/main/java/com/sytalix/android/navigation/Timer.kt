package com.sytalix.android.navigation

import android.os.Handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class Timer(lifecycle: Lifecycle): LifecycleObserver {
    // Handler que programa cada segundo el avance del cronómetro
    private var handler = Handler()
    private lateinit var runnable: Runnable
    //Número de segundos activo el juego
    var secondsCount = 0
    init {
        // Registering makes ON_START and ON_STOP call startTimer and stopTimer.
        lifecycle.addObserver(this)
    }

    // Al arrancar el ciclo de vida arrancamos el Timer
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startTimer() {
        // The runnable re-posts itself every 1000 ms. secondsCount is never reset, so it keeps
        // accumulating across stop and start.
        runnable = Runnable {
            secondsCount++
            handler.postDelayed(runnable, 1000)
        }
        handler.postDelayed(runnable, 1000)
    }

    // Al pararse el ciclo de vida paramos el Timer
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopTimer() {
        // runnable is set by startTimer, and ON_STOP always follows ON_START.
        handler.removeCallbacks(runnable)
    }
}
