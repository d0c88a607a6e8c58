/*
 * Maps the two data-binding layouts, fragment_form and fragment_report, to their binding classes.
 * getDataBinder turns the resource layout id into a local constant through layoutIds. It then
 * checks the root view's tag before creating AddLoanBindingImpl or ReportFragmentBinding.
 * getLayoutId maps the other way, from tag to layout. Unknown layouts and tags yield null or 0.
 * collectDependencies adds the library's base adapters mapper.
 */
package com.lorlabex.amortiza;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.addloan.databinding.AddLoanBindingImpl;
import app.addloan.databinding.ReportFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTFORM = 1;
    private static final int LAYOUT_FRAGMENTREPORT = 2;
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray returns 0 for an unregistered key, so only the two known layouts pass the
        // check.
        int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag, or with a tag other than the expected one, throws rather than
            // binding the wrong views.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTFORM: {
                    if ("layout/fragment_form_0".equals(tag)) {
                        return new AddLoanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREPORT: {
                    if ("layout/fragment_report_0".equals(tag)) {
                        return new ReportFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For a registered layout this overload only validates the first view's tag and returns
        // null.
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_form_0".equals(tag)) {
            return R.layout.fragment_form;
        }
        // Any other tag, including null, gives 0.
        return "layout/fragment_report_0".equals(tag) ? R.layout.fragment_report : 0;
    }

    // The layouts' one variable, the view model, has id 1.
    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the catch-all name, and any other id gives null.
        return localId == 0 ? "_all" : localId == 1 ? "viewModel" : null;
    }
}
