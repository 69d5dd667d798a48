/*
 * Holds each layout's views, looked up by id once when the binding is built from the inflated
 * root. LayoutBinding answers every variable and change callback without effect, because no layout
 * binds variables.
 */
package com.sytalix.android.navigation.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.sytalix.android.navigation.R

/**
 * Hand-written stand-ins for the binding classes that Android's data binding compiler generates: each
 * holds the views of its layout by their ids. The layouts bind no variables, so there is nothing to execute.
 */
abstract class LayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Returning false reports that no field change or variable was handled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}

class ActivityMainBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root) {
    /**
     * These lookups run in the constructor and the properties are non-null, so a layout that lacks
     * one of these ids fails when the binding is created rather than on first use.
     */
    val drawerLayout: DrawerLayout = root.findViewById(R.id.drawerLayout)
    val navView: NavigationView = root.findViewById(R.id.navView)
}

class FragmentTitleBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root) {
    val playButton: Button = root.findViewById(R.id.playButton)
}

class FragmentGameBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root) {
    val board: LinearLayout = root.findViewById(R.id.board)
    val status: TextView = root.findViewById(R.id.status)
    val restartButton: Button = root.findViewById(R.id.restartButton)
}
