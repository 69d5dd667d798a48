/*
 * Maps a layout resource id to the binding object that wraps that layout's inflated root view.
 * Only the three layouts listed here can be bound, and any other id yields null.
 */
package androidx.databinding

import android.view.View

import com.sytalix.android.navigation.R
import com.sytalix.android.navigation.databinding.ActivityMainBinding
import com.sytalix.android.navigation.databinding.FragmentGameBinding
import com.sytalix.android.navigation.databinding.FragmentTitleBinding

/**
 * Hand-written stand-in for the mapper that Android's data binding compiler generates, which
 * DataBindingUtil loads by this name: it hands each layout of the app to its binding class.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_main -> ActivityMainBinding(component, view)
            R.layout.fragment_title -> FragmentTitleBinding(component, view)
            R.layout.fragment_game -> FragmentGameBinding(component, view)
            else -> null
        }

    /**
     * Layouts with several root views, tag lookups and id-to-name conversion are not supported, so
     * these return null or 0.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
