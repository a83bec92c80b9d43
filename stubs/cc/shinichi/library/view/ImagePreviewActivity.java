/*
 * Unlike the library's preview, which pages through pictures and lets the user zoom them, this
 * stub shows a single picture in a plain ImageView that cannot be zoomed.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Part of a small replacement for the ImagePreview library: shows the picture (Glide) on black,
 * with a close button and a download button that saves it to Pictures, each when asked for.
 */
public class ImagePreviewActivity extends Activity {
    public static final String IMAGE = "image";
    public static final String SHOW_CLOSE = "showClose";
    public static final String SHOW_DOWN = "showDown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String image = getIntent().getStringExtra(IMAGE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView picture = new ImageView(this);
        root.addView(picture, new FrameLayout.LayoutParams(-1, -1));
        Glide.with(this).load(image).into(picture);
        root.addView(button("关闭", getIntent().getBooleanExtra(SHOW_CLOSE, false), v -> finish()),
                new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        root.addView(button("下载", getIntent().getBooleanExtra(SHOW_DOWN, false), v -> download(image)),
                new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    private Button button(String word, boolean shown, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(word);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Loads the picture through Glide off the main thread, then writes it to Pictures as a PNG.
     */
    private void download(String image) {
        new Thread(() -> {
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "preview_" + System.currentTimeMillis() + ".png");
            saved.getParentFile().mkdirs();
            boolean done;
            try (OutputStream out = new FileOutputStream(saved)) {
                Bitmap picture = Glide.with(getApplicationContext()).asBitmap().load(image).submit().get();
                done = picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                MediaScannerConnection.scanFile(this, new String[]{saved.getPath()}, null, null);
            } catch (Exception e) {
                done = false;
            }
            String message = done ? "已保存到 " + Uri.fromFile(saved).getPath() : "保存失败";
            runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
