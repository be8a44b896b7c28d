package com.mirolio.strom.mobile.app.rriplaygo.dialog.reportBlock;

import androidx.fragment.app.DialogFragment;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;

/**
 * Report or block a user; onDone runs after a successful report/block so the profile reloads.
 */
public class ReportBlockDialog extends DialogFragment {
    private Account mAccount;
    private OnDone mOnDone;

    public interface OnDone {
        void onDone();
    }

    public ReportBlockDialog() {
        // Required empty public constructor
    }

    public static ReportBlockDialog reportBlockUser(Account account, BaseActivity activity, OnDone onDone) {
        ReportBlockDialog dialog = new ReportBlockDialog();
        dialog.mAccount = account;
        dialog.mOnDone = onDone;
        return dialog;
    }
}
