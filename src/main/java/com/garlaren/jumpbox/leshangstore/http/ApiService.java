/*
 * Declares the app's HTTP API as a Retrofit service. Each method maps one endpoint path, plus its
 * form fields or multipart parts, to a request, and the parsed response bean arrives through an
 * RxJava Observable. Login, catalogue, cart, address, order, payment, ranking, lottery, wallet,
 * points and fan features all go through these methods. Most are form-encoded POSTs that send the
 * session token as the user_token field. Replies are usually wrapped in BaseResult, except
 * BaseListResult for getIndexList and a bare MyRankBean for myRank. The two uploads are multipart
 * requests built from a map of part names to RequestBody, and Retrofit rejects a null key or value
 * in that map.
 */
package com.garlaren.jumpbox.leshangstore.http;

import com.garlaren.jumpbox.leshangstore.adapter.FansListBean;
import com.garlaren.jumpbox.leshangstore.bean.AlipayResultBean;
import com.garlaren.jumpbox.leshangstore.bean.BBGNoticeListBean;
import com.garlaren.jumpbox.leshangstore.bean.BBTResultBean;
import com.garlaren.jumpbox.leshangstore.bean.BalanceListBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseListResult;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.BindAccountBean;
import com.garlaren.jumpbox.leshangstore.bean.CartListBean;
import com.garlaren.jumpbox.leshangstore.bean.CashInfoBean;
import com.garlaren.jumpbox.leshangstore.bean.CategoryListBean;
import com.garlaren.jumpbox.leshangstore.bean.CollectBean;
import com.garlaren.jumpbox.leshangstore.bean.CollectListBean;
import com.garlaren.jumpbox.leshangstore.bean.CreateOrderBean;
import com.garlaren.jumpbox.leshangstore.bean.CurrentLotteryBean;
import com.garlaren.jumpbox.leshangstore.bean.EnterPriseBean;
import com.garlaren.jumpbox.leshangstore.bean.FansLotteryDetailBean;
import com.garlaren.jumpbox.leshangstore.bean.FansLotteryListBean;
import com.garlaren.jumpbox.leshangstore.bean.FansOrderListBean;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.bean.IndexBean;
import com.garlaren.jumpbox.leshangstore.bean.IntegralConsumeListBean;
import com.garlaren.jumpbox.leshangstore.bean.IntegralListBean;
import com.garlaren.jumpbox.leshangstore.bean.JobListBean;
import com.garlaren.jumpbox.leshangstore.bean.LoginBean;
import com.garlaren.jumpbox.leshangstore.bean.LotteryItemListBean;
import com.garlaren.jumpbox.leshangstore.bean.MessageListBean;
import com.garlaren.jumpbox.leshangstore.bean.MineDataBean;
import com.garlaren.jumpbox.leshangstore.bean.MyLotteryBean;
import com.garlaren.jumpbox.leshangstore.bean.MyRankBean;
import com.garlaren.jumpbox.leshangstore.bean.MyRankBeanDetailListBean;
import com.garlaren.jumpbox.leshangstore.bean.MyRankDetailListBean;
import com.garlaren.jumpbox.leshangstore.bean.OrderDetailBean;
import com.garlaren.jumpbox.leshangstore.bean.OrderListBean;
import com.garlaren.jumpbox.leshangstore.bean.PersonalBean;
import com.garlaren.jumpbox.leshangstore.bean.ProductDetailBean;
import com.garlaren.jumpbox.leshangstore.bean.ProductListBean;
import com.garlaren.jumpbox.leshangstore.bean.RankListBean;
import com.garlaren.jumpbox.leshangstore.bean.ReceiveListBean;
import com.garlaren.jumpbox.leshangstore.bean.ServiceNoticeListBean;
import com.garlaren.jumpbox.leshangstore.bean.ShareInfoBean;
import com.garlaren.jumpbox.leshangstore.bean.SignInfoBean;
import com.garlaren.jumpbox.leshangstore.bean.StartLotteryBean;
import com.garlaren.jumpbox.leshangstore.bean.ThirdLoginBean;
import com.garlaren.jumpbox.leshangstore.bean.UploadPicBean;
import com.garlaren.jumpbox.leshangstore.bean.WalletInfoBean;
import com.garlaren.jumpbox.leshangstore.bean.WechatResultBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit builds the implementation at run time through Retrofit.create, so these annotations are
 * the whole contract. Relative paths such as app/in/login resolve against the instance's base URL,
 * while the full URLs on getIndexList, uploadUserInfo and uploadPic replace it. The Observable
 * return type needs an RxJava call adapter on that instance. Every field is a String, so values
 * like page, num or money are sent exactly as the caller formats them, and a null field value is
 * left out of the form. Some paths serve two methods (bussiness_p, bussiness_c, stationmaster,
 * colonel, bind, my_fans_reward_detail), which differ only in the fields they send.
 */
