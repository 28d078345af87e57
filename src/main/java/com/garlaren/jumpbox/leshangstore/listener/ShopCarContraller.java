/*
 * Adds one unit of a product to a logged-in user's cart. When the server answers with code 200, it
 * posts a CartChangeEvent on the default EventBus and shows a confirmation toast.
 */
package com.garlaren.jumpbox.leshangstore.listener;

import android.content.Context;

import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CollectBean;
import com.garlaren.jumpbox.leshangstore.event.CartChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import org.greenrobot.eventbus.EventBus;

public class ShopCarContraller {
    public  static void onShopCarChangeEvent() {
        EventBus.getDefault().post(new CartChangeEvent());
    }
    public static void addCart(final Context context, String id,String activityId,String inviteCode) {
        // The login check runs first; if it returns false, no request or toast happens.
        if (GlobalParam.isLogin(context, true)) {
            // Quantity is always the string 1, and activityId is passed before id, the reverse of
            // this method's order, with the stored token last.
            new RxHttp<BaseResult<CollectBean>>().send(ApiManager.getService().addCart(activityId, id, "1", inviteCode,GlobalParam.getUserToken()), new Response<BaseResult<CollectBean>>(context, true) {
                @Override
                public void onNext(BaseResult<CollectBean> collectBeanBaseResult) {
                    super.onNext(collectBeanBaseResult);
                    // Any code other than 200 shows the server's desc text instead.
                    if (collectBeanBaseResult.code == 200){
                        onShopCarChangeEvent();
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,"已加入购物车");
                    }else{
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,collectBeanBaseResult.desc);
                    }
                }
            });
        }
    }
}
