/*
 * Offers spam, abuse and block for one account and sends the choice to the report service. A tap
 * builds a BlockBody from the account id and the tapped label, then calls block for the third item
 * and report for the others. On success it shows a toast and runs the OnDone callback.
 */
package com.mirolio.strom.mobile.app.rriplaygo.dialog.reportBlock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.report.BlockBody;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.ReportService;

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

    /**
     * Dialogs must come from this factory, since onCreateDialog dereferences mAccount and the
     * success path calls mOnDone.
     */
    public static ReportBlockDialog reportBlockUser(Account account, BaseActivity activity, OnDone onDone) {
        ReportBlockDialog dialog = new ReportBlockDialog();
        dialog.mAccount = account;
        dialog.mOnDone = onDone;
        return dialog;
    }

    /**
     * Items: report as spam, report as abuse, block.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Positions matter: which == 2 picks the block endpoint, and items[which] becomes the
        // body's second value, so a tap on the second row sends "Abuse" through report.
        String[] items = {"Spam", "Abuse", "Block @" + mAccount.getUsername()};
        return new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            Context context = getContext();
            ReportService service = ServiceGenerator.createServiceAdditionalFeatures(ReportService.class, context);
            BlockBody body = new BlockBody(mAccount.getId(), items[which]);
            (which == 2 ? service.block(body) : service.report(body)).enqueue(new ResponseHelper<Void>() {
                @Override
                public void onSuccess(Void body) {
                    Toast.makeText(context, which == 2 ? "Blocked" : "Reported", Toast.LENGTH_SHORT).show();
                    mOnDone.onDone();
                }
            });
        }).create();
    }
}