public interface ApiService {

    /**
     * 登录
     * @param phone
     * @param password
     * @return
     */
    @POST("app/in/login")
    @FormUrlEncoded
    Observable<BaseResult<LoginBean>> login(@Field("phone") String phone,
                                            @Field("password") String password);

    /**
     * 第三方登录
     * @param key
     * @param platform
     * @return
     */
    @POST("app/in/login_third")
    @FormUrlEncoded
    Observable<BaseResult<ThirdLoginBean>> thirdLogin(@Field("key") String key,
                                                      @Field("platform") String platform);

    /**
     * 注册
     * @param phone
     * @param password
     * @param captcha
     * @param terminal
     * @return
     */
    @POST("app/in/register")
    @FormUrlEncoded
    Observable<BaseResult> register(@Field("phone") String phone,
                                    @Field("password") String password,
                                    @Field("captcha") String captcha,
                                    @Field("terminal") String terminal);


    /**
     * 发送验证码
     * @param phone
     * @return
     */
    @POST("tool/captcha/get_captcha")
    @FormUrlEncoded
    Observable<BaseResult> getSmsCode(@Field("phone") String phone);


    /**
     * 获取首页banner和icon
     * @return
     */
    @GET("http://ad.example:28080/WmService/ad/queryAd.do")
    Observable<BaseListResult<IndexBean>> getIndexList();

    /**
     * 首页数据
     *
     * @return
     */
    @POST("app/home/home")
    @FormUrlEncoded
    Observable<BaseResult<HomeBean>> home(@Field("user_token") String user_token);

    /**
     * 首页推荐分页数据
     *
     * @param page
     * @return
     */
    @POST("app/home/recommend_c")
    @FormUrlEncoded
    Observable<BaseResult<HomeBean>> homeMore(@Field("page") String page);

    /**
     * 获取商品分类
     *
     * @return
     */
    @POST("app/item/types")
    Observable<BaseResult<CategoryListBean>> categoryList();

    /**
     * 商品列表
     *
     * @param lid
     * @param aid
     * @return
     */
    @POST("app/item/lists")
    @FormUrlEncoded
    Observable<BaseResult<ProductListBean>> productList(@Field("lid") String lid, @Field("aid") String aid);

    /**
     * 商品收藏
     * @param tid
     * @param user_token
     * @return
     */
    @POST("app/item/collect")
    @FormUrlEncoded
    Observable<BaseResult<CollectBean>> productCollect(@Field("tid") String tid,
                                                       @Field("user_token") String user_token);

    /**
     * 商品取消收藏
     * @param tid
     * @param user_token
     * @return
     */
    @POST("app/item/uncollect")
    @FormUrlEncoded
    Observable<BaseResult<CollectBean>> productUnCollect(@Field("tid") String tid,
                                                       @Field("user_token") String user_token);

    /**
     * 商品详情
     *
     * @param tid
     * @param user_token
     * @return
     */
    @POST("app/item/info")
    @FormUrlEncoded
    Observable<BaseResult<ProductDetailBean>> productDetail(@Field("tid") String tid,
                                                            @Field("user_token") String user_token);

