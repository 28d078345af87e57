/*
 * Nickname editor. The submit button sends the trimmed input with the user token, and only a
 * code-200 reply posts a UserStatusChangeEvent carrying the new name and closes the screen. Other
 * codes show the server's desc and keep the screen open for another try; transport failures fall
 * to Response's default toast.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.SignInfoBean;
import com.garlaren.jumpbox.leshangstore.event.UserStatusChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {

    private EditText et_nickname;

    public static void launch(Activity from) {
        Intent intent = new Intent(from, ChangeNickNameActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "修改昵称";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // Looked up in initView so changeNickname can read it on each submit.
        et_nickname = (EditText) findViewById(R.id.et_nickname);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNickname();
            }
        });
    }

    private void changeNickname() {
        // Trimmed so that whitespace-only input such as "  " counts as empty and is refused before
        // any request is sent; final so the callback below can put it in the event.
        final String nickname = et_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            toastShow("昵称不能为空");
            return;
        }
        // The true flag shows Response's loading dialog for the duration of the request.
        new RxHttp<BaseResult<SignInfoBean>>().send(ApiManager.getService().changeNickname(nickname, GlobalParam.getUserToken()),
                new Response<BaseResult<SignInfoBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<SignInfoBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            toastShow("修改成功");
                            // MyDataActivity 显示新昵称；needUpdate 让"我的"页面重新拉取资料（头像不被重置）
                            UserStatusChangeEvent event = new UserStatusChangeEvent(false, true);
                            // The nickname comes from the local input, not from the server reply.
                            event.nickname = nickname;
                            EventBus.getDefault().post(event);
                            finish();
                        } else {
                            // The server's desc is shown as is.
                            toastShow(result.desc);
                        }
                    }
                });
    }
}
