/*
 * Shows one fan's profile header above a list of that fan's orders. launch stores a
 * FansListBean.FansBean as a serializable extra under "fansInfo". loadData reads that extra back,
 * fills the avatar, name, ID, join time and bought marker, then puts a FansOrderFragment into
 * fl_container with the fan's id. The annotated view fields are assigned by
 * FansOrderActivity$$ViewBinder.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.FansListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.wallet.FansOrderFragment;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

import java.text.SimpleDateFormat;

public class FansOrderActivity extends BaseActivity {

    @Bind(R.id.civ_avatar)
    CircleImageView civ_avatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_id)
    TextView tv_id;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_buyed)
    TextView tv_buyed;


    public static void launch(Activity act, FansListBean.FansBean fansBean)
    {
        Intent intent = new Intent(act,FansOrderActivity.class);
        Bundle bundle = new Bundle();
        // The key "fansInfo" must match the key loadData reads, or loadData finds no bean and
        // closes the screen.
        bundle.putSerializable("fansInfo",fansBean);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_order;
    }

    @Override
    public String getToolbarTitle() {
        return "粉丝订单";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        FansListBean.FansBean fansBean = (FansListBean.FansBean) getIntent().getExtras().getSerializable("fansInfo");
        // Without a fan there is nothing to show, so the screen closes instead of showing an empty
        // header.
        if (fansBean == null)
        {
            finish();
            return;
        }
        //头像
        if (TextUtils.isEmpty(fansBean.avatar))
        {
            civ_avatar.setImageResource(R.drawable.avatar);
        }
        else
        {
            GlobalParam.loadNoPlaceHolderImg(mActivity,fansBean.avatar,civ_avatar);
        }
        //姓名
        tv_name.setText(fansBean.username);
        //ID
        tv_id.setText("ID:"+fansBean.fans_id);
        //添加时间
        tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.parseLong(fansBean.ctime) * 1000));
        //是否购买
        if (fansBean.buy.equals("1"))
        {
            tv_buyed.setVisibility(View.VISIBLE);
        }
        else
        {
            tv_buyed.setVisibility(View.INVISIBLE);
        }
        FansOrderFragment fragment = new FansOrderFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the fan's id from its arguments under "fansId" to load that fan's
        // orders.
        bundle.putString("fansId",fansBean.fans_id);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,fragment).commit();
    }
}