    /**
     * 获取购物车列表
     *
     * @return
     */
    @POST("app/item/cart")
    @FormUrlEncoded
    Observable<BaseResult<CartListBean>> cartList(@Field("user_token") String user_token);

    /**
     * 添加购物车
     * @param aid
     * @param tid
     * @param num
     * @param referee
     * @param user_token
     * @return
     */
    @POST("app/item/add_cart")
    @FormUrlEncoded
    Observable<BaseResult<CollectBean>> addCart(@Field("aid") String aid,
                                                @Field("tid") String tid,
                                                @Field("num") String num,
                                                @Field("referee") String referee,
                                                @Field("user_token") String user_token);

    /**
     * 修改购物车商品数量
     * @param cid
     * @param num
     * @param user_token
     * @return
     */
    @POST("app/item/change_cart")
    @FormUrlEncoded
    Observable<BaseResult<CartListBean>> changeCartItem(@Field("cid") String cid,
                                                  @Field("num") String num,
                                                  @Field("user_token") String user_token);

    /**
     * 删除购物车商品
     * @param cid
     * @param user_token
     * @return
     */
    @POST("app/item/remove_cart")
    @FormUrlEncoded
    Observable<BaseResult<CartListBean>> delCartItem(@Field("cid") String cid,
                                                  @Field("user_token") String user_token);

    /**
     * 获取收货地址
     *
     * @param user_token
     * @return
     */
    @POST("app/my/address_list")
    @FormUrlEncoded
    Observable<BaseResult<ReceiveListBean>> receiveAddressList(@Field("user_token") String user_token);

    /**
     * 修改收货地址
     *
     * @param addr
     * @param name
     * @param phone
     * @param type
     * @param lid
     * @param id
     * @param user_token
     * @return
     */
    @POST("app/my/change_address")
    @FormUrlEncoded
    Observable<BaseResult<CartListBean>> changeReceiveAddress(@Field("addr") String addr,
                                                     @Field("name") String name,
                                                     @Field("phone") String phone,
                                                     @Field("type") String type,
                                                     @Field("lid") String lid,
                                                     @Field("id") String id,
                                                     @Field("user_token") String user_token);


    /**
     * 删除收货地址
     *
     * @param id
     * @param user_token
     * @return
     */
    @POST("app/my/remove_address")
    @FormUrlEncoded
    Observable<BaseResult<CartListBean>> removeReceiveAddress(@Field("id") String id,
                                                     @Field("user_token") String user_token);


    /**
     * 添加收货地址
     *
     * @param addr
     * @param name
     * @param phone
     * @param type
     * @param lid
     * @param user_token
     * @return
     */
    @POST("app/my/add_address")
    @FormUrlEncoded
    Observable<BaseResult<CartListBean>> addReceiveAddress(@Field("addr") String addr,
                                                  @Field("name") String name,
                                                  @Field("phone") String phone,
                                                  @Field("type") String type,
                                                  @Field("lid") String lid,
                                                  @Field("user_token") String user_token);

    /**
     * 多件商品下单
     *
     * @param cids
     * @param user_token
     * @return
     */
    @POST("app/item/order_muti")
    @FormUrlEncoded
    Observable<BaseResult<CreateOrderBean>> createOrder(@Field("cids") String cids, @Field("user_token") String user_token);

    /**
     * 聪明狗排行榜
     *
     * @param aid
     * @param page
     * @param user_token
     * @return
     */
    @POST("app/rank/rank_gou")
    @FormUrlEncoded
    Observable<BaseResult<RankListBean>> gouRank(@Field("aid") String aid, @Field("page") String page,
                                                 @Field("user_token") String user_token);

    /**
     * 粉象象排行榜
     *
     * @param aid
     * @param page
     * @param user_token
     * @return
     */
    @POST("app/rank/rank_xiang")
    @FormUrlEncoded
    Observable<BaseResult<RankListBean>> xiangRank(@Field("aid") String aid, @Field("page") String page,
                                                   @Field("user_token") String user_token);

