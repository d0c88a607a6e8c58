/*
 * Shows a fixed list of three settings entries and passes clicks to a shared settings click
 * listener. The constructor sets up a lazily obtained LoanViewModel from a lazy created with
 * R.id.nested_settings_graph. onCreateView binds the list view or throws naming the missing ID.
 * onViewCreated builds the items, wraps them in an adapter and installs it together with the
 * listener. The binding is cleared in onDestroyView.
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

import app.addloan.databinding.ListPaneHolder;

import app.dialog.OptionAdapter;

import kotlin.Lazy;

import collections.ArrayWrapper;

import app.ui.events.LazyViewModel;

import app.ui.events.ViewModelFactoryLazy;

import app.ui.events.ViewModelStoreLazy;

import app.settings.SettingsItemClickListener;

import items.SettingsItem;

import java.util.ArrayList;
import java.util.Objects;

import model.LoanViewModel;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import delegates.FragmentDelegates;

/**
 * A fragment with a list of settings categories to choose from.
 */
public final class SettingsListFragment extends Fragment {
	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
	 * exists; onViewCreated relies on that.
	 */
	public ListPaneHolder settingsBinding;
	public static final int DEFAULT_POSITION = 0;

	public final Lazy viewModel;

	public SettingsListFragment() {
		// One graphLazy instance is shared by the store lazy and the factory lazy, so both are
		// built from the same source.
		final Lazy graphLazy =
				FragmentDelegates
						.lazy(new LazyViewModel(this, R.id.nested_settings_graph, 4));
		final ViewModelStoreLazy storeLazy = new ViewModelStoreLazy(graphLazy, 4);
		viewModel = FragmentDelegates.createViewModelLazy(this,
				Reflection.getOrCreateKotlinClass(LoanViewModel.class), storeLazy,
				new ViewModelFactoryLazy(null, graphLazy, 4));
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		// Receives the ID being looked up, so the exception can name the missing view.
		final int id;
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		final View v =
				inflater.inflate(R.layout.fragment_settings_list,
						container, false);

		final ListView settingsLv = ViewBindings.findChildViewById(v,
				id = R.id.settings_list_lv);
		if (settingsLv != null) {
			// The inflated root is cast to FrameLayout, so the layout's top view must be one.
			final FrameLayout layout = (FrameLayout) v;
			settingsBinding = new ListPaneHolder(layout, settingsLv, 1);
			return layout;
		}
		final String name = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		settingsBinding = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Calling getValue forces the view model lazy here; the result is only null-checked and
		// not otherwise used.
		Objects.requireNonNull((LoanViewModel) viewModel.getValue());

		// Rows appear in this array order: language, night mode, then about. The third item is
		// built with a different constructor that takes null in place of an icon resource, plus
		// the value 2.
		final SettingsItem[] items = {new SettingsItem(R.string.language_title,
				R.drawable.ic_baseline_language_24),
				new SettingsItem(R.string.night_mode_title,
						R.drawable.ic_baseline_nights_stay_24),
				new SettingsItem(R.string.about_title, null, 2)
				,};
		// The array is wrapped by ArrayWrapper and copied into a new ArrayList, which is the list
		// the adapter is given.
		final ArrayList settingsItems = new ArrayList(new ArrayWrapper(items, true));
		final OptionAdapter settingsAdapter =
				new OptionAdapter(requireContext(), settingsItems, 2);
		// Depends on the binding from onCreateView; it is null once onDestroyView has run.
		settingsBinding.listView.setAdapter(settingsAdapter);
		// The same listener class serves the language list too; here it gets 1 as its last
		// argument, where the language screen passes 0.
		settingsBinding.listView.setOnItemClickListener(new SettingsItemClickListener(settingsAdapter, this, 1));
	}
}
