/*
 * Shows and edits the signed-in user's profile: name, phone, birth date, sex, avatar and
 * QQ/WeChat/Weibo bindings. initView fetches the profile once. setUserData fills the views, and
 * the three binding ids are cached in mQQ, mWechat and mWeiBo. onClick reads that cache to choose
 * between starting a third-party login and confirming an unbind. Sex and birth-date edits go
 * through changeUserInfo and touch the view only when the server answers code 200. The avatar runs
 * from camera or gallery, to CropPhotoActivity, to a multipart upload, chained through
 * onActivityResult by request code, while EventBus events refresh the nickname and binding labels.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.BindAccountBean;
import com.garlaren.jumpbox.leshangstore.bean.MineDataBean;
import com.garlaren.jumpbox.leshangstore.bean.SignInfoBean;
import com.garlaren.jumpbox.leshangstore.bean.UploadPicBean;
import com.garlaren.jumpbox.leshangstore.event.AccountBindEvent;
import com.garlaren.jumpbox.leshangstore.event.UserStatusChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.BindAccountActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.UnbindPhoneActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ReceiveListActivity;
import com.garlaren.jumpbox.leshangstore.utils.BitmapUtils;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;
import com.garlaren.jumpbox.leshangstore.utils.ListPopupUtils;
import com.garlaren.jumpbox.leshangstore.utils.MySelfSheetDialog;
import com.garlaren.jumpbox.leshangstore.utils.PartMapUtils;
import com.garlaren.jumpbox.leshangstore.utils.ThirdLoginUtils;
import com.garlaren.jumpbox.leshangstore.utils.TimeUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class MyDataActivity extends BaseActivity<UserStatusChangeEvent> {
    /**
     * Wheel items for the sex picker. The chosen index maps to the server's sex code, and on
     * success the label is read back from this array by the same index.
     */
    private static final String[] sexs = new String[]{"男", "女"};
    /**
     * Cropped image path taken from CropPhotoActivity's result, set just before uploadPic reads
     * it.
     */
    private String avatarFilePath;

    /**
     * Request codes for startActivityForResult, one each for gallery pick, camera capture and
     * crop. onActivityResult switches on them to chain one step to the next.
     */
    public final static int PHOTOZOOM = 0x00;
    public final static int PHOTOTAKE = 0x01;
    public final static int IMAGE_COMPLETE = 0x02;

    @Bind(R.id.tv_sex)
    TextView tv_sex;

    @Bind(R.id.tv_age)
    TextView tv_age;

    @Bind(R.id.civ_avatar)
    CircleImageView civ_avatar;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    @Bind(R.id.tv_qq)
    TextView tv_qq;

    @Bind(R.id.ll_qq)
    LinearLayout ll_qq;

    @Bind(R.id.tv_wechat)
    TextView tv_wechat;

    @Bind(R.id.ll_wechat)
    LinearLayout ll_wechat;

    @Bind(R.id.tv_sina)
    TextView tv_sina;

    @Bind(R.id.ll_sina)
    LinearLayout ll_sina;

    /**
     * Created lazily on the first birth-date pick and reused for later picks.
     */
    private SimpleDateFormat sdf;
    /**
     * File name of the pending camera photo. It must stay set between launching the camera and
     * onActivityResult, which rebuilds the same path from it.
     */
    private String photoSaveName;
    /**
     * Cached binding id per platform, where empty or null means not bound. Filled from the
     * profile, cleared to "" by unbindAccount, and overwritten only with non-empty values by
     * AccountBindEvent.
     */
    private String mQQ;
    private String mWechat;
    private String mWeiBo;

    public static void launch(Activity from, MineDataBean.MyInfoBean userData) {
        Intent intent = new Intent(from, MyDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userData", userData);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "账户管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        getMineData();
    }

    /**
     * Does nothing when not logged in; otherwise it shows the progress state and requests the
     * profile with the user token. On code 200 the binding ids are cached before setUserData, so
     * later clicks act on the same state the labels show. Any other code shows the server's desc
     * as the error state, and a transport failure shows the default error state.
     */
    private void getMineData() {
        if (GlobalParam.isLogin(mActivity)) {
            showProress();
            new RxHttp<BaseResult<MineDataBean>>().send(ApiManager.getService().getMineData(GlobalParam.getUserToken())
                    , new Response<BaseResult<MineDataBean>>(mActivity) {

                        @Override
                        public void onNext(BaseResult<MineDataBean> result) {
                            super.onNext(result);
                            if (result.code == 200) {
                                showContent();
                                mQQ = result.data.myInfo.qq;
                                mWechat = result.data.myInfo.wx;
                                mWeiBo = result.data.myInfo.wb;
                                setUserData(result.data.myInfo);
                            } else {
                                showError(result.desc);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showError();
                        }
                    });
        }
    }

    private void setUserData(MineDataBean.MyInfoBean userData) {
        tv_name.setText(userData.username);
        tv_phone.setText(userData.phone);
        if (!TextUtils.isEmpty(userData.birth)) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // Birth is stored as epoch seconds, so it is multiplied by 1000 before being
                // formatted in the device time zone; e.g. "1500000000" becomes 1500000000000 ms. A
                // non-numeric value is caught and printed, leaving the label as it was.
                tv_age.setText(formatter.format(Long.parseLong(userData.birth) * 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tv_age.setText("未设置");
        }
        // Only code "1" shows the first entry; every other code, including "2", "0" or an empty
        // string, shows the second.
        if (userData.sex.equals("1")) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        // An empty avatar url falls back to the bundled default drawable.
        if (TextUtils.isEmpty(userData.avatar)) {
            civ_avatar.setImageResource(R.drawable.avatar);
        } else {
            GlobalParam.loadNoPlaceHolderImg(mActivity, userData.avatar, civ_avatar);
        }
        setAccountBindInfo(userData.qq, userData.wx, userData.wb);
    }


    /**
     * Each label shows bound in LightGrey when its id is non-empty, otherwise unbound in red. All
     * three are rewritten on every call, so one call reflects the whole cached state.
     */
    private void setAccountBindInfo(String qq, String wechat, String sina) {
        if (TextUtils.isEmpty(qq)) {
            tv_qq.setText("未绑定");
            tv_qq.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_qq.setText("已绑定");
            tv_qq.setTextColor(getResources().getColor(R.color.LightGrey));
        }
        if (TextUtils.isEmpty(wechat)) {
            tv_wechat.setText("未绑定");
            tv_wechat.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_wechat.setText("已绑定");
            tv_wechat.setTextColor(getResources().getColor(R.color.LightGrey));
        }
        if (TextUtils.isEmpty(sina)) {
            tv_sina.setText("未绑定");
            tv_sina.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_sina.setText("已绑定");
            tv_sina.setTextColor(getResources().getColor(R.color.LightGrey));
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * One handler for all ten rows wired in the view binder. The three platform rows start a login
     * when their cached id is empty and offer unbinding otherwise.
     */
    @OnClick({R.id.ll_address, R.id.rl_avatar, R.id.ll_account_safe, R.id.ll_nickname, R.id.ll_sina, R.id.ll_sex, R.id.ll_page, R.id.ll_bind_phone, R.id.ll_wechat, R.id.ll_qq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sex:
                ListPopupUtils.showView(mActivity, sexs, new ListPopupUtils.OnFinishListener() {
                    @Override
                    public void onFinish(final WheelView view) {
                        // Index 1 sends code "2"; any other index sends "1", matching the codes
                        // setUserData reads back.
                        String sex = "1";
                        if (view.getCurrentItem() == 1) {
                            sex = "2";
                        }
                        changeUserInfo(ApiManager.getService().changeSex(sex, GlobalParam.getUserToken()), new ChangeCallback() {
                            @Override
                            public void onSuccess() {
                                // Reads the wheel's current index again when the request succeeds,
                                // to pick the label from sexs.
                                tv_sex.setText(sexs[view.getCurrentItem()]);
                            }
                        });
                    }
                }, parentView);
                break;
            case R.id.ll_qq:
                if (TextUtils.isEmpty(mQQ)) {
                    ThirdLoginUtils.login(mActivity, ThirdLoginUtils.qq, BindAccountActivity.BIND);
                } else {
                    unbindAccount("qq");
                }
                break;
            case R.id.ll_wechat:
                if (TextUtils.isEmpty(mWechat)) {
                    ThirdLoginUtils.login(mActivity, ThirdLoginUtils.WECHAT, BindAccountActivity.BIND);
                } else {
                    unbindAccount("wx");
                }
                break;
            case R.id.rl_avatar:
                selectPic();
                break;
            case R.id.ll_nickname:
                ChangeNickNameActivity.launch(mActivity);
                break;
            case R.id.ll_page:
                TimeUtils.getDataPick(mActivity, parentView, new TimeUtils.OnFinishListener() {
                    @Override
                    public void onFinish(final String year, final String month, final String day) {
                        if (sdf == null) {
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                        }
                        Date date;
                        try {
                            // The picker strings are joined as year-month-day and parsed in the
                            // device time zone, so 2000-01-01 becomes local midnight.
                            // getTime()/1000 truncates that to whole epoch seconds, the same unit
                            // setUserData multiplies back. A parse failure only prints the trace
                            // and sends nothing.
                            date = sdf.parse(year + "-" + month + "-" + day);
                            changeUserInfo(ApiManager.getService().changeBirth("" + date.getTime() / 1000, GlobalParam.getUserToken()), new ChangeCallback() {
                                @Override
                                public void onSuccess() {
                                    // The label uses the picker's strings as given, not a
                                    // reformatted date, so it keeps whatever padding the picker
                                    // supplied.
                                    tv_age.setText(year + "-" + month + "-" + day);
                                }
                            });
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.ll_address:
                ReceiveListActivity.launch(mActivity);
                break;
            case R.id.ll_account_safe:
                AccountSafeActivity.launch(mActivity);
                break;
            case R.id.ll_bind_phone:
                UnbindPhoneActivity.launch(mActivity);
                break;
            case R.id.ll_sina:
                if (TextUtils.isEmpty(mWeiBo)) {
                    ThirdLoginUtils.login(mActivity, ThirdLoginUtils.WEIBO, BindAccountActivity.BIND);
                } else {
                    unbindAccount("wb");
                }
                break;
        }
    }

    /**
     * Shows a confirm dialog. The listener passed to setNegativeButton sends the unbind request;
     * the one passed to setPositiveButton only dismisses. On code 200 the matching cached id is
     * cleared to "" and all labels are redrawn. The keys "qq", "wx" and "wb" must match those
     * onClick passes in.
     */
    private void unbindAccount(final String platform) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("您确定要取消该账号的绑定吗");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                new RxHttp<BaseResult<BindAccountBean>>().send(ApiManager.getService().unBindAccount(platform,
                        GlobalParam.getUserToken()), new Response<BaseResult<BindAccountBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BindAccountBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            toastShow("取消绑定成功");
                            // A key other than these three clears nothing but still redraws the
                            // labels.
                            if (platform.equals("qq")) {
                                mQQ = "";
                            } else if (platform.equals("wx")) {
                                mWechat = "";
                            } else if (platform.equals("wb")) {
                                mWeiBo = "";
                            }
                            setAccountBindInfo(mQQ, mWechat, mWeiBo);
                        } else {
                            toastShow(result.desc);
                        }
                    }
                });
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends any profile-change request and runs callback only on code 200. Other codes show the
     * server's desc as a toast through the application context and leave the view unchanged. The
     * Observable is raw, so its result type is not checked against SignInfoBean at compile time.
     */
    private void changeUserInfo(Observable observable, final ChangeCallback callback) {
        new RxHttp<BaseResult<SignInfoBean>>().send(observable,
                new Response<BaseResult<SignInfoBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<SignInfoBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            callback.onSuccess();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                        }
                    }
                });
    }

    /**
     * Success hook for changeUserInfo, run only when the answer has code 200.
     */
    public interface ChangeCallback {
        void onSuccess();
    }

    /**
     * 选择上传头像
     */
    private void selectPic() {
        // Builds a two-entry sheet. The first entry starts the camera writing to a new file; the
        // second opens a generic image picker. Both return through onActivityResult.
        new MySelfSheetDialog(this).builder()
                .addSheetItem(getResources().getString(R.string.photo),
                        MySelfSheetDialog.SheetItemColor.Black,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Names the capture file by the current time in milliseconds, so
                                // each shot gets its own file in the save directory.
                                photoSaveName = String.valueOf(System
                                        .currentTimeMillis()) + ".png";
                                Intent openCameraIntent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri imageUri = Uri.fromFile(new File(CommonUtils
                                        .getPhotoSavePath(), photoSaveName));
                                // 指定照片保存路径
                                openCameraIntent
                                        .putExtra("orientation", 0);
                                // EXTRA_OUTPUT makes the camera write the full image to this file
                                // rather than return it in the result Intent, which is why the
                                // PHOTOTAKE branch never reads data.
                                openCameraIntent.putExtra(
                                        MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(openCameraIntent,
                                        PHOTOTAKE);
                            }
                        })
                .addSheetItem(getResources().getString(R.string.camera),
                        MySelfSheetDialog.SheetItemColor.Black,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent openAlbumIntent = new Intent(
                                        Intent.ACTION_GET_CONTENT);
                                openAlbumIntent.setType("image/*");
                                startActivityForResult(
                                        openAlbumIntent,
                                        PHOTOZOOM);
                            }
                        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored at every step, so no crop or upload starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTOZOOM:
                    if (data != null) {
                        // The picker returns a content Uri, and BitmapUtils turns it into a file
                        // path because the crop screen takes a "path" extra.
                        String path = BitmapUtils.getInstance().getPath(
                                this, data.getData());
                        intent = new Intent(this,
                                CropPhotoActivity.class);
                        intent.putExtra("path", path);
                        startActivityForResult(intent, IMAGE_COMPLETE);
                    }
                    break;
                case PHOTOTAKE:
                    // Rebuilds the exact path the camera was told to write, from the same save
                    // directory and photoSaveName.
                    String path = CommonUtils.getPhotoSavePath()
                            + "/" + photoSaveName;
                    intent = new Intent(this, CropPhotoActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, IMAGE_COMPLETE);
                    break;
                case IMAGE_COMPLETE:
                    // The crop screen hands back its output file under the same "path" key.
                    avatarFilePath = data.getStringExtra("path");
                    uploadPic();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads avatarFilePath as multipart together with the user token. On code 200 it loads the
     * returned url into the avatar view and posts a UserStatusChangeEvent carrying that url, so
     * other subscribers can update their avatar.
     */
    private void uploadPic() {
        Map<String, RequestBody> requestMap = new HashMap<>();
        RequestBody imageRequestBody = PartMapUtils.getImageRequestBody(avatarFilePath);
        RequestBody userTokenBody = PartMapUtils.getTextRequestBody(GlobalParam.getUserToken());
        // The part key carries the file name into the part's Content-Disposition header. For
        // /x/123.png the key becomes file"; filename="123.png", so the header reads name="file";
        // filename="123.png".
        requestMap.put("file\"; filename=\"" + new File(avatarFilePath).getName() + "\"", imageRequestBody);
        requestMap.put("user_token", userTokenBody);
        new RxHttp<BaseResult<UploadPicBean>>().send(ApiManager.getService().uploadPic(requestMap),
                new Response<BaseResult<UploadPicBean>>(mActivity, true) {

                    @Override
                    public void onNext(BaseResult<UploadPicBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "上传成功");
                            GlobalParam.loadNoPlaceHolderImg(mActivity, result.data.img_url, civ_avatar);
                            UserStatusChangeEvent userStatusChangeEvent = new UserStatusChangeEvent(false, false);
                            userStatusChangeEvent.avatar = result.data.img_url;
                            EventBus.getDefault().post(userStatusChangeEvent);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                        }
                    }
                });
    }

    //用户信息变更后更新昵称
    @Override
    public void onEvent(UserStatusChangeEvent event) {
        // Sets the name label from the event's nickname when the event carries one (an avatar
        // upload's event has none).
        if (!TextUtils.isEmpty(event.nickname)) tv_name.setText(event.nickname);
    }

    @Subscribe
    public void onEvent(AccountBindEvent event) {
        // Only non-empty ids overwrite the cache, so an event for one platform leaves the other
        // two as they were. Clearing a binding happens only in unbindAccount.
        if (!TextUtils.isEmpty(event.qq)) {
            mQQ = event.qq;
        }
        if (!TextUtils.isEmpty(event.wechat)) {
            mWechat = event.wechat;
        }
        if (!TextUtils.isEmpty(event.sina)) {
            mWeiBo = event.sina;
        }
        setAccountBindInfo(mQQ, mWechat, mWeiBo);
    }
}
