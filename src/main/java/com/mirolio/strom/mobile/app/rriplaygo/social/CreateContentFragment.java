/*
 * Base for create screens: a subclass gives kind() and may give fileTypes(), which decides whether
 * the file picker shows. Save checks sign-in first, then a title and, when fileTypes is not null,
 * a picked file; it then sends a multipart request with the kind, trimmed title and description,
 * the address if its field is visible and the file if one was picked. fileUri is shared between
 * the picker callback and the save button, and a success pops the screen.
 */
package com.mirolio.strom.mobile.app.rriplaygo.social;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.SocialService;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Base of the create screens: title, description and a video address or a picked file. Saving
 * sends them to the API and closes the screen; a guest is sent to sign in.
 */
public abstract class CreateContentFragment extends BaseFragment {
    protected EditText etAddress;
    private Uri fileUri;
    private Button btnPick;
    private TextView tvMessage;
    /**
     * Registered in a field initializer because the launcher has to be registered before the
     * fragment is created. A null uri, as after a cancelled pick, keeps the earlier choice.
     */
    private final ActivityResultLauncher<String[]> picker =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
                if (uri != null) {
                    fileUri = uri;
                    // The last path segment is shown on the button as the file name, and any old
                    // message is cleared.
                    btnPick.setText(uri.getLastPathSegment());
                    tvMessage.setText("");
                }
            });

    /**
     * The MIME types of the file to pick; null: no file.
     */
    protected String[] fileTypes() {
        return null;
    }

    /**
     * Sent as the first part of the create request, for example "series" from
     * SeriesCreateFragment.
     */
    protected abstract String kind();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_content, container, false);
        EditText etTitle = view.findViewById(R.id.etTitle);
        EditText etDescription = view.findViewById(R.id.etDescription);
        tvMessage = view.findViewById(R.id.tvMessage);
        etAddress = view.findViewById(R.id.etAddress);
        btnPick = view.findViewById(R.id.btnPick);
        // fileTypes is asked again on every click and save, so a subclass should give the same
        // answer each time.
        btnPick.setVisibility(fileTypes() == null ? View.GONE : View.VISIBLE);
        btnPick.setOnClickListener(v -> picker.launch(fileTypes()));
        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            String title = etTitle.getText().toString().trim();
            if (AuthenticationUtils.isGuest(getContext())) {
                AuthenticationUtils.goLogin(getBaseActivity());
            } else if (title.isEmpty() || (fileTypes() != null && fileUri == null)) {
                tvMessage.setText(title.isEmpty() ? "Fill in the title" : "Choose a file");
            } else {
                ServiceGenerator.createServiceWithAuth(SocialService.class, getContext()).create(kind(), text(title),
                        text(etDescription.getText().toString().trim()),
                        etAddress.getVisibility() == View.VISIBLE ? text(etAddress.getText().toString().trim()) : null,
                        fileUri == null ? null : filePart()).enqueue(new ResponseHelper<Void>() {
                    @Override
                    public void onSuccess(Void body) {
                        if (isAdded()) {
                            getParentFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        tvMessage.setText(message);
                    }
                });
            }
        });
        return view;
    }

    private static RequestBody text(String value) {
        // Plain-text body for each text part of the request.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private MultipartBody.Part filePart() {
        // The MIME type comes from the content resolver; when it is null the part gets no media
        // type.
        String type = requireContext().getContentResolver().getType(fileUri);
        try (InputStream in = requireContext().getContentResolver().openInputStream(fileUri)) {
            // The whole file is read into memory and sent under the form name "file", with the
            // last path segment as its file name. On an IOException the method returns null and
            // the request gets a null file part.
            return MultipartBody.Part.createFormData("file", fileUri.getLastPathSegment(), RequestBody.create(
                    type == null ? null : MediaType.parse(type), Okio.buffer(Okio.source(in)).readByteArray()));
        } catch (IOException e) {
            return null;
        }
    }
}
