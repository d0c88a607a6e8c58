/*
 * Handles taps on two option lists, and the kind given at construction chooses the behaviour: 0 is
 * the language list, and any other value is the main settings list. For settings, the tapped
 * item's title resource picks a navigation action to the about, language or night mode screen. For
 * languages, tapping the entry already selected does nothing. Otherwise the locale is set from the
 * item's code and the default country, and the loans activity is started again. The adapter and
 * fragment are stored as Object and cast according to kind, so they must match the kind passed in.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import app.dialog.OptionAdapter;
import app.locale.LocaleManager;

import checks.Checks;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.ui.loans.LoansActivity;
import com.lorlabex.amortiza.ui.settings.LanguageFragment;
import com.lorlabex.amortiza.ui.settings.SettingsListFragment;

import compat.ContextSupport;

import items.LanguageItem;
import items.SettingsItem;

import androidx.core.content.ContextCompat;

import finance.MoneyMath;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import java.util.Locale;

public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {

	public final int kind;
	public final Object fragment;
	/**
	 * Must be an OptionAdapter for both kinds, or the cast in onItemClick throws
	 * ClassCastException.
	 */
	public final Object adapter;

	public SettingsItemClickListener(ArrayAdapter adapter, Fragment fragment, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NavController controller;
		MoneyMath defaults;
		switch (kind) {
			default:
				OptionAdapter adapterV2 = (OptionAdapter)adapter;
				SettingsListFragment fragmentV2 = (SettingsListFragment)fragment;
				// Any kind other than 0 lands here, so the fragment must be a
				// SettingsListFragment.
				int _defaultV2 = SettingsListFragment.DEFAULT_POSITION;
				Checks.checkParameter(adapterV2, "$adapter");
				Checks.checkParameter(fragmentV2, "this$0");
				Object itemV2 = adapterV2.getItem(position);
				Checks.checkNotNull(itemV2);
				SettingsItem option = (SettingsItem)itemV2;
				int titleId = option.titleRes;
				// Titles are tested one after another; an item whose title matches none of the
				// three falls through to break without navigating.
				if (titleId == R.string.about_title) {
					controller = Checks.findNavController(fragmentV2);
					defaults = NavDefaults.Defaults;
					controller.navigate(new ActionOnlyNavDirections(R.id.action_settingsListFragment_to_aboutFragment));
				} else if (titleId == R.string.language_title) {
					controller = Checks.findNavController(fragmentV2);
					defaults = NavDefaults.Defaults;
					controller.navigate(new ActionOnlyNavDirections(R.id.action_settingsListFragment_to_languageFragment));
				} else if (titleId == R.string.night_mode_title) {
					controller = Checks.findNavController(fragmentV2);
					defaults = NavDefaults.Defaults;
					controller.navigate(new ActionOnlyNavDirections(R.id.action_settingsListFragment_to_nightModeFragment));
				}
				break;
			case 0:
				OptionAdapter adapter1 = (OptionAdapter)adapter;
				// For kind 0 the fragment must be a LanguageFragment, or this cast throws.
				LanguageFragment fragment = (LanguageFragment)this.fragment;
				int _default = LanguageFragment.DEFAULT_POSITION;
				Checks.checkParameter(adapter1, "$adapter");
				Checks.checkParameter(fragment, "this$0");
				Object item = adapter1.getItem(position);
				Checks.checkNotNull(item);
				LanguageItem language = (LanguageItem)item;
				// Re-selecting the current language skips both the locale change and the restart.
				if (!language.selected) {
					LocaleManager localeManager = LocaleManager.companion.getInstance();
					Context contextU = fragment.requireContext();
					String untranslated_name = language.code;
					String country = Locale.getDefault().getCountry();
					Checks.checkExpression(country, "getDefault().country");
					// Pairs the item's language code with the country of the current default
					// locale; with default en_US and code "es", the country passed is "US".
					LocaleManager.setLocale$default(localeManager, contextU, untranslated_name, country, null, 8);
					// The activity is started again after the locale change so that the screens
					// are rebuilt with the new language.
					Intent newIntent = new Intent(fragment.requireContext(), LoansActivity.class);
					newIntent.addFlags(268533760);
					Context host = fragment.getContext();
					if (host != null) {
						Context context = host;
						Object lock = ContextSupport.lock;
						ContextCompat.startActivity(context, newIntent, null);
					} else {
						// Reached only if the fragment has no context at this point, after the
						// locale has already been set.
						throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
					}
				}
		}
	}
}
