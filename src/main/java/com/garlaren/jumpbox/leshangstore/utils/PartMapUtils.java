package com.garlaren.jumpbox.leshangstore.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 为 Retrofit 的 @PartMap 上传生成各部分的 RequestBody;
 * 文件部分在 Map 中的 key 由调用方写成 file"; filename="文件名"
 */
public class PartMapUtils {

    /**
     * 普通文本参数
     */
    public static RequestBody getTextRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 图片文件, path 为本地文件路径
     */
    public static RequestBody getImageRequestBody(String path) {
        return RequestBody.create(MediaType.parse("image/png"), new File(path));
    }
}
