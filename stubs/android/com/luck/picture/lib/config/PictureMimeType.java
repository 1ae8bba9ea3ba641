// Stand-in for PictureSelector (can't run here): the mime-type choices the picker is opened with.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Images, for the camera. */
    public static int c() { return 0; }

    /** Images. */
    public static int g() { return 1; }

    /** Video. */
    public static int l() { return 2; }
}
