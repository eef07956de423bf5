/*
 * Dialog that asks the user to update the app, either forced or optional depending on the boolean
 * given to newInstance. In onViewCreated it blocks outside taps and the back key, shows the Later
 * button only for an optional update, and fills the message from PreferenceManager. Update opens
 * the app's store page through Utility and closes the dialog, while Later only closes it.
 */
package com.lantetix.milap.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lantetix.milap.R;
import com.lantetix.milap.prefrences.PreferenceManager;
import com.lantetix.milap.utils.Utility;

public class UpdateAppDialogFragment extends DialogFragment {

    public static final String FIELD_OPTIONAL_UPDATE = "update";

    public static UpdateAppDialogFragment newInstance(boolean optionalUpdate) {
        UpdateAppDialogFragment fragment = new UpdateAppDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean(FIELD_OPTIONAL_UPDATE,optionalUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    public UpdateAppDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_update_app, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read from the arguments set by newInstance; false means a forced update.
        boolean isOptionalUpdate = getArguments().getBoolean(FIELD_OPTIONAL_UPDATE);
        getDialog().setCanceledOnTouchOutside(false);
        // Consuming the back key, together with the outside-tap block, leaves the buttons as the
        // only way to close the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    // Other keys return false, so the dialog handles them normally.
                    return false;
                }
            }
        });

        TextView txtBtnlater = (TextView)view.findViewById(R.id.txt_btn_later);
        txtBtnlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getDialog()!=null)
                    getDialog().dismiss();
            }
        });

        TextView txtBtnUpdate = (TextView)view.findViewById(R.id.txt_btn_update);
        txtBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.openAppInPlayStore(getContext());
                if(getDialog()!=null)
                    getDialog().dismiss();
            }
        });

        // For example, newInstance(false) hides Later, which leaves Update as the only control
        // that closes the dialog.
        if(isOptionalUpdate)
            txtBtnlater.setVisibility(View.VISIBLE);
        else
            txtBtnlater.setVisibility(View.GONE);

        PreferenceManager manager = new PreferenceManager(getContext());
        TextView txtTitle = (TextView)view.findViewById(R.id.txt_title);
        TextView txtMessage = (TextView)view.findViewById(R.id.txt_message);
        // The message comes from stored preferences rather than from the arguments, so it shows
        // whatever was last saved there.
        txtMessage.setText(manager.getAppDataUpdateMessage());

    }

}
