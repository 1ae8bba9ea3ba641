/*
 * Measures a bitmap's memory use and decodes an image file at reduced resolution after reading the
 * whole file into memory.
 */
package com.RallaLor.jywl.im.media;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * 获取bitmap实际内存大小 bitmap.getByteCount()在12以上的版本上兼容，部分12以下的情况可以使用
	 * getRowBytes() * getHeight()来计算所占内存大小
	 * 
	 * @return 注意：该大小有误差
	 */
	@SuppressLint("NewApi")
	public static int getBitmapSize(Bitmap bitmap) {
		// Below API 12 the size is computed as row bytes times height. For example, a 100x50
		// ARGB_8888 bitmap has 400 row bytes, giving 20000 bytes.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getRowBytes() * bitmap.getHeight();
		} else {
			return bitmap.getByteCount();
		}
	}

	public static Bitmap loadSampledBitmap(String filePath) {
		FileInputStream stream;
		try {
			stream = new FileInputStream(filePath);
			BufferedInputStream bis = new BufferedInputStream(stream);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] abyte = new byte[2048];
			int len;
			while((len = bis.read(abyte)) > 0) {
				byteArrayOutputStream.write(abyte, 0, len);
				byteArrayOutputStream.flush();
			}
			byteArrayOutputStream.close();
			stream.close();
			bis.close();
			byte []bytes = byteArrayOutputStream.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The decoder rounds inSampleSize down to a power of two, so 3 acts as 2. A 3000x2000
			// image decodes at 1500x1000.
			options.inSampleSize=3;
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns null when the file is missing or cannot be read. decodeByteArray also returns
		// null when the bytes are not a decodable image.
		return null;
	}
}
