package com.quavora.family.util;

import android.content.Context;
import android.net.Uri;

import com.quavora.family.app.AppContact;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * Files of pictures to upload.
 */
public class FileUtils {

    /**
     * A new file in the upload folder for a picture taken by user token.
     */
    public static String getFilePath(int token) {
        createDirs(AppContact.UPLOAD_FILE_PATH);
        return AppContact.UPLOAD_FILE_PATH + getFileName(token);
    }

    /**
     * A new upload key: the user's token, the time and a random number, e.g.
     * "12_20160523171630_843415.jpg".
     */
    public static String getFileName(int token) {
        return token + "_" + MyDateFormat.format(new Date(), "yyyyMMddHHmmss") + "_"
                + (100000 + RandomUtils.randomNumber(900000)) + ".jpg";
    }

    public static void createDirs(String path) {
        new File(path).mkdirs();
    }

    /**
     * Copies a file; false when the source is missing or the copy fails.
     */
    public static boolean CopyFile(String from, String to) {
        if (from == null || !new File(from).isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        return ImageUtils.getPath(context, uri);
    }
}
