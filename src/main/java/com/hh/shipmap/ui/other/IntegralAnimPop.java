/*
 * Shows a popup that plays an animated GIF together with a sound clip and closes itself three
 * seconds after being shown. showPopupWindow starts the GIF, the media player and the timer.
 * onDismiss, whether the timer triggers it or the popup is closed earlier, releases the player,
 * cancels the timer and stops the GIF.
 */
package com.hh.shipmap.ui.other;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.hh.shipmap.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class IntegralAnimPop extends BasePopupWindow {

    private Context mContext;
    private ImageView ivAnim = (ImageView) findViewById(R.id.iv_anim);

    private MediaPlayer mMediaPlayer;
    private Disposable delayDisposable;

    public IntegralAnimPop(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_intergel_anim);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        Glide.with(mContext).asGif().load(R.drawable.gif_integral).into(ivAnim);
        // A new player is created on every show; the one from the previous show was released in
        // onDismiss.
        mMediaPlayer = MediaPlayer.create(mContext, R.raw.integral_anim_voice);
        mMediaPlayer.start();
        // The emitted value is ignored; only the three-second delay matters, and onComplete,
        // delivered on the main thread, dismisses the popup.
        Observable.just("Amit")
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        delayDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (mMediaPlayer != null) mMediaPlayer.release();
        // Disposing the timer keeps a popup that was closed early from having dismiss called again
        // when the delay would have ended.
        if (delayDisposable != null) delayDisposable.dispose();
        if (ivAnim.getDrawable() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) ivAnim.getDrawable();
            if (gifDrawable.isRunning()) gifDrawable.stop();
        }
    }
}
