// Stand-in for the PictureSelector 2.2 library: the media kinds a gallery opens on.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
