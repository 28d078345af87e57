/*
 * Two small helpers: a mobile-number pattern check and the path of the app's external pictures
 * directory.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.os.Environment;

import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;

/**
 * 常用工具
 */
public class CommonUtils {

    /**
     * 是否是手机号:1 开头的 11 位数字,第二位 3-9
     */
    public static boolean isMobileNO(String mobiles) {
        // Example: "13800000000" matches, while "12800000000" fails on its second digit.
        return mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 头像等照片的保存目录(应用自己的外部图片目录)
     */
    public static String getPhotoSavePath() {
        return GlobalApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    }
}
