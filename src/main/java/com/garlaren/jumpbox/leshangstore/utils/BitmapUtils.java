/*
 * Image helpers used through a lazily created singleton. getPath turns an album Uri into a file
 * path by querying the media store. The two reSizeBitmap overloads decode either a file, shrunk by
 * power-of-two sampling to fit the screen, or a resource, scaled to an exact size.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * 图片工具: 取相册图片的文件路径, 按屏幕或指定尺寸缩放图片
 */
public class BitmapUtils {
    private static BitmapUtils instance;

    private BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    /**
     * 相册返回的 Uri 转成文件路径
     */
    public String getPath(Context context, Uri uri) {
        // A file: Uri already holds the path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Uri queryUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        // 4.4 以后相册可能返回媒体库的 document Uri, 其 id 形如 image:123
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // Only the part after the last ':' is the media row id. queryUri switches to the
            // external images table so that this id can be matched on _ID.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            selectionArgs = new String[]{split[split.length - 1]};
        }
        String path = null;
        // Other content Uris are queried directly with no selection. path stays null if there is
        // no cursor or no row.
        Cursor cursor = context.getContentResolver().query(queryUri,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 读取图片文件, 按2的倍数缩小到不超过屏幕尺寸
     */
    public Bitmap reSizeBitmap(Activity activity, File file) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so the full image is not decoded yet.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Doubles the sample size until both sides fit. For example, a 4000x3000 image on a
        // 1080x1920 screen tries 1, then 2, then 4, and decodes at 1000x750.
        while (options.outWidth / sampleSize > metrics.widthPixels
                || options.outHeight / sampleSize > metrics.heightPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * 读取资源图片并缩放到 width x height
     */
    public Bitmap reSizeBitmap(Activity activity, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        // Width and height are used exactly, so the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
