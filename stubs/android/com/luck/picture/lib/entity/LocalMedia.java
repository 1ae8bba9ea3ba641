// Stand-in for PictureSelector (can't run here): one picked file; the mime type comes from its name.
package com.luck.picture.lib.entity;

import java.net.URLConnection;

public class LocalMedia {
    private final String path;
    private final String mimeType;

    public LocalMedia(String path) {
        this.path = path;
        this.mimeType = URLConnection.guessContentTypeFromName(path);
    }

    public String getPath() {
        return path;
    }

    /** The file is usable as it is, so its Android Q path is the path itself. */
    public String getAndroidQToPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
