/*
 * Writes a bitmap as a PNG file at the given path, creating any missing parent directories first.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到存储卡
 */
public class MyBitmapUtils {

    /**
     * 以 PNG 格式把 bitmap 写到 path, 所在目录不存在时先创建
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The stream is closed even when compress throws.
            out.close();
        }
    }
}
