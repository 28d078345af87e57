/*
 * Gathers the server endpoint strings the app's HTTP layer uses, as constants on an interface, so
 * callers read them without creating anything. Most are relative paths with no leading slash, such
 * as the login path, and they fit after SERVER_URL's trailing slash. The rest are complete
 * addresses on a second host: numbered HTML pages that differ only in the number after index/, an
 * image folder and two upload actions. FANS_LOTTERY_LIST and FANS_LOTTERY_DETAIL hold the same
 * path. Nothing here is computed or changed at run time.
 */
package com.garlaren.jumpbox.leshangstore.http;

/**
 * Interface fields are implicitly public, static and final, so each entry below is one constant
 * shared by every caller.
 */
public interface HttpUrl {

    /**
     * Shared prefix of the numbered page addresses further down, which repeat it in full instead
     * of being built from it.
     */
    String HTML5_URL = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/";
    /**
     * Ends with a slash, so a bare file name completes the address.
     */
    String IMAGE_URL = "http://203.0.113.10/lgsc/upload_all/head/news_img/";
    /**
     * Relative, unlike the two upload addresses after it, which are complete addresses on the
     * second host.
     */
    String UPLOAD_AVATAR = "app/my/avatar";
    String UPLOAD_PIC = "http://203.0.113.10/lgsc/e_gl/index.php/port/Upload/upload_img";
    String UPLOAD_USER_INFO = "http://203.0.113.10/lgsc/e_gl/port/Upload/upload_user_news";

    /**
     * Base for the relative paths; it ends with a slash and they start without one, so plain
     * concatenation yields exactly one separator.
     */
    String SERVER_URL = "http://www.store.example/";

    //获取验证码
    String GET_CODE = "tool/captcha/get_captcha";
    //登录
    String LOGIN = "app/in/login";
    //注册
    String REGISTER = "app/in/register";
    /**
     * Third-party login, unbinding and account binding all sit in the same app/in group as login
     * and register.
     */
    String THIRD_LOGIN = "app/in/login_third";
    String UNBIND_THIRD = "app/in/unbind";
    String BIND_ACCOUNT = "app/in/add_account";
    String BIND_ACCOUNT_BY_MINE = "app/in/bind";
    /**
     * Named for a password change, but it points to the forget path in the login group.
     */
    String CHANGE_PWD = "app/in/forget";
    //首页
    String HOME = "app/home/home";
    //首页更多推荐
    String HOME_MORE = "app/home/recommend_c";
    //商品列表
    String PRODUCT_LIST = "app/item/lists";
    //商品分类
    String CATEGORY_LIST = "app/item/types";
    //商品详情
    String PRODUCT_DETAIL = "app/item/info";
    //商品收藏列表
    String COLLECT_LIST = "app/my/my_collect";
    //收藏商品
    String PRODUCT_COLLECT = "app/item/collect";
    //取消收藏
    String PRODUCT_UNCOLLECT = "app/item/uncollect";
    //加入购物车
    String ADD_CART = "app/item/add_cart";
    //购物车列表
    String CART_LIST = "app/item/cart";
    //购物车商品改变
    String CHANGE_CART_ITEM = "app/item/change_cart";
    //删除购物车产品
    String DEL_CART_ITEM = "app/item/remove_cart";
    //提交订单：生成订单
    String CREATE_ORDER = "app/item/order_muti";
    /**
     * Single-order path, kept apart from the CREATE_ORDER path above.
     */
    String ONCE_BUY = "app/item/torder";
    //修改配送方式，绑定收获地址
    String BIND_ADDRESS = "app/item/order_change";
    //微信支付
    String WXPAY = "app/item/wxpay";
    //支付宝支付
    String ALIPAY = "app/item/alipay";
    //订单列表
    String ORDER_LIST = "app/item/order_list";
    //订单详情
    String ORDER_DETAIL = "app/item/order_info";
    //取消订单
    String CANCEL_ORDER = "app/item/unorder";
    //商家列表
    String JOB_LIST = "app/home/profession";

    //订单列表
    String SERVICE_NOTICE_LIST = "app/item/order_list_c";
    //获取码上购物佣金
    String COMMIT_GET = "app/item/get_item";

    /**
     * Separate from CASH_MONEY further down, which uses the cash path in the same group.
     */
    String MY_CASH = "app/my/my_cash";
    //发放选股长奖励
    String COLONEL = "app/my/colonel";

    /**
     * Rank endpoints: the user's own rank, three detail lists and four boards; the first three
     * boards share their suffix with a detail list, and the gou board has no detail list.
     */
    String MY_RANK = "app/rank/my_rank";
    String MY_RANK_BANG_DETAIL = "app/rank/my_bang_list";
    String MY_RANK_XIANG_DETAIL = "app/rank/my_xiang_list";
    /**
     * Named BEAN, but its path uses the dou suffix, which matches RANK_DOU.
     */
    String MY_RANK_BEAN_DETAIL = "app/rank/my_dou_list";
    String RANK_BANG = "app/rank/rank_bang";
    String RANK_XIANG = "app/rank/rank_xiang";
    String RANK_DOU = "app/rank/rank_dou";
    String RANK_GOU = "app/rank/rank_gou";

