package com.zenreria.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Opens the system picker for the parameter's kind of media (several files when max > 1) and
 * turns what was picked into MediaModels carrying the parameter's request code.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    private PickerMediaParameter parameter = new PickerMediaParameter();
    private Context context;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        this.parameter = input;
        this.context = context.getApplicationContext();
        String type = input.getFlag() == MediaModel.FLAG_VIDEO ? "video/*"
                : input.getFlag() == MediaModel.FLAG_AUDIO ? "audio/*" : "image/*";
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.getMax() > 1);
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, @Nullable Intent intent) {
        ArrayList<MediaModel> models = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && models.size() < parameter.getMax(); i++) {
                    models.add(model(clip.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                models.add(model(intent.getData()));
            }
        }
        return new PickerMediaResutl(parameter.getRequestCode(), models);
    }

    /**
     * The file's path and name where the uri gives them, else the uri itself and its last part.
     */
    private MediaModel model(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        String name = uri.getLastPathSegment();
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.isNull(0) ? path : cursor.getString(0);
                    name = cursor.isNull(1) ? name : cursor.getString(1);
                }
            } catch (RuntimeException e) {
                // a provider without a file path column: keep the uri
            }
        }
        return new MediaModel(path, name, parameter.getFlag());
    }
}
