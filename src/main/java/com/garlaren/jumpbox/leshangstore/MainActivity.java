/*
 * Hosts four bottom tabs (home, rule, cart, mine) and swaps their fragments inside fl_container.
 * Each tab change runs setTabChecked, which repaints the four icon and label pairs, then
 * setTabSelection, which hides every fragment already created and adds or shows the chosen one in
 * one committed transaction. Fragments are created lazily and kept for reuse. setCartNum drives
 * the cart badge, and the back key needs two presses within two seconds to finish.
 */
package com.garlaren.jumpbox.leshangstore;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.CartFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.HomeFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.MineFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.RuleFragment;

public class MainActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    @Bind(R.id.iv_home)
    ImageView iv_home;
    @Bind(R.id.tv_home)
    TextView tv_home;
    @Bind(R.id.iv_rule)
    ImageView iv_rule;
    @Bind(R.id.tv_rule)
    TextView tv_rule;
    @Bind(R.id.iv_cart)
    ImageView iv_cart;
    @Bind(R.id.tv_cart)
    TextView tv_cart;
    @Bind(R.id.iv_mine)
    ImageView iv_mine;
    @Bind(R.id.tv_mine)
    TextView tv_mine;
    @Bind(R.id.tv_cart_circle)
    TextView tv_cart_circle;
    /**
     * 底部导航Tab
     */
    private HomeFragment homeFragment;
    private RuleFragment ruleFragment;
    private CartFragment cartFragment;
    private MineFragment mineFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long touchTime = 0;
    /**
     * Window in milliseconds within which a second back press finishes the activity.
     */
    private static final long WAITTIME = 2000L;

    @Override

    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getToolbarLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // Selecting the cart tab first adds CartFragment at startup; the next call then hides it
        // and adds HomeFragment, leaving home both checked and shown.
        setTabSelection(2);
        setTabChecked(0);
        setTabSelection(0);
    }

    public void changeTab(int position){
        setTabChecked(position);
        setTabSelection(position);
    }

    @Override
    public void loadData() {

    }
    @Override
    public void initListener() {
    }

    @OnClick({R.id.ll_home, R.id.ll_cart, R.id.ll_rule, R.id.ll_mine})
    public void onClick(View v) {
        // Maps each bottom container to its tab index: home 0, rule 1, cart 2, mine 3, whatever
        // order the ids appear in the annotation above.
        switch (v.getId()) {
            case R.id.ll_home:
                setTabChecked(0);
                setTabSelection(0);
                break;
            case R.id.ll_rule:
                setTabChecked(1);
                setTabSelection(1);
                break;
            case R.id.ll_cart:
                setTabChecked(2);
                setTabSelection(2);
                break;
            case R.id.ll_mine:
                setTabChecked(3);
                setTabSelection(3);
                break;
        }
    }

    /**
     * 底部选中
     *
     * @param pos
     */
    private void setTabChecked(int pos) {
        iv_home.setImageResource(pos == 0 ? R.drawable.home_checked : R.drawable.home);
        tv_home.setTextColor(pos == 0 ? this.getResources().getColor(R.color.red) : this.getResources().getColor(R.color.rangoon_green));
        iv_rule.setImageResource(pos == 1 ? R.drawable.rule_checked : R.drawable.rule);
        tv_rule.setTextColor(pos == 1 ? this.getResources().getColor(R.color.red) : this.getResources().getColor(R.color.rangoon_green));
        iv_cart.setImageResource(pos == 2 ? R.drawable.cart_checked : R.drawable.cart);
        tv_cart.setTextColor(pos == 2 ? this.getResources().getColor(R.color.red) : this.getResources().getColor(R.color.rangoon_green));
        iv_mine.setImageResource(pos == 3 ? R.drawable.mine_checked : R.drawable.mine);
        tv_mine.setTextColor(pos == 3 ? this.getResources().getColor(R.color.red) : this.getResources().getColor(R.color.rangoon_green));
    }

    /**
     * 设置选中底部的Fragment
     *
     * @param position
     */
    private void setTabSelection(int position) {
        // Hiding every created fragment before adding or showing one keeps a single tab fragment
        // visible in the shared container.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // A position outside 0 to 3 matches no case, so the commit only hides every created
        // fragment.
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fl_container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (ruleFragment == null) {
                    ruleFragment = new RuleFragment();
                    transaction.add(R.id.fl_container, ruleFragment);
                } else {
                    transaction.show(ruleFragment);
                }
                break;
            case 2:
                if(cartFragment == null){
                    cartFragment = new CartFragment();
                    transaction.add(R.id.fl_container,cartFragment);
                }else{
                    transaction.show(cartFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_container, mineFragment);
                } else {
                    transaction.show(mineFragment);
                    // Only a revisit of the mine tab asks its fragment to reload data; the first
                    // visit just adds the fragment.
                    mineFragment.getMineData(false);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks skip tabs not opened yet, since their fragments do not exist.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (ruleFragment != null) {
            transaction.hide(ruleFragment);
        }
        if(cartFragment != null){
            transaction.hide(cartFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }
    /**
     * Updates the cart badge: "3" shows 3, "0" or "-1" hides it while keeping its layout space,
     * and unparsable text such as "abc" or null is logged, leaving the badge unchanged.
     */
    public void setCartNum(String numText){
         try {
            int num = Integer.parseInt(numText);
            if(tv_cart_circle != null){
                if(num <= 0){
                    tv_cart_circle.setVisibility(View.INVISIBLE);
                }else {
                    // The original string is shown, not the parsed number, so "05" appears as 05.
                    tv_cart_circle.setText(""+numText);
                    tv_cart_circle.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){
             e.printStackTrace();
        }


    }
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms after one at 9000 ms gives 1000, under 2000, so the
        // activity finishes; at 11500 ms the gap of 2500 shows the hint again and restarts the
        // window.
        if ((currentTime - touchTime) >= WAITTIME) {
            toastShow("再按一次退出");
            touchTime = currentTime;
        } else {
            finish();
        }
    }


}
