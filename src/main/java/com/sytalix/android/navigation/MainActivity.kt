/*
 * Hosts the app's navigation. It inflates the drawer layout through data binding and wires the
 * action bar and side drawer to the nav host's controller. The drawer stays usable only on the
 * graph's start destination. It also creates a lifecycle-bound Timer, logs each lifecycle callback
 * through Timber, and closes itself when the overflow Exit item is picked. onCreate must run
 * before onSupportNavigateUp, because appBarConfiguration is lateinit and is only set in onCreate.
 */
package com.sytalix.android.navigation

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.sytalix.android.navigation.databinding.ActivityMainBinding
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber

class MainActivity : AppCompatActivity() {
    private lateinit var drawerLayout: DrawerLayout

    private lateinit var appBarConfiguration: AppBarConfiguration

    // Objeto que mantiene el tiempo del actual juego
    private var timer: Timer?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate Called")
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        //   ** NAVIGATION VIEW
        drawerLayout = binding.drawerLayout
        // Looks up the controller of the nav host fragment inside the layout just set, so
        // setContentView has to come first.
        val navController = this.findNavController(R.id.myNavHostFragment)
        NavigationUI.setupActionBarWithNavController(this, navController, drawerLayout)
        // On every destination change the drawer is unlocked only at the start destination.
        // Anywhere else it is locked closed, so a swipe cannot open it.
        navController.addOnDestinationChangedListener { nc: NavController, nd: NavDestination, _ ->
            if (nd.id == nc.graph.startDestination) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
        // Passing drawerLayout makes the start destination top-level, so the Up button shows the
        // drawer icon there. onSupportNavigateUp reuses this configuration.
        appBarConfiguration = AppBarConfiguration(navController.graph, drawerLayout)
        NavigationUI.setupWithNavController(binding.navView, navController)

        // Instancia objeto Timer

        timer = Timer(lifecycle)

        // Mostramos un mensaje al empezar a navegar por la App

        Snackbar.make(findViewById(android.R.id.content), getString(R.string.Welcome), Snackbar.LENGTH_LONG).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = this.findNavController(R.id.myNavHostFragment)
        // Lets the navigation library handle Up. It opens the drawer on the top-level destination
        // and pops back to the previous destination elsewhere.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    /**
     *  {@see androidx.appcompat.app.AppCompatActivity#onRestart}
     *  {@see androidx.appcompat.app.AppCompatActivity#onStart}
     *  {@see androidx.appcompat.app.AppCompatActivity#onResume}
     *  {@see androidx.appcompat.app.AppCompatActivity#onPause}
     *  {@see androidx.appcompat.app.AppCompatActivity#onStop}
     *  {@see androidx.appcompat.app.AppCompatActivity#onDestroy}
     */

    override fun onRestart() {
        // Each lifecycle callback here only calls super and then logs its own name.
        super.onRestart()
        Timber.i("onRestart Called")
    }

    override fun onStart() {
        super.onStart()
        Timber.i("onStart Called")
    }

    override fun onResume() {
        super.onResume()
        Timber.i("onResume Called")
    }

    override fun onPause() {
        super.onPause()
        Timber.i("onPause Called")
    }

    override fun onStop() {
        super.onStop()
        Timber.i("onStop Called")
    }
    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy Called")
    }

    /**
     * {@see androidx.appcompat.app.AppCompatActivity#onOptionsItemSelected}
     *  Procesa la opción Exit cerrando la Activity
     *
     */

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        Timber.i("MainActivity - onOptionsItemSelected")
        // For Exit, it shows a goodbye snackbar and then finishes the activity. The superclass
        // call below still runs and gives the return value for every item, Exit included.
        if (item?.itemId == R.id.exit){
            Timber.i("MainActivity - onOptionsItemSelected- Exit ")
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.goodbye), Snackbar.LENGTH_LONG).show()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
