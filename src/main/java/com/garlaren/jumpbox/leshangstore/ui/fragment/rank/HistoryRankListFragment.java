/*
 * Shows a paged ranking for one past activity, picked from the list passed in the "lastNum"
 * argument, with a four-tab menu that chooses which ranking endpoint is queried. A tab click
 * stores its index in curPos and calls requestData, which sets isCreate and runs the inherited
 * onRefresh. loadListData then builds the request from curPos, curAidPos and page. curAidPos is
 * read only when a request is built, so a change to it needs a following requestData.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.rank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.HistoryRankListAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BBGNoticeListBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CategoryBean;
import com.garlaren.jumpbox.leshangstore.bean.RankListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;
import com.garlaren.jumpbox.leshangstore.widget.BangbangGouMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HistoryRankListFragment extends ListFragment<BaseResult<RankListBean>, RankListBean.RankBean> {
    private HistoryRankListAdapter adapter;
    private RankListBean rankListBean;
    @Bind(R.id.top_menu)
    BangbangGouMenu top_menu;
    /**
     * Index into lastNum of the activity being ranked; loadListData passes it to lastNum.get, so
     * it must stay within lastNum's size.
     */
    private int curAidPos = 0;
    /**
     * Selected tab, 0 to 3, in the order the titles are added in setMenu; loadListData switches on
     * it.
     */
    private int curPos = 0;
    private List<BBGNoticeListBean.ActivityInfoBean> lastNum;

    @Override
    protected int getBaseLayout() {
        return R.layout.fragment_menu_base;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The argument must be present, because every request built in loadListData reads from
        // this list.
        lastNum = (List<BBGNoticeListBean.ActivityInfoBean>) getArguments().getSerializable("lastNum");

        setMenu();

    }

    private void setMenu() {
        List<CategoryBean> titleList = new ArrayList<>();
        titleList.add(new CategoryBean("乐抢"));
        titleList.add(new CategoryBean("乐享"));
        titleList.add(new CategoryBean("乐帮"));
        titleList.add(new CategoryBean("乐购"));
        top_menu.setMenu(titleList, new BangbangGouMenu.onMenuClickListener() {
            @Override
            public void onClick(int pos) {
                curPos = pos;
                requestData();
            }
        });
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public int isNoMoreData(BaseResult<RankListBean> response) {
        // 2: no more pages, 0: keep loading
        if (page > 0 && response.data.list.size() == 0) {
            return NO_MORE_DATA;
        } else
            return NORMAL;
    }

    @Override
    public Observable loadListData() {
        Observable observable = null;
        // Each call sends the selected activity's aid, the 1-based page number as a string (page 0
        // sends "1") and the user token; a curPos outside 0 to 3 returns null.
        switch (curPos) {
            case 0:
                observable = ApiManager.getService().gouRank(
                        lastNum.get(curAidPos).aid,
                        (page + 1) + "",
                        GlobalParam.getUserToken()
                );
                break;
            case 1:
                observable = ApiManager.getService().xiangRank(
                        lastNum.get(curAidPos).aid,
                        (page + 1) + "",
                        GlobalParam.getUserToken()
                );
                break;
            case 2:
                observable = ApiManager.getService().bangRank(
                        lastNum.get(curAidPos).aid,
                        (page + 1) + "",
                        GlobalParam.getUserToken()
                );
                break;
            case 3:
                observable = ApiManager.getService().douRank(
                        lastNum.get(curAidPos).aid,
                        (page + 1) + "",
                        GlobalParam.getUserToken()
                );
                break;
        }
        return observable;
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            // The first call builds the adapter with the header, tab and this fragment. Later
            // calls push the latest header and tab through setHeaderData before notifying, so a
            // tab switch reuses this adapter.
            adapter = new HistoryRankListAdapter(mActivity, data, rankListBean,curPos,this);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.setHeaderData(rankListBean,curPos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<RankListBean> response) {
        // The header is replaced by each response, while list items are appended to data.
        rankListBean = response.data;
        data.addAll(response.data.list);
    }

    /**
     * Does not reload by itself; call requestData afterwards to fetch the ranking for the new
     * activity.
     */
    public void setCurAidPos(int aidPos){
        this.curAidPos = aidPos;
    }

    public int getCurAidPos(){
        return curAidPos;
    }

    public List<BBGNoticeListBean.ActivityInfoBean> getLastNum(){
        return lastNum;
    }

    public void requestData(){
        isCreate = true;
        onRefresh();
    }
}
