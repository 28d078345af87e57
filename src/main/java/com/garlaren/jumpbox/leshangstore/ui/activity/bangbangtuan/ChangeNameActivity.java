/*
 * Screen where the user types one line of text and gets it sent back to the caller. launch starts
 * it for result with request code 100 and passes a toolbar title, a hint and an input type.
 * initView applies the hint and, for PHONE, limits input to 11 digits. Tapping the save item trims
 * the text and rejects an empty value with a toast. Otherwise it returns the text under the "text"
 * extra, with result code 101 for TEXT or 102 for any other type, and finishes.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

/**
 * 邦邦团 修改名称
 */
public class ChangeNameActivity extends BaseActivity {


    public static void launch(Activity from,String title,String hint,int type) {
        Intent intent = new Intent(from, ChangeNameActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("hint",hint);
        intent.putExtra("type",type);
        from.startActivityForResult(intent,100);
    }

    @Bind(R.id.et_text)
    EditText et_text;


    @Override
    public String getToolbarTitle() {
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra gives an empty toolbar title instead of null.
        return title==null?"":title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    public static final int TEXT = 0;
    public static final int PHONE = 1;
    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        String hint = getIntent().getStringExtra("hint");
        et_text.setHint(hint==null?"":hint);

        // A missing "type" extra counts as TEXT, so only an explicit PHONE changes the input
        // rules.
        int type = getIntent().getIntExtra("type",TEXT);
        if (type==PHONE){
            // setFilters replaces the whole filter array. DigitsKeyListener(false, false) accepts
            // only the digits 0-9, with no sign and no decimal point.
            et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            et_text.setKeyListener(new DigitsKeyListener(false,false));
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            String text = et_text.getText().toString().trim();
            if (TextUtils.isEmpty(text)){
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,"内容不能为空");
                // No result is set and the activity stays open, so the user can correct the input.
                return super.onOptionsItemSelected(item);
            }else {
                Intent intent = new Intent();
                intent.putExtra("text",text);
                int requestCode = getIntent().getIntExtra("type",TEXT)==TEXT?101:102;
                setResult(requestCode,intent);
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