    /**
     * 绊绊棒排行榜
     *
     * @param aid
     * @param page
     * @param user_token
     * @return
     */
    @POST("app/rank/rank_bang")
    @FormUrlEncoded
    Observable<BaseResult<RankListBean>> bangRank(@Field("aid") String aid, @Field("page") String page,
                                                  @Field("user_token") String user_token);

    /**
     * 颠徳豆排行榜
     *
     * @param aid
     * @param page
     * @param user_token
     * @return
     */
    @POST("app/rank/rank_dou")
    @FormUrlEncoded
    Observable<BaseResult<RankListBean>> douRank(@Field("aid") String aid, @Field("page") String page,
                                                 @Field("user_token") String user_token);


    /**
     * 绊绊棒明细
     *
     * @param user_token
     * @return
     */
    @POST("app/rank/my_bang_list")
    @FormUrlEncoded
    Observable<BaseResult<MyRankDetailListBean>> myRankBangDetail(@Field("user_token") String user_token);


    /**
     * 颠徳豆明细
     *
     * @param user_token
     * @return
     */
    @POST("app/rank/my_dou_list")
    @FormUrlEncoded
    Observable<BaseResult<MyRankBeanDetailListBean>> myRankBeanDetail(@Field("user_token") String user_token);

    /**
     * 粉象象明细
     *
     * @param user_token
     * @return
     */
    @POST("app/rank/my_xiang_list")
    @FormUrlEncoded
    Observable<BaseResult<MyRankDetailListBean>> myRankXiangDetail(@Field("user_token") String user_token);

    /**
     * 为我点赞
     *
     * @param aid
     * @param user_token
     * @return
     */
    @POST("app/rank/my_rank")
    @FormUrlEncoded
    Observable<MyRankBean> myRank(@Field("aid") String aid, @Field("user_token") String user_token);

    /**
     * 单件商品购买
     *
     * @param aid
     * @param tid
     * @param referee
     * @param user_token
     * @return
     */
    @POST("app/item/torder")
    @FormUrlEncoded
    Observable<BaseResult<CreateOrderBean>> onceBuy(@Field("aid") String aid, @Field("tid") String tid, @Field("referee") String referee,
                                           @Field("user_token") String user_token);

    /**
     * 获取我的资料
     *
     * @param user_token
     * @return
     */
    @POST("app/my/info")
    @FormUrlEncoded
    Observable<BaseResult<MineDataBean>> getMineData(@Field("user_token") String user_token);


    /**
     * 上传个人信息
     *
     * @param params with params
     * @return result
     */
    @Multipart
    @POST("http://203.0.113.10/lgsc/e_gl/port/Upload/upload_user_news")
    Observable<BaseResult> uploadUserInfo(@PartMap Map<String, RequestBody> params);


    /**
     * 获取个人签到信息
     *
     * @param user_token
     * @return
     */
    @POST("app/my/sign_detail")
    @FormUrlEncoded
    Observable<BaseResult<SignInfoBean>> signInfo(@Field("user_token") String user_token);

    /**
     * 个人签到
     *
     * @param user_token
     * @return
     */
    @POST("app/my/sign")
    @FormUrlEncoded
    Observable<BaseResult<SignInfoBean>> sign(@Field("user_token") String user_token);


    /**
     * 抽奖项目
     *
     * @param user_token
     * @return
     */
    @POST("app/my/draw_list")
    @FormUrlEncoded
    Observable<BaseResult<LotteryItemListBean>> lotteryList(@Field("user_token") String user_token);


    /**
     * 开始抽奖
     *
     * @param user_token
     * @return
     */
    @POST("app/my/draw")
    @FormUrlEncoded
    Observable<BaseResult<StartLotteryBean>> startLottery(@Field("user_token") String user_token);


