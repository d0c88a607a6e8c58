/*
 * Shows radio buttons for the app's theme mode and checks the one matching the stored preference.
 * onCreateView looks up four required views, throwing with the first missing ID, and builds the
 * binding. onViewCreated labels the default button from NightModeStore.defaultThemeMode and checks
 * a button from the "theme_mode" preference. Only then does it attach NightModeRadioListener. The
 * binding is cleared in onDestroyView.
 */
package com.lorlabex.amortiza.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lorlabex.amortiza.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import utils.Utils;

import theme.NightModeStore;

import app.settings.NightModeRadioListener;

import viewbinding.FragmentNightModeBinding;

/**
 * A fragment for choosing the night mode theme, with the current one checked.
 */
public final class NightModeFragment extends Fragment {
	public static final int DEFAULT_MODE = 0;

	/**
	 * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it without
	 * a check.
	 */
	public FragmentNightModeBinding nightModeBinding;

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		// Receives each ID as it is looked up, so the exception names the first missing view.
		int id;
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		final View v = inflater.inflate(R.layout.fragment_night_mode,
				container, false);

		final RadioButton radioDark = ViewBindings.findChildViewById(v,
				id = R.id.radio_dark);
		if (radioDark != null) {
			final RadioButton radioDefault = ViewBindings.findChildViewById(v,
					id = R.id.radio_default);
			if (radioDefault != null) {
				final RadioGroup radioGroup = ViewBindings.findChildViewById(v,
						id = R.id.radio_group);
				if (radioGroup != null) {
					final RadioButton radioLight = ViewBindings.findChildViewById(v,
							id = R.id.radio_light);
					if (radioLight != null) {
						// The root is cast to ConstraintLayout, so the layout's top view must be
						// that type.
						nightModeBinding = new FragmentNightModeBinding(
								(ConstraintLayout) v,
								radioDark, radioDefault,
								radioGroup, radioLight);
						return nightModeBinding.getRoot();
					}
				}
			}
		}

		final String name = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		nightModeBinding = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		final int defaultMode = NightModeStore.defaultThemeMode;
		// A default of -1, which is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, labels the button
		// with theme_default; any other value uses theme_battery_saver.
		nightModeBinding.radioDefault.setText(
				getString(defaultMode == -1 ? R.string.theme_default :
						R.string.theme_battery_saver));

		// With no saved "theme_mode", the default mode decides. Auto-battery and follow-system
		// both check the default button, and any other stored value leaves every button unchecked.
		switch (Utils.prefs.getInt("theme_mode", defaultMode)) {
			case AppCompatDelegate.MODE_NIGHT_NO:
				nightModeBinding.radioLight.setChecked(true);
				break;
			case AppCompatDelegate.MODE_NIGHT_YES:
				nightModeBinding.radioDark.setChecked(true);
				break;
			case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
			case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
				nightModeBinding.radioDefault.setChecked(true);
		}
		// Attached after the initial setChecked call, so restoring the saved choice is not
		// reported to the listener as a change.
		nightModeBinding.radioGroup.
				setOnCheckedChangeListener(NightModeRadioListener.INSTANCE);
	}
}
