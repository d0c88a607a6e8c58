/*
 * Turns activity_main into typed references to its ad container and its navigation host. The
 * constructor is private, so inflate is the only way to build one. inflate inflates the layout,
 * looks up each required child by id and either returns the binding or throws, naming the missing
 * view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlabex.amortiza.R;

/**
 * View binding of activity_main: the navigation host and the ads banner container.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adViewContainer;
    public final FragmentContainerView navHostFragment;

    private ActivityMainBinding(LinearLayout rootView, FrameLayout adViewContainer,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the caller adds getRoot() to the window itself.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The id is set again before each lookup, so on failure it names the view that was not
        // found.
        int id = R.id.ad_view_container;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(root, id);
        if (adViewContainer != null) {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(root, id);
            if (navHostFragment != null) {
                // The cast holds only while the layout's root is a LinearLayout.
                return new ActivityMainBinding((LinearLayout) root, adViewContainer, navHostFragment);
            }
        }
        // getResourceName gives the full name, such as package:id/nav_host_fragment, which makes
        // the error readable.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
