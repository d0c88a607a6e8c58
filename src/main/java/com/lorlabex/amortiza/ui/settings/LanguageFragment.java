/*
 * Lists the app's languages with the current one marked selected, and passes clicks to a shared
 * settings click listener. The constructor sets up a lazily obtained LoanViewModel whose store and
 * factory lazies both come from one lazy created with R.id.nested_settings_graph. onCreateView
 * binds the single list view. onViewCreated builds one item per known language code, marks the
 * item matching the current locale or falls back to English, sorts the items and installs the
 * adapter. The binding is cleared in onDestroyView.
 */
package com.lorlabex.amortiza.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lorlabex.amortiza.R;

import app.locale.LocaleManager;

import app.addloan.databinding.ListPaneHolder;

import app.dialog.OptionAdapter;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import app.ui.events.LazyViewModel;

import app.ui.events.ViewModelFactoryLazy;

import app.ui.events.ViewModelStoreLazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.LoanViewModel;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import delegates.FragmentDelegates;

import comparators.LanguageComparator;

import app.settings.SettingsItemClickListener;

import items.LanguageItem;

import settings.LanguageCodes;

/**
 * A fragment with a list of the available languages, with the current one selected.
 */
public final class LanguageFragment extends Fragment {
	public static final int DEFAULT_POSITION = 0;

	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
	 * exists; onViewCreated relies on that.
	 */
	public ListPaneHolder languageBinding;

	public final Lazy viewModel;

	public LanguageFragment() {
		// The same graphLazy instance feeds both the store lazy and the factory lazy below.
		final Lazy graphLazy =
				FragmentDelegates
						.lazy(new LazyViewModel(this, R.id.nested_settings_graph, 3));
		final ViewModelStoreLazy storeLazy = new ViewModelStoreLazy(graphLazy, 3);
		viewModel = FragmentDelegates.createViewModelLazy(this,
				Reflection.getOrCreateKotlinClass(LoanViewModel.class), storeLazy,
				new ViewModelFactoryLazy(null, graphLazy, 3));
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		// Receives the ID being looked up, so the exception can name the missing view.
		final int id;
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		final View v =
				inflater.inflate(R.layout.fragment_language,
						container, false);

		final ListView languageLv = ViewBindings.findChildViewById(v,
				id = R.id.language_list_lv);
		if (languageLv != null) {
			// The inflated root is cast to FrameLayout, so the layout's top view must be one.
			final FrameLayout layout = (FrameLayout) v;
			languageBinding = new ListPaneHolder(layout, languageLv, 0);
			return layout;
		}
		final String name = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		languageBinding = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Get the app's current language
		final String languageCode = LocaleManager.companion.getInstance().getLanguageCode();
		// Calling getValue forces the view model lazy here; the result is only null-checked and
		// not used further in this method.
		Objects.requireNonNull((LoanViewModel) viewModel.getValue());

		final ArrayList<LanguageItem> languages = new ArrayList<>();
		// Builds one item per code in LanguageCodes.codes, in that order; with duplicate codes
		// only the first match below is selected.
		for (String code : (List<String>) LanguageCodes.codes) {
			languages.add(new LanguageItem(code));
		}

		LanguageItem languageItem = null;
		for (LanguageItem item : languages) {
			// Objects.equals tolerates a null languageCode, which then matches only an item whose
			// code is also null.
			if (Objects.equals(item.code, languageCode)) {
				languageItem = item;
				break;
			}
		}

		// If neither the current code nor "en" is in the list, no item ends up selected.
		if (languageItem == null) {
			// Fall back to English when the current language isn't listed
			for (LanguageItem item : languages) {
				if (Objects.equals(item.code, "en")) {
					languageItem = item;
					break;
				}
			}
			if (languageItem != null) {
				languageItem.selected = true;
			}
		} else {
			languageItem.selected = true;
		}

		// Sorting runs after selection, so the selected flag stays with its item wherever
		// LanguageComparator places it.
		final ArrayList sortedLanguages = new ArrayList(CollectionsKt.sortedWith(languages, new LanguageComparator(6)));

		final OptionAdapter languageAdapter =
				new OptionAdapter(requireContext(), sortedLanguages, 1);
		// Depends on the binding set in onCreateView; it is null once onDestroyView has run.
		languageBinding.listView.setAdapter(languageAdapter);
		// The listener receives the adapter and this fragment, so click handling works on the
		// sorted list the adapter holds.
		languageBinding.listView.setOnItemClickListener(new SettingsItemClickListener(languageAdapter, this, 0));
	}
}
