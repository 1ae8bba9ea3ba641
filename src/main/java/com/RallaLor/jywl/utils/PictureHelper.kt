/*
 * Starts PictureSelector requests for an Activity in five fixed variants. Each method begins a
 * chain with PictureSelector.create(act), sets options on it and ends with the same call .d(188).
 * Nothing is returned and no state is kept between calls. The two media pickers take camera, size
 * and count values from the caller, while the other three use only fixed values.
 */
package com.RallaLor.jywl.utils

import android.app.Activity
import com.RallaLor.jywl.R
import com.RallaLor.jywl.utils.glideutil.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

object PictureHelper {

    /**
     * 打开图片选择器
     * @param act activity
     */
    @JvmStatic
    fun openImagePicker(act: Activity) {
        // @JvmStatic lets Java call this directly on PictureHelper, whereas methods without it
        // need PictureHelper.INSTANCE from Java.
        PictureSelector.create(act)
                .a(PictureMimeType.c())
                .c(false)
                .a(GlideEngine.createGlideEngine()) // 图片加载引擎
                .d(188)
    }

    /**
     * Unlike openImagePicker, this passes PictureMimeType.l() instead of c() and sets no engine.
     */
    fun openLimitedImagePicker(act: Activity) {
        PictureSelector.create(act)
                .a(PictureMimeType.l())
                .j(30)
                .v(1)
                .d(188)
    }

    /**
     * Shares the l() type and the values 30 and 1 with openLimitedImagePicker. It passes the type
     * through b instead of a and adds the theme, the engine and further fixed options.
     */
    fun openCroppedImagePicker(act: Activity) {
        PictureSelector.create(act)
                .b(PictureMimeType.l())
                .s(R.style.picture_default_style) // 主题风格
                .k(1)
                .t(true)
                .a(GlideEngine.createGlideEngine()) // 加载引擎
                .i(100)
                .j(30)
                .v(1)
                .d(188)
    }

    /**
     * 打开媒体选择器
     * @param act activity
     */
    @JvmStatic
    fun openMediaPicker(act: Activity, isCamera: Boolean, width: Int, height: Int, maxSelectNum: Int) {
        // maxSelectNum, isCamera, width and height are forwarded into the chain, and every other
        // option is fixed. PublishMessageHandler calls this with no camera, 1 by 1, and at most 9.
        PictureSelector.create(act)
                .b(PictureMimeType.g())
                .s(R.style.picture_default_style) // 主题风格
                .f(maxSelectNum)
                .g(1)
                .e(4)
                .k(2)
                .s(true)
                .t(false)
                .d(false)
                .a(GlideEngine.createGlideEngine()) // 加载引擎
                .g(false)
                .c(isCamera)
                .b(true)
                .c(width, height)
                .f(false)
                .k(false)
                .e(false)
                .a(false)
                .w(false)
                .x(false)
                .q(false)
                .r(true)
                .b(90)
                .u(true)
                .v(true)
                .d(188)
    }

    /**
     * 打开媒体选择器
     * @param act activity
     */
    fun openMediaPickerAdvanced(act: Activity, isCamera: Boolean, isGif: Boolean, width: Int, height: Int, maxSelectNum: Int) {
        // Same chain as openMediaPicker, except that isGif is forwarded where that method passes
        // false, and 50 is passed where it passes 90.
        PictureSelector.create(act)
                .b(PictureMimeType.g())
                .s(R.style.picture_default_style) // 主题风格
                .f(maxSelectNum)
                .g(1)
                .e(4)
                .k(2)
                .s(true)
                .t(false)
                .d(false)
                .a(GlideEngine.createGlideEngine()) // 加载引擎
                .g(isGif)
                .c(isCamera)
                .b(true)
                .c(width, height)
                .f(false)
                .k(false)
                .e(false)
                .a(false)
                .w(false)
                .x(false)
                .q(false)
                .r(true)
                .b(50)
                .u(true)
                .v(true)
                .d(188)
    }
}
