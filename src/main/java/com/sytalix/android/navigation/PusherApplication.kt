package com.sytalix.android.navigation

import android.app.Application

import timber.log.Timber

/**
 * Establece el modo debug de los mensajes que se enviarán a LOG al usar Timber en vez de log.
 */

class PusherApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Without a planted tree, Timber calls log nothing.
        Timber.plant(Timber.DebugTree())
    }
}