    /**
     * 当前抽奖奖池
     *
     * @param user_token
     * @return
     */
    @POST("app/my/draw_logs")
    @FormUrlEncoded
    Observable<BaseResult<CurrentLotteryBean>> currentLottery(@Field("user_token") String user_token);

    /**
     * 我的抽奖
     *
     * @param user_token
     * @return
     */
    @POST("app/my/draw_log")
    @FormUrlEncoded
    Observable<BaseResult<MyLotteryBean>> myLottery(@Field("user_token") String user_token);

    /**
     * 修改生日
     *
     * @param birth
     * @param user_token
     * @return
     */
    @POST("app/my/birth")
    @FormUrlEncoded
    Observable<BaseResult<SignInfoBean>> changeBirth(@Field("birth") String birth,
                                                     @Field("user_token") String user_token);


    /**
     * 修改性别
     *
     * @param sex
     * @param user_token
     * @return
     */
    @POST("app/my/sex")
    @FormUrlEncoded
    Observable<BaseResult<SignInfoBean>> changeSex(@Field("sex") String sex, @Field("user_token") String user_token);


    /**
     * 修改用户名
     *
     * @param username
     * @param user_token
     * @return
     */
    @POST("app/my/username")
    @FormUrlEncoded
    Observable<BaseResult<SignInfoBean>> changeNickname(@Field("username") String username,
                                                        @Field("user_token") String user_token);


    /**
     * 充值余额列表
     *
     * @param user_token
     * @return
     */
    @POST("app/my/coin_custom")
    @FormUrlEncoded
    Observable<BaseResult<BalanceListBean>> balanceList(@Field("user_token") String user_token);

    /**
     * 通知列表
     *
     * @return
     */
    @POST("app/home/forward")
    Observable<BaseResult<BBGNoticeListBean>> bbgNotice();

    /**
     * 行业大类列表
     */
    @POST("app/home/profession")
    Observable<BaseResult<JobListBean>> jobList();


    /**
     * 个人申请
     *
     * @param name
     * @param suport
     * @param addr
     * @param phone
     * @param email
     * @param cert
     * @param user_token
     * @return
     */
    @POST("app/my/bussiness_p")
    @FormUrlEncoded
    Observable<BaseResult> commitPersonal(@Field("name") String name,
                                          @Field("suport") String suport,
                                          @Field("addr") String addr,
                                          @Field("phone") String phone,
                                          @Field("email") String email,
                                          @Field("cert") String cert,
                                          @Field("user_token") String user_token);


    /**
     * 获取个人申请信息
     *
     * @param user_token
     * @return
     */
    @POST("app/my/bussiness_p")
    @FormUrlEncoded
    Observable<BaseResult<PersonalBean>> getPersonal(@Field("user_token") String user_token);


    /**
     * 企业申请
     *
     * @param company
     * @param name
     * @param suport
     * @param addr
     * @param phone
     * @param email
     * @param site
     * @param content
     * @param user_token
     * @return
     */
    @POST("app/my/bussiness_c")
    @FormUrlEncoded
    Observable<BaseResult> commitEnterprise(@Field("company") String company,
                                            @Field("name") String name,
                                            @Field("suport") String suport,
                                            @Field("addr") String addr,
                                            @Field("phone") String phone,
                                            @Field("email") String email,
                                            @Field("site") String site,
                                            @Field("content") String content,
                                            @Field("user_token") String user_token);

    /**
     * 查看审核信息
     */
    @POST("app/my/bussiness_c")
    @FormUrlEncoded
    Observable<BaseResult<EnterPriseBean>> getEnterprise(@Field("user_token") String user_token);


    /**
     * 消息列表
     */
    @POST("app/my/get_message")
    @FormUrlEncoded
    Observable<BaseResult<MessageListBean>> messageList(@Field("user_token") String user_token);


