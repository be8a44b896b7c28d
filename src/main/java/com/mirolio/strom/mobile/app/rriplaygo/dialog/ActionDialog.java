package com.mirolio.strom.mobile.app.rriplaygo.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

/**
 * Action sheet of one content item (type 4 = radio); the item comes wrapped with Parcels.
 */
public class ActionDialog extends DialogFragment {

    public ActionDialog() {
        // Required empty public constructor
    }

    public static ActionDialog newInstance(int type, Parcelable item) {
        ActionDialog dialog = new ActionDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("item", item);
        dialog.setArguments(args);
        return dialog;
    }
}
