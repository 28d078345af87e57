/*
 * Shows a two-page pager with tabs under the product detail. initView installs an adapter that
 * creates each page fragment once and keeps it in a public field, then links the tab strip to the
 * pager so the tab titles come from the adapter. The field leftFragment holds page 0 and
 * rightFragment holds page 1, and other code reaches the pages through these fields.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.product;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;

public class ProductBottomFragment extends BaseFragment {


    @Bind(R.id.view_pager)
    ViewPager view_pager;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Each stays null until getItem first runs for its page.
     */
    public ProductBottomRightFragment leftFragment;
    public ProductBottomLeftFragment rightFragment;

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_product_detail_bottom;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 yields the ProductBottomRightFragment and any other position the
                // ProductBottomLeftFragment; the cached instance is reused, so a repeat request
                // for a page returns the same fragment.
                BaseFragment fragment;
                if (position ==0) {
                    if (leftFragment == null) {
                        leftFragment = new ProductBottomRightFragment();
                    }
                    fragment=leftFragment;
                } else {
                    if (rightFragment == null) {
                        rightFragment = new ProductBottomLeftFragment();
                    }
                    fragment=rightFragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position ==0 ? "图文详情" : "服务说明";
            }
        });
        // The tab strip takes its two tabs and their titles from the adapter set above and keeps
        // in step with page swipes.
        tab_layout.setupWithViewPager(view_pager);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void scrollTop() {

    }
}
