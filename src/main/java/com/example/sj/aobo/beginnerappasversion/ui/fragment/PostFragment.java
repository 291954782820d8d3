/*
 * Fragment for submitting an order by choosing an area and typing a detail location. Its
 * constructor sets up a lazily built spinner adapter. onViewCreated finds the views, attaches the
 * adapter and wires the submit click. onActivityCreated fetches the activity-scoped PickViewModel,
 * observes its area list to refill the adapter and requests the areas. On submit, the selected
 * area and a non-blank location are joined into an address and sent with today's date.
 */
package com.example.sj.aobo.beginnerappasversion.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.Area;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.PickViewModel;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import kotlin.text.StringsKt;

import app.util.AppUtils;
import app.util.DateFormatter;

public final class PostFragment extends Fragment {

    // Spinner adapter for the areas, created on first use.
    private final Lazy areaAdapter;

    private PickViewModel viewModel;
    /**
     * Detail-location input, found in onViewCreated and read on submit.
     */
    private TextView location;

    public PostFragment() {
        final class AdapterFactory extends Lambda<ArrayAdapter<Area>> implements Function0<ArrayAdapter<Area>> {
            AdapterFactory() {
                super(0);
            }

            @Override
            public final ArrayAdapter<Area> invoke() {
                // Built lazily because requireActivity needs the fragment to be attached, which is
                // not yet the case in the constructor.
                return new ArrayAdapter<>(PostFragment.this.requireActivity(), android.R.layout.simple_spinner_item, new ArrayList<>());
            }
        }
        areaAdapter = LazyKt.lazy(new AdapterFactory());
    }

    private static final void populateAreas(PostFragment this$0, List<Area> items) {
        NullChecks.checkNotNullParameter(this$0, "this$0");
        // Each delivery replaces the areas, so a repeated delivery such as a re-created view shows
        // each area once.
        this$0.getAreaAdapter().clear();
        this$0.getAreaAdapter().addAll((Collection<? extends Area>) items);
    }

    private static final void onSubmitClick(Spinner $areaSpinner, PostFragment this$0, View v) {
        NullChecks.checkNotNullParameter(this$0, "this$0");
        // getSelectedItem returns null when the adapter is empty, for example before the areas
        // have loaded.
        Area currentArea = (Area) $areaSpinner.getSelectedItem();
        if (currentArea == null) {
            AppUtils.showMessage("区域不能为空");
            return;
        }

        NullChecks.checkNotNull(this$0.location);
        String detailLocation = this$0.location.getText().toString();
        // isBlank rejects empty and whitespace-only text, such as "  ".
        if (StringsKt.isBlank(detailLocation)) {
            AppUtils.showMessage("详细地址不能为空");
            return;
        }

        PickViewModel pickViewModel = this$0.viewModel;
        if (pickViewModel == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewModel");
            pickViewModel = null;
        }

        // The area contributes its string form with no separator; an area printing as "A" with
        // location "5 Rd" gives the fixed prefix followed by "A5 Rd".
        String address = "浙江省温州市" + currentArea + detailLocation;
        // The order date is the device's current day, formatted as year-month-day.
        String time = DateFormatter.INSTANCE.format(new Date(), "yyyy-MM-dd");

        pickViewModel.submitOrder("1", address, time);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = this.requireActivity();
        NullChecks.checkNotNullExpressionValue(activity, "requireActivity()");
        // Scoped to the host activity, so it is shared with the other fragments of that activity.
        viewModel = new ViewModelProvider(activity).get(PickViewModel.class);
        PickViewModel prop = viewModel;
        PickViewModel pickViewModel = null;

        if (prop == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewModel");
            prop = null;
        }
        LiveData<List<Area>> areaLiveData = prop.getAreaLiveData();

        LifecycleOwner owner = this.getViewLifecycleOwner();
        PostFragment activity2 = this;
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // delivery stops.
        areaLiveData.observe(owner, items -> populateAreas(activity2, items));

        PickViewModel prop2 = viewModel;
        if (prop2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewModel");
        } else {
            pickViewModel = prop2;
        }
        // Requested after observing so the loaded list reaches populateAreas.
        pickViewModel.loadAreas();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_post, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final Spinner spinner = (Spinner) view.findViewById(R.id.sp_area);
        View tv = (TextView) view.findViewById(R.id.tv_submit);
        location = (TextView) view.findViewById(R.id.ed_location);

        // This first call creates the adapter, at a point where the fragment is attached.
        spinner.setAdapter(getAreaAdapter());
        PostFragment activity = this;
        // The click handler reads the spinner captured here and the location field set above.
        tv.setOnClickListener(v -> onSubmitClick(spinner, activity, v));
    }

    private final ArrayAdapter<Area> getAreaAdapter() {
        return (ArrayAdapter<Area>) areaAdapter.getValue();
    }
}
