// Stand-in for the navigation library's private step of a start destination search: from a graph to its
// start destination, and from any other destination to nothing.
package navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import kotlin.jvm.functions.Function1;

public final class ParentStep implements Function1<NavDestination, NavDestination> {
    public static final ParentStep INSTANCE = new ParentStep();

    @Override
    public NavDestination invoke(NavDestination destination) {
        if (destination instanceof NavGraph) {
            NavGraph graph = (NavGraph) destination;
            return graph.findNode(graph.getStartDestinationId());
        }
        return null;
    }
}
