/*
 * Shows a loan's amortization schedule in a RecyclerView, using the LoanViewModel shared across
 * the nested loan graph. onCreateView builds the view binding by hand, looking up each required
 * child in turn and failing with the name of the first missing one. onViewCreated reads the
 * extraPayments navigation argument to choose the header title and which of two LiveData lists
 * feeds the ScheduleAdapter. It then restores the months/years radio choice from the view model's
 * tabIndex and installs the check listener. In portrait it shows a landscape hint toast at most
 * twice, counted in preferences.
 */
package com.lorlabex.amortiza.ui.loans;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import app.ui.events.FragmentProducer;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorlabex.amortiza.R;

import app.loans.list.ScheduleAdapter;

import app.ui.events.AdapterListObserver;
import app.ui.events.LazyViewModel;
import app.ui.events.ScheduleFragmentArgs;
import app.ui.events.ScheduleTypeCheckListener;
import app.ui.events.ViewModelFactoryLazy;
import app.ui.events.ViewModelStoreLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import delegates.FragmentDelegates;

import app.loan.LoanViewModel;

import utils.Utils;

import viewbinding.FragmentScheduleBinding;
import viewbinding.ScheduleHeaderBinding;

/**
 * A simple {@link Fragment} subclass.
 */
public final class ScheduleFragment extends Fragment {
    public final Lazy viewModel;
    /**
     * Parsed into ScheduleFragmentArgs on the first getTypeModel call.
     */
    public final NavArgsLazy typeModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ScheduleFragmentArgs.class), new FragmentProducer(this, 6));
    /**
     * Assigned only when every required view is found in onCreateView, and read throughout
     * onViewCreated.
     */
    public FragmentScheduleBinding binding;

    public ScheduleFragment() {
        super();
        // The view model is shared across the nested loan navigation graph
        Lazy parentFragment = LazyKt.lazy(new LazyViewModel(this, R.id.nested_loan_graph, 2));
        // Using the same graph id as the report screen gives both fragments one LoanViewModel
        // while that graph is alive.
        this.viewModel = FragmentDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoanViewModel.class), new ViewModelStoreLazy(parentFragment, 2), new ViewModelFactoryLazy(null, parentFragment, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_schedule, container, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // missingId always names the view about to be looked up, so a failed lookup falls through
        // to the single throw at the end with that id. Example: if group_type_rg is found but
        // include_header is absent, missingId stays at include_header and the exception names it.
        int missingId = R.id.group_type_rg;
        RadioGroup groupTypeGroup = ViewBindings.findChildViewById(root, R.id.group_type_rg);
        if (groupTypeGroup != null) {
            missingId = R.id.include_header;
            View includeHeader = ViewBindings.findChildViewById(root, R.id.include_header);
            if (includeHeader != null) {
                // The header text is searched inside the included layout rather than root, so it
                // has its own throw, with the name resolved from includeHeader's resources.
                TextView headerInterest = ViewBindings.findChildViewById(includeHeader, R.id.schedule_header_interest);
                if (headerInterest == null) {
                    String resourceName = includeHeader.getResources().getResourceName(R.id.schedule_header_interest);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ScheduleHeaderBinding header = new ScheduleHeaderBinding((LinearLayout) includeHeader, headerInterest);
                missingId = R.id.months_type_rb;
                RadioButton monthsButton = ViewBindings.findChildViewById(root, R.id.months_type_rb);
                if (monthsButton != null) {
                    missingId = R.id.schedule_list_rv;
                    RecyclerView scheduleList = ViewBindings.findChildViewById(root, R.id.schedule_list_rv);
                    if (scheduleList != null) {
                        missingId = R.id.years_type_rb;
                        RadioButton yearsButton = ViewBindings.findChildViewById(root, R.id.years_type_rb);
                        if (yearsButton != null) {
                            // Reached only when all five root children and the header text were
                            // found.
                            binding = new FragmentScheduleBinding(layout, groupTypeGroup, header, monthsButton, scheduleList, yearsButton);
                            ConstraintLayout root2 = binding.getRoot();
                            return root2;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LoanViewModel viewModel = getScheduleModel();
        viewModel.setTabState(getTypeModel().extraPayments, 0);
        if (getTypeModel().extraPayments) {
            // With extra payments the interest column title is replaced; otherwise the layout's
            // own text stays.
            binding.includeHeader.scheduleHeaderInterest.setText(getString(R.string.schedule_interest_commissions_title));
        }
        ScheduleAdapter adapter = new ScheduleAdapter();
        binding.scheduleListRv.setAdapter(adapter);
        // Only one of the two lists is observed, chosen by extraPayments, so the adapter never
        // receives updates from both.
        if (getTypeModel().extraPayments) {
            getScheduleModel().loanLiveDataOne.observe(getViewLifecycleOwner(), new AdapterListObserver(adapter, 0));
        } else {
            getScheduleModel().loanLiveDataTwo.observe(getViewLifecycleOwner(), new AdapterListObserver(adapter, 1));
        }
        // tabIndex 1 checks months and 2 checks years; any other value leaves both unchecked. The
        // listener is attached only afterwards, so these restoring calls do not trigger it.
        binding.monthsTypeRb.setChecked(getScheduleModel().tabIndex == 1);
        binding.yearsTypeRb.setChecked(getScheduleModel().tabIndex == 2);
        binding.groupTypeRg.setOnCheckedChangeListener(new ScheduleTypeCheckListener(this));

        // Suggest landscape mode for the first two visits in portrait
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The count starts at 0: visits reading 0 and 1 show the toast and store 1 and 2, and
            // from 2 on nothing is shown. commit writes synchronously before the toast appears.
            int advice = Utils.prefs.getInt("landscape_advice_count", 0);
            if (advice < 2) {
                Utils.prefs.edit().putInt("landscape_advice_count", advice + 1).commit();
                Toast.makeText(requireContext(), requireContext().getText(R.string.schedule_landscape_warning_title), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns false for every item.
        switch (item.getItemId()) {
            case R.id.export_menu:
                Log.i("onOptionsItemSelected", "export");
                return false;
            default:
                return false;
        }
    }

    public final ScheduleFragmentArgs getTypeModel() {
        // Casts the lazy value; the first call parses the arguments bundle.
        return (ScheduleFragmentArgs) typeModelLazy.getValue();
    }

    public final LoanViewModel getScheduleModel() {
        // The first call creates or fetches the graph-scoped view model, so it needs the fragment
        // attached.
        return (LoanViewModel) viewModel.getValue();
    }
}
