package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the simple-crop-image library's CropImage screen (no registry serves it). It takes
 * no gestures: on start it reads the image at the "image-path" extra, cuts the centre to the
 * "aspectX":"aspectY" ratio (the whole image when none is given), writes it back to that path as
 * JPEG and returns RESULT_OK with the path under "image-path". Without a readable image, or when
 * the file can't be written, it returns RESULT_CANCELED with no data.
 */
public class CropImage extends Activity {

    private static final String IMAGE_PATH = "image-path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String path = intent.getStringExtra(IMAGE_PATH);
        setResult(RESULT_CANCELED);
        Bitmap source = null;
        if (path != null && new File(path).isFile()) {
            // Decoded from a plain stream: decodeFile hands its file descriptor to native code,
            // which Robolectric's native graphics on Java 17 cannot reach.
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                source = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (source != null) {
            int aspectX = intent.getIntExtra("aspectX", 0);
            int aspectY = intent.getIntExtra("aspectY", 0);
            int width = source.getWidth();
            int height = source.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = (int) Math.max(1, (long) height * aspectX / aspectY);
                } else {
                    height = (int) Math.max(1, (long) width * aspectY / aspectX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            try (OutputStream out = new FileOutputStream(path)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
