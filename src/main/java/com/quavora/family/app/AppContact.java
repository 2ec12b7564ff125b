package com.quavora.family.app;

import android.os.Environment;

/**
 * Constants shared by the screens.
 */
public class AppContact {

    /**
     * Folder for pictures taken or copied before they are cropped and uploaded; ends with "/".
     */
    public static final String UPLOAD_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/quavora/upload/";
}