    /**
     * 服务中心申请
     *
     * @param name
     * @param sex
     * @param birth
     * @param phone
     * @param location
     * @param profession
     * @param user_token
     * @return
     */
    @POST("app/my/stationmaster")
    @FormUrlEncoded
    Observable<BaseResult<BBTResultBean>> centre(@Field("name") String name,
                                              @Field("sex") String sex,
                                              @Field("birth") String birth,
                                              @Field("phone") String phone,
                                              @Field("location") String location,
                                              @Field("profession") String profession,
                                              @Field("user_token") String user_token);

    /**
     * 获取服务中心申请状态
     */
    @POST("app/my/stationmaster")
    @FormUrlEncoded
    Observable<BaseResult<BBTResultBean>> centre(@Field("user_token") String user_token);

    /**
     * 修改服务站申请信息
     *
     * @param name
     * @param sex
     * @param birth
     * @param phone
     * @param location
     * @param profession
     * @param user_token
     * @return
     */
    @POST("app/my/colonel")
    @FormUrlEncoded
    Observable<BaseResult<BBTResultBean>> colonel(@Field("name") String name,
                                              @Field("sex") String sex,
                                              @Field("birth") String birth,
                                              @Field("phone") String phone,
                                              @Field("location") String location,
                                              @Field("profession") String profession,
                                              @Field("user_token") String user_token);

    /**
     * 获取服务站申请状态
     *
     * @param user_token
     * @return
     */
    @POST("app/my/colonel")
    @FormUrlEncoded
    Observable<BaseResult<BBTResultBean>> colonel(@Field("user_token") String user_token);

    /**
     * 获取用户钱包数据
     */
    @POST("app/my/coin")
    @FormUrlEncoded
    Observable<BaseResult<WalletInfoBean>> wallet_info(@Field("user_token") String user_token);

    /**
     * 获取用户奖金提现记录
     */
    @POST("app/my/my_cash")
    @FormUrlEncoded
    Observable<BaseResult<CashInfoBean>> myCash(@Field("user_token") String user_token);
    /**
     * 奖金提现
     * @param money
     * @param bankaccount
     * @param bankname
     * @param name
     * @param user_token
     * @return
     */
    @POST("app/my/cash")
    @FormUrlEncoded
    Observable<BaseResult<WalletInfoBean>>  cashMoney(@Field("money") String money,
             @Field("bankaccount")  String bankaccount,
             @Field("bankname") String bankname,
            @Field("name") String name,
             @Field("user_token") String user_token);

    /**
     * 修改支付密码
     * @param phone
     * @param captcha
     * @param pay_password
     * @param user_token
     * @return
     */
    @POST("app/my/change_pay_password")
    @FormUrlEncoded
    Observable<BaseResult>  changePayPassword(@Field("phone") String phone,
                                             @Field("captcha") String captcha,
                                             @Field("pay_password")  String pay_password,
                                             @Field("user_token") String user_token);


    /**
     * 设置支付密码
     * @param pay_password
     * @param user_token
     * @return
     */
    @POST("app/my/set_pay_password")
    @FormUrlEncoded
    Observable<BaseResult> setPayPassword(@Field("pay_password") String pay_password,
             @Field("user_token") String user_token);

    /**
     * 修改推送设置
     * @param push
     * @param user_token
     * @return
     */
    @POST("app/my/change_push")
    @FormUrlEncoded
    Observable<BaseResult> togglePayStatus(@Field("push") String push,
                                        @Field("user_token") String user_token);

    /**
     * 支付宝支付
     * @param oids
     * @param use_coin
     * @param user_token
     * @return
     */
    @POST("app/item/alipay")
    @FormUrlEncoded
    Observable<BaseResult<AlipayResultBean>>  aliPay(@Field("oids") String oids,
                                                     @Field("use_coin") String use_coin,
                                          @Field("user_token") String user_token);
    /**
     * 微信支付
     * @param oids
     * @param use_coin
     * @param user_token
     * @return
     */
    @POST("app/item/wxpay")
    @FormUrlEncoded
    Observable<BaseResult<WechatResultBean>>  wxPay(@Field("oids") String oids,
                                                    @Field("use_coin") String use_coin,
                                          @Field("user_token") String user_token);

