/*
 * Shows a bottom sheet whose only content is a vertical list of the banks passed to show();
 * tapping a row hands that bank to the listener and then closes the sheet. The bank list travels
 * in the fragment arguments, but the listener sits in a plain field set by show(). After the
 * system recreates the fragment that field is null, and a tap then only closes the sheet.
 */
package com.smart.dntz.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.dntz.bean.BankBean;
import com.smart.dntz.ui.adapter.BankAdapter;

import java.util.ArrayList;

/**
 * The bank picker of the real-name form: a sheet listing the banks; a tap picks one and closes it.
 */
public class BankSelectDialog extends BottomSheetDialogFragment {
    private static final String ARG_BANKS = "banks";

    private OnBankSelectListener listener;

    public interface OnBankSelectListener {
        void onBankSelected(BankBean bank);
    }

    /**
     * Builds the arguments before showing, so requireArguments() in onCreateView finds the list.
     * The tag lets the fragment manager find this sheet again.
     */
    public static void show(FragmentManager fragmentManager, ArrayList<BankBean> banks, OnBankSelectListener listener) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_BANKS, banks);
        BankSelectDialog dialog = new BankSelectDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(fragmentManager, "BankSelectDialog");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The unchecked cast relies on show() having stored an ArrayList<BankBean> under
        // ARG_BANKS.
        BankAdapter adapter = new BankAdapter(requireContext(), (ArrayList<BankBean>) requireArguments().getSerializable(ARG_BANKS));
        adapter.setOnItemClickListener((v, position) -> {
            if (listener != null) {
                listener.onBankSelected(adapter.getItem(position));
            }
            // The sheet closes on every tap, whether or not a listener is present.
            dismiss();
        });
        // A RecyclerView built in code is the whole view, so no layout file is inflated.
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
