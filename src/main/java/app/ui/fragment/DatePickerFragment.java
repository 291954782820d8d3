/*
 * Lets the user pick a date on a calendar and submit it as an order. onViewCreated limits the
 * calendar and wires two listeners. Each date change writes a zero-padded year-month-day string
 * into dateText. The submit click reads that text back and passes it to the activity-scoped
 * PickViewModel. The text view is the only place the chosen date is kept, so a submit click works
 * only when it holds text.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.sj.aobo.beginnerappasversion.R;

import app.util.AppUtils;

import android.text.TextUtils;

import timber.log.Timber;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.viewmodel.PickViewModel;

public final class DatePickerFragment extends Fragment {

    private TextView dateText;

    /**
     * Example: year 2023, month 0 and day 7 from the calendar become "2023-01-07". The %02d format
     * pads the month and day to two digits.
     */
    private static final void onDateChanged(DatePickerFragment datePickerFragment, CalendarView calendarView, final int year, final int month, final int dayOfMonth) {
        Timber.d("", year, month, dayOfMonth);
        TextView textView = datePickerFragment.dateText;

        // CalendarView months are zero-based
        String format = String.format(Locale.CHINA, "%d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));

        textView.setText(format);
    }

    private static final void onSubmitClicked(DatePickerFragment datePickerFragment, View view) {
        TextView textView = datePickerFragment.dateText;
        String date = textView.getText().toString();
        // Empty text shows a toast and sends nothing to the view model.
        if (TextUtils.isEmpty(date)) {
            AppUtils.showToast("领书日期不能为空");
        } else {
            // viewModel is assigned in onActivityCreated, which runs after onViewCreated attaches
            // this click handler.
            PickViewModel pickViewModel = datePickerFragment.viewModel;
            pickViewModel.submitOrder("0", "", date);
        }
    }

    private PickViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity requireActivity = requireActivity();
        // The ViewModelProvider is keyed on the host activity, so other fragments in that activity
        // get the same PickViewModel instance.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity).get(PickViewModel.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_pick, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.cal_date);
        TextView  textView = (TextView) view.findViewById(R.id.tv_submit);
        // dateText is the field both handlers use, one writing the chosen date and the other
        // reading it.
        this.dateText = (TextView) view.findViewById(R.id.tv_date);

        // Weeks start on Monday; no dates before today can be picked
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        // The current time is read once, when the view is created. The lower bound stays fixed
        // while the screen is open, and today itself can still be picked.
        calendarView.setMinDate(new Date().getTime());
        calendarView.setOnDateChangeListener(((view1, year, month, dayOfMonth) -> DatePickerFragment.onDateChanged(this, view1, year, month, dayOfMonth)));
        textView.setOnClickListener(view12 -> DatePickerFragment.onSubmitClicked(this, view12));
    }
}