    /**
     * Profile path in app/my, next to the single-field edits below it.
     */
    String MINE_DATA = "app/my/info";
    //修改用户性别
    String CHANGE_SEX = "app/my/sex";
    //修改生日
    String CHANGE_BIRTHDAY = "app/my/birth";
    //修改用户名
    String CHANGE_USERNAME = "app/my/username";
    //添加收货地址
    String ADD_RECEIVE_ADDRESS = "app/my/add_address";
    //修改收货地址
    String CHANGE_RECEIVE_ADDRESS = "app/my/change_address";
    //获取用户收货地址列表
    String RECEIVE_ADDRESS_LIST = "app/my/address_list";
    //删除收货地址列表
    String DEL_RECEIVE_ADDRESS = "app/my/remove_address";
    //申请自己为腿长
    String CENTRE = "app/my/stationmaster";
    //获取我的消息
    String MY_MESSAGE = "app/my/get_message";
    /**
     * From here on, absolute page addresses are mixed in among the relative paths; each is
     * HTML5_URL followed by index/ and a page number.
     */
    String REG_AGENT = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/9";
    //邀请有礼
    String INDEX_RULE = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/10";
    //商家合作
    String STORE_HEZUO = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/12";

    String FANS_ORDER = "app/my/fans_order";
    //商品客服热线
    String PRODUCT_SERVICE = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/13";

    String LOTTERY_RULE = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/4";

    String RANK_RULE = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/14";
    //签到信息
    String SIGN_INFO_URL = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/7";
    //分享信息
    String SHARE_INFO = "app/home/share";
    /**
     * A page address, distinct from SHARE_INFO just above, which is a relative API path.
     */
    String SHARE_RULE = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/11";

    String INTEGRAL_CZ_INFO = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/3";
    
    /**
     * A page, while WALLET_INFO further down is the relative API path.
     */
    String WALLET_INFO_URL = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/6";
    //改变支付隐私设置
    String TOGGLE_PAY_STATUS = "app/my/change_push";
    //修改支付密码
    String CHANGE_PAY_PASSWORD = "app/my/change_pay_password";


    /**
     * Differs from CURRENT_LOTTERY below only by a trailing s in the path, so the two are easy to
     * swap.
     */
    String MY_LOTTERY = "app/my/draw_log";

    /**
     * Setting a first pay password has its own path, apart from CHANGE_PAY_PASSWORD above.
     */
    String SET_PAY_PASSWORD = "app/my/set_pay_password";
    //当前奖金
    String CURRENT_LOTTERY = "app/my/draw_logs";
    //我的粉丝
    String FANS_LIST = "app/my/my_fans";
    //获取我的粉丝奖励列表
    String FANS_LOTTERY_LIST = "app/my/my_fans_reward_detail";
    //发送我的粉丝奖励列表
    String MY_FANS_LOTTERY = "app/my/get_my_fans_reward";
    //获取我的粉丝奖励详情
    String FANS_LOTTERY_DETAIL = "app/my/my_fans_reward_detail";
    //获取福利币信息
    String WALLET_INFO = "app/my/coin";
    //充值列表
    String INTEGRAL_LIST = "app/my/score_shop";
    //兑换消费列表
    String INTEGRAL_CONSUME = "app/my/score_custom";
    //余额流水
    String BALANCE_LIST = "app/my/coin_custom";
    //获取用户抽奖列表
    String LOTTERY_LIST = "app/my/draw_list";
    //开始抽奖
    String START_LOTTERY = "app/my/draw";
    //发送用户的签到信息
    String SIGN = "app/my/sign";
    //获取签到信息
    String SIGN_INFO = "app/my/sign_detail";
    //兑换列表
    String INTEGRAL_CONVERT = "app/my/exchange_list";
    //提交福利币充值码上购物
    String COMMIT_PERSONAL = "app/my/bussiness_p";
    //提交供货商
    String COMMIT_ENTERPRICE = "app/my/bussiness_c";
    //关于我们
    String ABOUT_US = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/1";
    //客户服务
    String SERVICE = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/2";
    //安全信息
    String ACCOUNT_SAFE_INFO = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/8";

    //提现
    String CASH_MONEY = "app/my/cash";
    //福利币支付
    String INTEGRAL_DUIHUAN = "app/my/exchange";
    //积分商城规则
    String INTEGRAL_STORE_RULE = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/5";
    //兑换六一周边余额支付
    String INTEGRAL_YUE = "app/item/coinx";
    //兑换六一周边、福利币微信支付
    String INTEGRAL_WXPAY = "app/item/wxpayx";
    //兑换六一周边、福利币支付宝支付
    String INTEGRAL_ALIPAY = "app/item/alipayx";

    String BBG_NOTICE = "app/home/forward";

}
