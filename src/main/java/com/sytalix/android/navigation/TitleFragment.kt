/*
 * Shows the title screen. Its play button navigates to the game destination, and its overflow menu
 * entries are routed through the navigation controller.
 */
package com.sytalix.android.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI

import com.sytalix.android.navigation.databinding.FragmentTitleBinding

class TitleFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentTitleBinding>(inflater,
                R.layout.fragment_title, container, false)
        binding.playButton.setOnClickListener { view: View ->
            view.findNavController().navigate(
                TitleFragmentDirections.actionTitleFragmentToGameFragment2())
        }
        // Without this flag onCreateOptionsMenu is never called, so the overflow menu would not
        // appear.
        setHasOptionsMenu(true)
        return binding.root
    }

   override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.overflow_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // Items whose ids match a destination in the graph are navigated to. Otherwise the
        // superclass result is returned.
        return NavigationUI.onNavDestinationSelected(item!!,
        view!!.findNavController())
        || super.onOptionsItemSelected(item)
    }
}
