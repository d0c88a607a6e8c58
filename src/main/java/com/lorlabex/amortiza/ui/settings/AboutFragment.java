/*
 * Shows the installed app's version name and code in a three-text-view screen. onCreateView
 * inflates the layout and looks up each required child in turn. It builds the binding when all are
 * found, or throws naming the first missing ID. onViewCreated then reads the package info for the
 * app's own package and writes the version into the bound text view. onDestroyView clears the
 * binding, so onViewCreated only works between those two calls.
 */
package com.lorlabex.amortiza.ui.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lorlabex.amortiza.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.FragmentAboutBinding;

/**
 * A fragment showing app information from the manifest.
 */
public final class AboutFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView(), so it is non-null only while the view exists.
     * onViewCreated depends on that.
     */
    public FragmentAboutBinding aboutBinding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Holds the ID of the lookup being tried, so when one fails the exception below names
        // exactly the view that was missing.
        int id;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View v = inflater.inflate(R.layout.fragment_about, container, false);

        // The lookups are nested, so each later view is searched only after the earlier one was
        // found, and the first null drops straight to the throw.
        final TextView aboutFullName = ViewBindings.findChildViewById(v,
                id = R.id.about_full_name);
        if (aboutFullName != null) {
            final TextView aboutVersionText = ViewBindings.findChildViewById(v,
                    id = R.id.about_version_text);
            if (aboutVersionText != null) {
                final TextView aboutVersionTitle = ViewBindings.findChildViewById(v,
                        id = R.id.about_version_title);
                if (aboutVersionTitle != null) {
                    // The root is cast to ConstraintLayout, so the layout's top view must be that
                    // type or this cast fails.
                    aboutBinding = new FragmentAboutBinding(
                            (ConstraintLayout) v,
                            aboutFullName, aboutVersionText,
                            aboutVersionTitle);
                    return aboutBinding.getRoot();
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        final String name = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        aboutBinding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final PackageManager pm = requireContext().getPackageManager();
        final PackageInfo packageInfo;
        try {
            // Flags value 0 asks for basic package info only, looked up for this app's own package
            // name.
            packageInfo = pm.getPackageInfo(requireContext().getPackageName(), 0);
            final String versionName = packageInfo.versionName;
            final Number versionCode;
            // From API 28 the long version code is available, while older releases only have the
            // int field; the Number type lets either one be concatenated below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
            // Example: versionName "1.4" with code 12 shows as "1.4 (12)"; a null versionName
            // would show as "null (12)" through string concatenation.
            aboutBinding.aboutVersionText.setText(versionName + " (" + versionCode +
                    ")");
        } catch (final PackageManager.NameNotFoundException e) {
            // The throw keyword lets the compiler treat the catch block as ending here, since
            // rethrow itself never returns normally.
            throw rethrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception passes
        // without a throws clause, and the erased cast does nothing at runtime.
        throw (T) thrown;
    }
}
