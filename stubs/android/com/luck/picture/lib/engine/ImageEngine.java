// Stand-in for PictureSelector (can't run here): the image-engine type the app passes; the stand-in shows no images, so it asks nothing of it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
