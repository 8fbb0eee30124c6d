package com.prilaria.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.bean.OptionMenuItemsBean;

import androidx.recyclerview.widget.DividerItemDecoration;
import app.common.Utils;

import app.chat.ChatOptionsAdapter;

import listeners.ItemClickListener;

import java.util.ArrayList;

/**
 * Bottom sheet that lists chat options and reports the id of the tapped option.
 */
public class ChatOptionMenuDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public Utils appHelper;
    private MaterialButton cancelButton;
    private RecyclerView optionsList;
    private ArrayList<OptionMenuItemsBean> options;
    private ChatOptionsAdapter adapter;
    private OptionListener listener;

    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.btnCancel);
        optionsList = view.findViewById(R.id.rvOptions);

        // With no "data" argument the list is never set up, and the cancel button also stays
        // without a click handler.
        if(options != null) {
            setupList();
        }
    }

    public static ChatOptionMenuDialogFragment newInstance(ArrayList<OptionMenuItemsBean> options) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", options);
        ChatOptionMenuDialogFragment fragment = new ChatOptionMenuDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupList() {
        adapter = new ChatOptionsAdapter(getActivity(), options, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The dialog is dismissed before the listener is called. listener must be set
                // beforehand, or the call throws.
                dismiss();
                listener.onOptionSelected(options.get(position).getIntId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        optionsList.setLayoutManager(layoutManager);
        // A divider item decoration draws the list divider drawable between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider_7a));
        optionsList.addItemDecoration(dividerItemDecoration);
        optionsList.setAdapter(adapter);

        cancelButton.setOnClickListener(this);
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            dismiss();
            // onCancel fires only from the cancel button, not when the sheet is swiped away or
            // dismissed by tapping outside.
            listener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper = new Utils(getActivity());

        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                options = getArguments().getParcelableArrayList("data");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_chat_option_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public interface OptionListener {
        void onOptionSelected(int type);

        void onCancel();
    }
}