    /**
     * 商家点击去回收
     * @param oid
     * @param user_token
     * @return
     */
    @POST("app/item/get_item")
    @FormUrlEncoded
    Observable<BaseResult<OrderDetailBean>>  commitGet(@Field("oid") String oid,
                                          @Field("user_token") String user_token);

    /**
     * 绑定手机号
     * @param phone
     * @param key
     * @param platform
     * @param terminal
     * @param captcha
     * @return
     */
    @POST("app/in/add_account")
    @FormUrlEncoded
    Observable<BaseResult<BindAccountBean>>  bindAccount(@Field("phone") String phone,
                             @Field("key") String key,
                @Field("platform") String platform,
                             @Field("terminal") String terminal,
                             @Field("captcha") String captcha);

    /**
     * 解绑第三方账号
     * @param platform
     * @param user_token
     * @return
     */
    @POST("app/in/unbind")
    @FormUrlEncoded
    Observable<BaseResult<BindAccountBean>>  unBindAccount(
                @Field("platform") String platform,
                             @Field("user_token") String user_token);

    /**
     * 绑定第三方账号
     * @param key
     * @param platform
     * @param user_token
     * @return
     */
    @POST("app/in/bind")
    @FormUrlEncoded
    Observable<BaseResult<BindAccountBean>>  bindAccountByMine(@Field("key") String key,
                             @Field("platform") String platform,
                             @Field("user_token") String user_token);

    /**
     * 通过密码和验证码绑定账号
     * @param platform
     * @param password
     * @param captcha
     * @param user_token
     * @return
     */
    @POST("app/in/bind")
    @FormUrlEncoded
    Observable<BaseResult<BindAccountBean>>  bindAccountByMine(@Field("platform") String platform,
                             @Field("password") String password,
                             @Field("captcha") String captcha,
                             @Field("user_token") String user_token);

    /**
     * 我的订单
     */
    @POST("app/item/order_list")
    @FormUrlEncoded
    Observable<BaseResult<OrderListBean>> orderList(@Field("status") String status,
                                                    @Field("user_token") String user_token);


    /**
     * 获取订单详情
     *
     * @param oid
     * @param user_token
     * @return
     */
    @POST("app/item/order_info")
    @FormUrlEncoded
    Observable<BaseResult<OrderDetailBean>> orderDetail(@Field("oid") String oid,
                                                        @Field("user_token") String user_token);


    /**
     * 商家查看待回收
     */
    @POST("app/item/order_list_c")
    @FormUrlEncoded
    Observable<BaseResult<ServiceNoticeListBean>> serviceNoticeList(@Field("status") String status);

    /**
     * 取消订单
     */
    @POST("app/item/unorder")
    @FormUrlEncoded
    Observable<BaseResult<OrderDetailBean>>  cancelOrder(@Field("oid") String oid,
                                       @Field("user_token") String user_token);

    /**
     * 修改订单收货地址
     */
    @POST("app/item/order_change")
    @FormUrlEncoded
    Observable<BaseResult<CreateOrderBean>>  bindAddress(@Field("oid") String oid,
                                                         @Field("addr_id") String addr_id,
                                                                @Field("user_token") String user_token);

    /**
     * 通过第三方登录，设置密码和修改密码
     */
    @POST("app/in/forget")
    @FormUrlEncoded
    Observable<BaseResult>  changePwd(@Field("phone") String mobile,
                                      @Field("password") String password,
                                      @Field("captcha") String captcha);

    /**
     * 上传图片
     *
     * @param params with params
     * @return result
     */
    @Multipart
    @POST("http://203.0.113.10/lgsc/e_gl/index.php/port/Upload/upload_img")
    Observable<BaseResult<UploadPicBean>> uploadPic(@PartMap Map<String, RequestBody> params);

    /**
     * 收藏列表
     */
    @POST("app/my/my_collect")
    @FormUrlEncoded
    Observable<BaseResult<CollectListBean>> collectList(@Field("user_token") String user_token);

