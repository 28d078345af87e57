/*
 * Lets the user crop a picture for an avatar. loadData reads the source path from the "path"
 * extra, resizes the image and shows it in the CropImageView, passing the screen width. The menu's
 * commit item saves the cropped bitmap as avatar.png in the photo save folder. It then returns
 * that path to the caller under "path" with RESULT_OK.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.BitmapUtils;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;
import com.garlaren.jumpbox.leshangstore.utils.LoadingUtils;
import com.garlaren.jumpbox.leshangstore.utils.MyBitmapUtils;
import com.garlaren.jumpbox.leshangstore.widget.CropImageView;

import java.io.File;

/**
 * 截取头像
 */
public class CropPhotoActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_parent)
    LinearLayout ll_parent;
    @Bind(R.id.cropimage)
    CropImageView cropimage;

    @Override
    public String getToolbarTitle() {
        return "裁剪";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        // The caller must supply the source file path under "path". If the extra is missing, new
        // File(path) throws, and the catch below only logs the error.
        String path = getIntent().getStringExtra("path");
        try {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            cropimage.setDrawable(
                    new BitmapDrawable(
                            BitmapUtils.getInstance().reSizeBitmap(this, new File(path))), 200, width);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    public void commit() {
        LoadingUtils.show(this);
        String path = CommonUtils.getPhotoSavePath() + "/avatar.png";
        File avatarFile = new File(path);
        // Any older avatar.png at the same path is deleted before the new crop is written.
        if (avatarFile.exists()) {
            avatarFile.delete();
        }
        Bitmap mBitmap = cropimage.getCropImage();
        // On success the path is returned and the screen closes. If saving throws, the error is
        // only logged, no result is set and the screen stays open. In both cases finally hides the
        // loading dialog opened above.
        try {
            MyBitmapUtils.savePhotoToSDCard(mBitmap, path);
            intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            LoadingUtils.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_commit is handled here; other items go to the superclass.
        if (item.getItemId() == R.id.action_commit) {
            commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
