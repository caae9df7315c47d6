/*
 * Shows a seven-day strip centred on today and, under it, either the chosen day's data releases or
 * its events, fetched through the presenter. The strip's views carry their yyyy-MM-dd date as a
 * tag, and `date` and `showEvents` hold the current choice. Every tap on a day or on a kind goes
 * through showKind, which re-marks the views and asks the presenter for that kind of list. The
 * results come back through showFinancialData or showFinancialEvents, which draw a list only when
 * it matches the kind still chosen.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.FinancialDataBean;
import com.smart.dntz.bean.FinancialEventBean;
import com.smart.dntz.di.component.DaggerFinancialEventComponent;
import com.smart.dntz.mvp.presenter.FinancialEventPresenter;
import com.smart.dntz.ui.adapter.FinancialDataAdapter;
import com.smart.dntz.ui.adapter.FinancialEventAdapter;

import contract.FinancialEventContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import module.FinancialEventModule;

/**
 * The information page's financial calendar tab: a week of days around today, and the chosen
 * day's data releases or events.
 */
public class TradeInfoFourthTabFragment extends BaseFragment<FinancialEventPresenter> implements FinancialEventContract.View {
    private LinearLayout datesLl;
    private TextView dataTv;
    private TextView eventTv;
    private RecyclerView financialRv;
    /**
     * The chosen day as yyyy-MM-dd, copied from a day view's tag; showKind compares it with each
     * tag to mark the selected day.
     */
    private String date;
    /**
     * Which list is wanted: true for events, false for data releases. The two show callbacks check
     * it so they can drop answers of the other kind.
     */
    private boolean showEvents;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Hands this fragment to the module as the contract's View when the component is built and
        // injected.
        DaggerFinancialEventComponent.builder()
                .appComponent(appComponent)
                .financialEventModule(new FinancialEventModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_financial_calendar, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View root = requireView();
        datesLl = root.findViewById(R.id.ll_dates);
        dataTv = root.findViewById(R.id.tv_financial_data);
        eventTv = root.findViewById(R.id.tv_financial_event);
        financialRv = root.findViewById(R.id.rv_financial);
        financialRv.setLayoutManager(new LinearLayoutManager(getContext()));
        dataTv.setOnClickListener(v -> showKind(false));
        eventTv.setOnClickListener(v -> showKind(true));
        // three days back to three days ahead; today is chosen first
        Calendar day = Calendar.getInstance();
        // Starts three days back, so that after seven steps of one day the row covers today plus
        // three days on each side. If today is the 10th, it runs from the 7th to the 13th.
        day.add(Calendar.DAY_OF_MONTH, -3);
        // The label is the short month-day shown to the user. The full date goes into the tag,
        // because the tag is what is sent to the presenter and what showKind matches against.
        SimpleDateFormat label = new SimpleDateFormat("MM-dd", Locale.CHINA);
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < 7; i++) {
            TextView dayTv = new TextView(getContext());
            dayTv.setGravity(Gravity.CENTER);
            dayTv.setText(label.format(day.getTime()));
            dayTv.setTag(value.format(day.getTime()));
            dayTv.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.find_tab_text));
            dayTv.setOnClickListener(v -> selectDate((String) v.getTag()));
            // A width of 0 with weight 1 gives each of the seven days an equal share of the row.
            datesLl.addView(dayTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Child 3 is the middle of the seven, which is today. `date` must be set before showKind
        // runs, because showKind calls date.equals.
        date = (String) datesLl.getChildAt(3).getTag();
        showKind(false);
    }

    /**
     * Keeps the current kind and reloads it for the new day.
     */
    private void selectDate(String day) {
        date = day;
        showKind(showEvents);
    }

    /** Loads the chosen day's events (true) or data releases (false) and marks the choices. */
    private void showKind(boolean events) {
        showEvents = events;
        dataTv.setSelected(!events);
        eventTv.setSelected(events);
        for (int i = 0; i < datesLl.getChildCount(); i++) {
            // Marks only the view whose tag equals the chosen date, and clears the mark on the
            // others.
            datesLl.getChildAt(i).setSelected(date.equals(datesLl.getChildAt(i).getTag()));
        }
        if (events) {
            mPresenter.loadFinancialEvents(date);
        } else {
            mPresenter.loadFinancialData(date);
        }
    }

    @Override
    public void showFinancialData(List<FinancialDataBean> list) {
        // Drops this answer if the user switched to events after the request went out. A null list
        // shows as an empty one.
        if (!showEvents) {
            financialRv.setAdapter(new FinancialDataAdapter(getContext(), list == null ? new ArrayList<>() : list));
        }
    }

    @Override
    public void showFinancialEvents(List<FinancialEventBean> list) {
        // Drops this answer if the user switched to data releases in the meantime. A null list
        // shows as an empty one.
        if (showEvents) {
            financialRv.setAdapter(new FinancialEventAdapter(getContext(), list == null ? new ArrayList<>() : list));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }
}
