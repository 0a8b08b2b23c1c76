/*
 * Sends the app's authorization, payment, upload, biometric-token and login requests, and turns
 * each reply into a callback on one view. Each method builds a request from a RetrofitFactory API,
 * applies the RxSchedulers io_main transformer and subscribes an anonymous observer. Most
 * observers treat code 200 as success, pass any other server message to a failure callback, and
 * pass stream errors as a fixed prefix plus the exception text. Some requests also show one shared
 * loading dialog when they subscribe and hide it when they end. No Disposable is kept, so a
 * request started here can't be cancelled from this class.
 */
package com.hh.shipmap.ui.other.net;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.hh.shipmap.base.OssTokenData;
import com.hh.shipmap.bean.HangDaoMediaBean;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.pay.PayCreateBean;
import com.hh.shipmap.util.FileToBodyParts;
import com.hh.shipmap.util.PreferencesUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthoPresenter implements IAuthoContract.IAuthoPresenter {

  /**
   * Gets every result callback. It is never null-checked, so it must be set for as long as any
   * request may still complete.
   */
  private IAuthoContract.IAuthoView mIAuthoView;
  private Context mContext;
  /**
   * One dialog shared by createPay, the one-argument subAvatar, uploadVideo and getBiologyToken.
   * Requests that overlap share it, so the first one to finish hides it while the others are still
   * running.
   */
  private ZLoadingDialog zLoadingDialog;

  public AuthoPresenter(IAuthoContract.IAuthoView mIAuthoView, Context mContext) {
    this.mIAuthoView = mIAuthoView;
    this.mContext = mContext;

    // Built once here and reused by every request. Touching outside it does not close it, so it
    // goes away only through the dismiss calls below.
    zLoadingDialog = new ZLoadingDialog(mContext);
    zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
        .setLoadingColor(Color.BLACK)//颜色
        .setHintTextSize(10)//设置文字大小
        .setCanceledOnTouchOutside(false)
        .setHintText("加载中。。。");
  }

  @Override
  public void getAutho(String appId) {
    // The second argument is always "1". Only code 200 counts as success, and any other code
    // passes the server message to onFailed(String); a failed request passes 系统异常：<error>.
    RetrofitFactory.getInstance().API().autho(appId,"1").compose(RxSchedulers.<BaseEntity>io_main())
        .subscribe(new Observer<BaseEntity>() {
          // The Disposable is dropped here, as in every plain Observer in this class.
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(BaseEntity baseEntity) {
            if(baseEntity.getCode() == 200){
                mIAuthoView.onSuccess();
            }else{
              mIAuthoView.onFailed(baseEntity.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            mIAuthoView.onFailed("系统异常：" + e.toString());
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void getCode(String appId) {
    // On 200 the data payload is cast to String and passed on as the code; a payload of any other
    // type throws ClassCastException inside onNext. Failures go to onGetCodeFailed, not onFailed.
    // Its default body is empty, so a view that does not override it sees nothing.
    RetrofitFactory.getInstance().API().getCode(appId).compose(RxSchedulers.<BaseEntity>io_main())
        .subscribe(new Observer<BaseEntity>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(BaseEntity baseEntity) {
            if(baseEntity.getCode() == 200){
              mIAuthoView.onSuccessAuth((String) baseEntity.getData());
            }else{
              mIAuthoView.onGetCodeFailed(baseEntity.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            mIAuthoView.onGetCodeFailed("系统异常：" + e.toString());
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void createPay(Map<String, Object> map) {
    // The dialog shows on subscribe and is hidden by whichever of onNext, onError or onComplete
    // runs. After a normal reply both onNext and onComplete dismiss it.
    Observer<PayCreateBean> observer =new Observer<PayCreateBean>() {
      @Override
      public void onSubscribe(Disposable d) {
        if (zLoadingDialog != null) {
          zLoadingDialog.show();
        }
      }

      @Override
      public void onNext(PayCreateBean payCreateBean) {
        if (zLoadingDialog != null) {
          zLoadingDialog.dismiss();
        }
        if(payCreateBean.getCode() == 200){
          // payCode comes from the request map, not from the reply, and is cast to String. The map
          // must hold a String or null under that key, or the cast throws.
          mIAuthoView.onSuccessOrder(payCreateBean.getData(),(String)map.get("payCode"));
        }else{
          // Code errors use the two-argument onFailed, whose default body is empty. Stream errors
          // below use the one-argument form instead.
          mIAuthoView.onFailed(payCreateBean.getCode(),payCreateBean.getMsg());
        }
      }

      @Override
      public void onError(Throwable e) {
        if (zLoadingDialog != null) {
          zLoadingDialog.dismiss();
        }
        mIAuthoView.onFailed("系统异常：" + e.toString());
      }

      @Override
      public void onComplete() {
        if (zLoadingDialog != null) {
          zLoadingDialog.dismiss();
        }
      }
    };
    RetrofitFactory.getInstance().API().creatPay(map).compose(RxSchedulers.io_main())
        .subscribe(observer);
  }

    @Override
    public void getOrderPayStatus(String id) {
        // BaseObserver decides which of the three hooks runs. Here success passes only the data to
        // the view, and a code error passes the server message.
        RetrofitFactory.getInstance().API().getOrderPayStatus(id).compose(RxSchedulers.<BaseEntity<OrderPayStatusBean>>io_main())
                .subscribe(new BaseObserver<OrderPayStatusBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<OrderPayStatusBean> resultBean) throws Exception {
                        mIAuthoView.getOrderPayStatusSuccess(resultBean.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<OrderPayStatusBean> resultBean) throws Exception {
                        mIAuthoView.getPayStatusFailed(resultBean.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIAuthoView.getPayStatusFailed("网络异常");
                        } else {
                            // A non-network failure sends only the prefix, without the exception
                            // text.
                            mIAuthoView.getPayStatusFailed("系统异常：");
                        }
                    }
                });
    }


  @Override
  public void subAvatar(List<File> files) {

    // The files become multipart parts through FileToBodyParts, and the dialog covers the upload.
    RetrofitFactory.getInstance().API().subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
        .compose(RxSchedulers.io_main())
        .subscribe(new Observer<BaseEntity>() {
          @Override
          public void onSubscribe(Disposable d) {
              if (zLoadingDialog!=null)
                  zLoadingDialog.show();
          }

          @Override
          public void onNext(BaseEntity baseEntity) {
              // 200 passes the returned URL string on. 502 is only logged and the view gets no
              // callback. Every other code goes to onFailed.
              if (baseEntity.getCode()==200){
                  mIAuthoView.onSuccessAvatar((String) baseEntity.getData());
              } else if (baseEntity.getCode()==502)
                  Log.d("PersonInfoPresenter",baseEntity.getMsg());
              else
                  mIAuthoView.onFailed( baseEntity.getMsg());
          }

          @Override
          public void onError(Throwable e) {
              // The dialog is hidden before the view hears of the error, because onComplete does
              // not run after onError.
              if (zLoadingDialog!=null)
                  zLoadingDialog.dismiss();
              mIAuthoView.onFailed( "系统异常：" + e.toString());
          }

          @Override
          public void onComplete() {
              if (zLoadingDialog!=null)
                  zLoadingDialog.dismiss();
          }
        });
  }

    @Override
    public void uploadVideo(List<File> videoCoverFiles) {

        // The upload goes to an absolute URL passed in as the first argument instead of a relative
        // endpoint. The parts are built with videoToMultipartBodyParts, not the image helper.
        RetrofitFactory.getInstance().API().uploadVideo("https://s.cargo-app.example/api/storage/storage",
                FileToBodyParts.videoToMultipartBodyParts(videoCoverFiles))
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (zLoadingDialog!=null)
                            zLoadingDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Codes map the same way as in subAvatar, so 502 reaches the view through
                        // no callback.
                        if (baseEntity.getCode()==200){
                            mIAuthoView.onSuccessUploadVideo((String)baseEntity.getData());
                        } else if (baseEntity.getCode()==502)
                            Log.d("PersonInfoPresenter",baseEntity.getMsg());
                        else
                            mIAuthoView.onFailed( baseEntity.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog!=null)
                            zLoadingDialog.dismiss();
                        mIAuthoView.onFailed( "系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (zLoadingDialog!=null)
                            zLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Same upload as subAvatar(List), but without the dialog. type, cardId and userName are never
     * sent to the server; they are handed back unchanged with the URL on success.
     */
    @Override
  public void subAvatar(List<File> files,int type,String cardId,String userName) {

    RetrofitFactory.getInstance().API().subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
        .compose(RxSchedulers.io_main())
        .subscribe(new Observer<BaseEntity>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(BaseEntity baseEntity) {
            if (baseEntity.getCode()==200){
                // The three extra arguments are captured by the anonymous observer and returned
                // with the URL.
                mIAuthoView.onSuccessAvatar((String) baseEntity.getData(),type,cardId,userName);
            } else if (baseEntity.getCode()==502)
              Log.d("PersonInfoPresenter",baseEntity.getMsg());
            else
                mIAuthoView.onFailed( baseEntity.getMsg());
          }

          @Override
          public void onError(Throwable e) {
              // No dialog is shown for this overload, so nothing needs hiding.
              mIAuthoView.onFailed( "系统异常：" + e.toString());
          }

          @Override
          public void onComplete() {

          }
        });
  }




    @Override
    public void uploadImg(List<File> files, int waterMarkType, String waterMarkContent) {

        // Logs the file count at error level. files must be non-null or size() throws before any
        // request is made.
        Log.e("uploadImg", "uploadImg: "+files.size() );
        // The watermark type and content are sent as extra request arguments next to the image
        // parts.
        RetrofitFactory.getInstance().API().uploadImage(FileToBodyParts.filesToMultipartBodyParts(files),waterMarkType,waterMarkContent)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Every code other than 200 reaches onUploadImgFailed. 502 is also logged
                        // first.
                        if (baseEntity.getCode()==200){
                            mIAuthoView.onUploadImgSuccess((String) baseEntity.getData());
                        } else if (baseEntity.getCode()==502) {
                            Log.d("PersonInfoPresenter", baseEntity.getMsg());
                            mIAuthoView.onUploadImgFailed(baseEntity.getMsg());
                        }else{
                            mIAuthoView.onUploadImgFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIAuthoView.onUploadImgFailed( "系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadImgWithUrl(String uploadImgUrl,List<File> files, int waterMarkType, String waterMarkContent) {
        Log.e("uploadImg", "uploadImg: "+files.size() );
        // Same as uploadImg, except the request goes to the URL given by the caller.
        RetrofitFactory.getInstance().API().uploadImgWithUrl(uploadImgUrl,FileToBodyParts.filesToMultipartBodyParts(files),waterMarkType,waterMarkContent)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode()==200){
                            // Only the success callback differs from uploadImg. Failures share
                            // onUploadImgFailed, so a view running both uploads can't tell which
                            // one failed.
                            mIAuthoView.onUploadImgWithUrlSuccess((String) baseEntity.getData());
                        } else if (baseEntity.getCode()==502) {
                            Log.d("PersonInfoPresenter", baseEntity.getMsg());
                            mIAuthoView.onUploadImgFailed(baseEntity.getMsg());
                        }else{
                            mIAuthoView.onUploadImgFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIAuthoView.onUploadImgFailed( "系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void getBiologyToken(String transId, String metaInfo) {
        // Uses BaseObserver, but also overrides onSubscribe to show the dialog.
        RetrofitFactory.getInstance().API().getBiologyTokenNew(transId,metaInfo).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling super first keeps whatever BaseObserver does on subscribe before
                        // the dialog opens.
                        super.onSubscribe(d);
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseEntity<String> resultBean) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // The code is checked again here. A non-200 reply reaching this hook goes
                        // to onFailed, not to getBiologyTokenNewFail.
                        if (resultBean.getCode() ==  200){
                            mIAuthoView.getBiologyTokenNewSuccess(resultBean.getData());
                        }else{
                            mIAuthoView.onFailed(resultBean.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> resultBean) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // Only code 500 is reported. Any other code just hides the dialog and the
                        // view hears nothing.
                        if (resultBean.getCode() == 500){
                            mIAuthoView.getBiologyTokenNewFail(resultBean.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        if (isNetWorkError) {
                            mIAuthoView.getBiologyTokenNewFail("网络异常");
                        } else {
                            mIAuthoView.getBiologyTokenNewFail("系统异常：" + e.toString());
                        }
                    }
                });

    }

    @Override
    public void loginByCode(String code) {
        // Uses the RetrofitFactory and BaseObserver from the boatpay.net package, not the ones
        // imported above. Its entity type is com.hh.shipmap.bean.BaseEntity.
        com.hh.shipmap.boatpay.net.RetrofitFactory.getInstance().API().loginByCode(code).compose(RxSchedulers.io_main())
                .subscribe(new com.hh.shipmap.boatpay.net.BaseObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(com.hh.shipmap.bean.BaseEntity<LoginBean> baseEntity) throws Exception {
                        // onSuccessYj has no default body in the view interface, so every view has
                        // to implement it.
                        mIAuthoView.onSuccessYj(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(com.hh.shipmap.bean.BaseEntity<LoginBean> baseEntity) throws Exception {
                        mIAuthoView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            mIAuthoView.onFailed("网络异常");
                        }else{
                            // This prefix ends in an ASCII colon, while the other messages here
                            // use the full-width one.
                            mIAuthoView.onFailed("系统异常:"+e.toString());
                        }
                    }
                });
    }



    @Override
    public void getOssToken() {
        // Fetches storage credentials from an absolute URL. The reply is checked through
        // getStatusCode rather than getCode.
        RetrofitFactory.getInstance().API().getOssToken("https://api.cargo-app.example/sts_alyun_oss")
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<OssTokenData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OssTokenData ossTokenData) {
                        if (ossTokenData.getStatusCode() == 200 ){
                            mIAuthoView.getOssTokenData(ossTokenData);
                        }else{
                            // Both failure paths reuse onGetCodeFailed, the callback getCode uses,
                            // with a fixed message. The error detail is dropped.
                            mIAuthoView.onGetCodeFailed("获取Oss失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIAuthoView.onGetCodeFailed("获取Oss失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void uploadHangDaoMedia(String url,String filePath) {
        // Wraps the single path in a one-element list so the list-based part builder can be
        // reused. The file is not checked for existence here.
        List<File> files = new ArrayList<>();
        files.add(new File(filePath));
        // The access token is read from preferences under this key and sent as its own request
        // argument. The default given here is used when nothing is stored.
        String token = (String) PreferencesUtil.getInstance().getParam("X-Access-Token", "");
        RetrofitFactory.getInstance().API().uploadHangDaoMedia(url,token,FileToBodyParts.filesToMultipartBodyParts(files))
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<HangDaoMediaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HangDaoMediaBean hangDaoMediaBean) {
                      // No status is checked. Any reply that parses reaches the success callback,
                      // which gets the reply's message.
                      mIAuthoView.uploadHangDaoMediaSuccess(hangDaoMediaBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIAuthoView.uploadHangDaoMediaFail( "系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void uploadSingleImg(File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        // Posts to the same endpoint as subAvatar, but with no dialog, and with no separate
        // handling of 502.
        RetrofitFactory.getInstance().API().subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
                .compose(RxSchedulers.io_main()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if (baseEntity.getCode() == 200){
                    mIAuthoView.onUploadSingleImgSuccess((String) baseEntity.getData());

                }else{
                    mIAuthoView.onUploadSingleImgFailed(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Sends only the prefix, without the exception text.
                mIAuthoView.onUploadSingleImgFailed("系统异常：" );
            }

            @Override
            public void onComplete() {

            }
        });



    }

}
