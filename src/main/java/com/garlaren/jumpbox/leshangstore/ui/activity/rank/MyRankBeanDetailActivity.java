/*
 * Opens a rank-detail screen for the ranking kind passed as the intent extra "type", shows a
 * matching toolbar title and fills the container with one of two fragments. The kind is read from
 * the intent only inside getToolbarTitle, which stores it in mType. initView then branches on that
 * field, so the title lookup must run before the fragment is chosen.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.rank.MyRankBeanDetailFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.rank.MyRankDetailFragment;

public class MyRankBeanDetailActivity extends BaseActivity {
    /**
     * Ranking kind, 0 until getToolbarTitle copies it from the intent. Values other than 0, 1 or 2
     * give an empty title and the non-2 fragment.
     */
    private int mType;

    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, MyRankBeanDetailActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bangbanggou;
    }

    @Override
    public String getToolbarTitle() {
        mType = getIntent().getIntExtra("type", 0);
        String type = "";
        switch (mType) {
            case 0: {
                type = "乐享";
            }
            break;
            case 1: {
                type = "乐帮";
            }
            break;
            case 2: {
                type = "乐购";
            }
            break;
            default:
                break;
        }
        return type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // Kind 2 gets its own fragment. Every other value, including the default 0, gets
        // MyRankDetailFragment, and both receive the kind under "type".
        if (mType == 2) {
            MyRankBeanDetailFragment fragment = new MyRankBeanDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        } else {
            MyRankDetailFragment fragment = new MyRankDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }


}