    /**
     * 积分充值
     */
    @POST("app/item/wxpayx")
    @FormUrlEncoded
    Observable<BaseResult<WechatResultBean>> integralWxPay(@Field("money") String money,
                                                           @Field("user_token") String user_token);

    /**
     * Points top-up that takes the same money and user_token fields as integralWxPay but posts
     * them to app/item/alipayx. Its reply is parsed as AlipayResultBean rather than
     * WechatResultBean, so its result cannot go to a handler written for the WeChat top-up. money
     * is forwarded as given, and nothing at this layer checks its range or sign.
     */
    @POST("app/item/alipayx")
    @FormUrlEncoded
    Observable<BaseResult<AlipayResultBean>> integralAliPay(@Field("money") String money,
                                                         @Field("user_token") String user_token);

    /**
     * Third points top-up variant, posted to app/item/coinx with the same money and user_token
     * fields. Its reply is parsed into WechatResultBean, the same type integralWxPay returns, so
     * one result handler can serve both even though they hit different endpoints. As with the
     * other top-ups, money goes out exactly as the caller formats it.
     */
    @POST("app/item/coinx")
    @FormUrlEncoded
    Observable<BaseResult<WechatResultBean>> integralYuePay(@Field("money") String money,
                                                            @Field("user_token") String user_token);

    /**
     * 积分充值列表
     */
    @POST("app/my/score_custom")
    @FormUrlEncoded
    Observable<BaseResult<IntegralConsumeListBean>> integralConsume(@Field("user_token") String user_token);

    /**
     * 积分兑换列表
     */
    @POST("app/my/exchange_list")
    @FormUrlEncoded
    Observable<BaseResult<IntegralConsumeListBean>> integralConvert(@Field("user_token") String user_token);

    /**
     * 积分商品列表
     */
    @POST("app/my/score_shop")
    @FormUrlEncoded
    Observable<BaseResult<IntegralListBean>> integralList(@Field("user_token") String user_token);

    /**
     * 积分兑换
     * @param tid
     * @param addr_id
     * @param user_token
     * @return
     */
    @POST("app/my/exchange")
    @FormUrlEncoded
    Observable<BaseResult<IntegralListBean>>  integralDuihuan(@Field("tid") String tid, @Field("addr_id") String addr_id,
                                                                @Field("user_token") String user_token);

    /**
     * 分享
     * @param type
     * @return
     */
    @POST("app/home/share")
    @FormUrlEncoded
    Observable<BaseResult<ShareInfoBean>>  shareInfo(@Field("type") String type);

    /**
     * 结算积分
     * @param user_token
     * @return
     */
    @POST("app/my/my_fans_reward_detail")
    @FormUrlEncoded
    Observable<BaseResult<FansLotteryDetailBean>> fansLotteryDetail(@Field("user_token") String user_token);


    /**
     * 结算积分
     * @param user_token
     * @return
     */
    @POST("app/my/my_fans_reward_detail")
    @FormUrlEncoded
    Observable<BaseResult<FansLotteryListBean>> fansLotteryList(@Field("user_token") String user_token);

    /**
     * 提取积分
     * @param num
     * @param user_token
     * @return
     */
    @POST("app/my/get_my_fans_reward")
    @FormUrlEncoded
    Observable<BaseResult> myFansLottery(@Field("num") String num,
                                       @Field("user_token") String user_token);
    /**
     * 我的粉丝订单
     * @param uid
     * @param user_token
     * @return
     */
    @POST("app/my/fans_order")
    @FormUrlEncoded
    Observable<BaseResult<FansOrderListBean>> fansOrder(@Field("uid") String uid,
                                            @Field("user_token") String user_token);

    /**
     * 我的粉丝
     * @param aid
     * @param user_token
     * @return
     */
    @POST("app/my/my_fans")
    @FormUrlEncoded
    Observable<BaseResult<FansListBean>> fansList(@Field("aid") String aid,
                                                            @Field("user_token") String user_token);
}
