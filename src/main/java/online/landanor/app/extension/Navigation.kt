/*
 * Extensions over the Navigation component that all work through a NavController. They cover
 * guarded navigation from a fragment, view models scoped to a nav graph, checks of the current
 * destination, and closing a screen by navigating up or finishing the activity.
 */
package online.landanor.app.extension

import android.app.Activity
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.navigateTo(@IdRes fragmentRes: Int, args: Bundle? = null) {
    // The action id is looked up on the current destination first, then on the whole graph; if
    // neither has it, nothing happens.
    val action =
        findNavController().currentDestination?.getAction(fragmentRes) ?: findNavController().graph.getAction(fragmentRes)
    if (action != null) {
        // Skips navigating when the current destination is already the action's target, so the
        // same screen is not pushed again.
        if (findNavController().currentDestination?.id == action.destinationId) return
        findNavController().navigate(fragmentRes, args)
    }
}

inline fun <reified T : ViewModel> NavController.viewModel(@IdRes navGraphId: Int): T {
    // The graph must be on the back stack. The view model lives as long as that graph's entry, so
    // screens inside it get the same instance.
    val vmStoreOwner = getViewModelStoreOwner(navGraphId)
    return ViewModelProvider(vmStoreOwner).get(T::class.java)
}

fun Fragment.isDesiredDestination(@IdRes destId: Int): Boolean {
    val navController = findNavController()
    val currentDestination = navController.currentDestination
    val graph = navController.graph
    // An id missing from the graph throws instead of returning false.
    val desiredDestination = graph.findNode(destId) ?: throw IllegalArgumentException("No destination for $destId was found in $graph")
    return currentDestination == desiredDestination
}

fun isDesiredDestination(navController: NavController, @IdRes destId: Int): Boolean {
    val currentDestination = navController.currentDestination
    val graph = navController.graph
    val desiredDestination = graph.findNode(destId) ?: throw IllegalArgumentException("No destination for $destId was found in $graph")
    return currentDestination == desiredDestination
}

fun Activity.navigateUpOrFinish(navController: NavController) {
    // Finishes the activity when there is nothing left to navigate up to.
    if(!navController.navigateUp()) finish()
}

fun Fragment.dismiss(){
    // Does nothing if the fragment is not attached to an activity.
    this.activity?.navigateUpOrFinish(this.findNavController())
}
