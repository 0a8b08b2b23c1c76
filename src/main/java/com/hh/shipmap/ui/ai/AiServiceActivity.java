/*
 * Runs a chat screen where the user types a question or holds a button to speak one, sends it
 * through AiServicePresenter under one session id per screen, and shows and reads aloud the
 * answer. Startup asks the presenter for a speech token. Its success callback stores the app key
 * and token, which genTicket puts into the ticket used to initialize both the speech synthesis
 * engine and the recognition engine, so voice features do nothing until that reply arrives. During
 * recognition the native engine pulls microphone audio through onNuiNeedAudioData, opens and
 * closes the AudioRecord through onNuiAudioStateChanged, and delivers text to onNuiEventCallback,
 * which keeps the latest text in parseResult for the release handler to send. Synthesized PCM goes
 * to an AudioPlayer, while playingPosition and each message's playing flag track which bubble is
 * being read.
 */
package com.hh.shipmap.ui.ai;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.app.AudioPlayer;
import com.hh.shipmap.app.AudioPlayerCallback;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.AiAnswerEntity;
import com.hh.shipmap.bean.AliTTSBean;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.util.DateUtils;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the view for answer and page-record results, and also implements the recognition
 * callback interface; initNui passes this activity to NativeNui.initialize.
 */
public class AiServiceActivity extends BaseActivity implements IAiServiceContract.IAiServiceView, INativeNuiCallback, IPageRecordContract.IPageRecordView {
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.ic_change_keyboard)
    ImageView ivChangeKeyboard;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.tv_to_speak)
    TextView tvToSpeak;
    @BindView(R.id.iv_send_msg)
    ImageView ivSendMsg;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_title_h5)
    RelativeLayout rlTitleH5;
    @BindView(R.id.rl_speaking)
    RelativeLayout rlSpeaking;
    @BindView(R.id.tv_send_state)
    TextView tvSendState;
    @BindView(R.id.iv_speak_anim)
    ImageView ivSpeakAnim;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_ai_service)
    ImageView ivAiService;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_loading_service)
    ImageView ivLoadingService;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    private AiServicePresenter presenter;
    //判断是文本还是语音输入
    private boolean inputText = true;
    /**
     * Backing list shared by reference with the adapter, so every add or playing-flag change here
     * must be followed by notifyDataSetChanged for the list to redraw.
     */
    private List<AiMessageBean> msgList = new ArrayList<>();
    private AiMsgAdapter adapter;
    /**
     * Random UUID made once per activity instance; the same value goes to initPrompt and to every
     * queryAiAnswer call so the server can tie the turns of one screen together.
     */
    private String sessionId;
    /**
     * Last measured visible window height used by the layout listener; zero means no measurement
     * yet, so the first layout pass only records a baseline.
     */
    private int rootViewVisibleHeight;
    private int originHeight;
    private InputMethodManager imm;
    private NativeNui nui_instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_service);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        openPageTime = System.currentTimeMillis();
        // Defaults to 2 when the intent carries no "type" extra; only 3 changes the title, avatars
        // and welcome texts, and the same value is sent to initPrompt.
        type = getIntent().getIntExtra("type", 2);
        if (type == 3) {
            ivTitle.setImageResource(R.mipmap.ic_ai_title_fish);
            ivAiService.setImageResource(R.mipmap.ic_fish_service);
            ivLoadingService.setImageResource(R.mipmap.ic_fish_service);
            tvWelcome.setText("您好,小鱼智能语音助手为您服务!");
            tvLoading.setText("小鱼正在思考中");
        }
        presenter = new AiServicePresenter(this);
        pageRecordPresenter = new PageRecordPresenter(this);
        // Only requests the token; engine setup happens later in getAliTtsTokenSuccess, so until
        // then nui_instance and nui_tts_instance stay null and the recognition and speech calls
        // skip their work.
        presenter.getAliTtsToken();
        sessionId = UUID.randomUUID().toString();
        presenter.initPrompt(type, sessionId);
        tvCurrentTime.setText(DateUtils.getCurrentHourAndMin());
        initGlobalListener();
        setOriginHeight();
        // Gives the keyboard spacer an initial height of 270 dp and hides it; the layout listener
        // later replaces the height with the measured keyboard height.
        setKeyboardH(DisplayUtil.dip2px(this, 270));
        initEditorActionListener();
        initRv();
        initSpeakListener();
        rlTitleH5.setBackgroundColor(getResources().getColor(R.color.blue));
    }

    /**
     * Runs after the token reply because genTicket reads mAliTtsAppKey and mAliTtsToken; the model
     * data is copied from assets first so the workspace path in the ticket holds the files when
     * the engine initializes with this activity as its callback.
     */
    private void initNui(String aliTtsToken) {
        CommonUtils.getModelPath(this);
        String debugPath = getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        Utils.createDir(debugPath);
        CommonUtils.copyAssetsData(this);
        this.nui_instance = new NativeNui();
        int ret = this.nui_instance.initialize(this,
                genTicket(getModelPath(this)), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // The return code is only logged; on a failed initialize nui_instance is still assigned,
        // so startRe will still try to start dialogs.
        Log.i(TAG, "result = " + ret);
    }

    /**
     * Starts one push-to-talk recognition round: the engine gets its params, then startDialog,
     * after which it calls back into onNuiAudioStateChanged and onNuiNeedAudioData to use the
     * recorder made here.
     */
    private void startRe() {
        if (this.nui_instance == null) {
            return;
        }
        // A recorder is built only when none exists and RECORD_AUDIO is granted; without the
        // permission mAudioRecorder stays null and onNuiNeedAudioData answers -1.
        if (mAudioRecorder == null && ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            if (mAudioRecorder == null) {
                // Buffer is WAVE_FRAM_SIZE * 4 = 640 * 4 = 2560 bytes, which at 16 kHz mono 16-bit
                // holds 80 ms of audio.
                mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                        Integer.parseInt(String.valueOf(SAMPLE_RATE)), AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        WAVE_FRAM_SIZE * 4);
                Log.d(TAG, "AudioRecorder new ...");
            } else {
                Log.w(TAG, "AudioRecord has been new ...");
            }
        }
        String params = genParams();
        Log.i(TAG, "nui set params " + params);
        this.nui_instance.setParams(params);
        // TYPE_P2T makes the round last from this call until stopDialog on finger release, instead
        // of ending by voice activity detection.
        long ret = this.nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
        Log.i(TAG, "start done with " + ret);
        // A nonzero code means the round did not start; the message is built from the code and
        // shown on the UI thread because callers are not bound to it.
        if (ret != 0) {
            final String msgText = Utils.getMsgWithErrorCode((int) ret, "start");
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AiServiceActivity.this, msgText, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Builds the recognizer settings with fastjson: intermediate results let parseResult update
     * while the user is still talking, and punctuation is added to the text. On a JSON error the
     * empty string is returned and passed to setParams as is.
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("enable_intermediate_result", true);
            nls_config.put("enable_punctuation_prediction", true);
            JSONObject parameters = new JSONObject();
            parameters.put("nls_config", nls_config);
            parameters.put("service_type", 0);
            params = parameters.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private static final int SAMPLE_RATE = 16000;
    /**
     * One 20 ms frame: 20 ms × 2 bytes per sample × 1 channel × 16000 samples per second ÷ 1000 =
     * 640 bytes.
     */
    private static final int WAVE_FRAM_SIZE = 20 * 2 * 1 * SAMPLE_RATE / 1000; // for 20ms audio data,16bit: 2 byte
    private AudioRecord mAudioRecorder = null;
    /**
     * Latest recognized text of the current round; cleared on each press and read once when the
     * finger lifts.
     */
    private String parseResult = "";

    /**
     * Hold-to-talk gesture on the input bar: press starts recognition, moving after a long press
     * switches the hint between send and cancel, and release stops the round and, for a long
     * press, may send the text.
     */
    private void initSpeakListener() {
        rlInput.setOnTouchListener(new View.OnTouchListener() {
            private float initialX, initialY;
            private Runnable longPressRunnable = new Runnable() {
                @Override
                public void run() {
                    isLongPress = true; // 长按时间到达，设置为长按状态
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // In text mode the touch is not consumed, so the normal click handling of
                        // the bar keeps working.
                        if (inputText) {
                            return false;
                        }
                        rlSpeaking.setVisibility(View.VISIBLE);
                        initialX = event.getX(); // 记录初始触摸点的坐标
                        initialY = event.getY();
                        isLongPress = false;
                        // 开始计时，检测长按事件
                        handler.postDelayed(longPressRunnable, 500); // 设置长按时间阈值，例如500毫秒
                        Glide.with(AiServiceActivity.this).asGif()
                                .load(R.drawable.ic_speaking)
                                .into(ivSpeakAnim);
                        // Cleared before starting so text from an earlier round cannot be sent if
                        // this round recognizes nothing.
                        parseResult = "";
                        startRe();
                        //语音
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rlSpeaking.setVisibility(View.GONE);
                        // 松开手指时移除计时任务
                        handler.removeCallbacks(longPressRunnable);
                        // The release point is checked before stopDialog, so only text already
                        // delivered to parseResult by then can be sent.
                        if (isLongPress) {
                            // 如果是长按状态，在松开手指时处理最终的释放位置
                            float releaseX = event.getX();
                            float releaseY = event.getY();
                            handleDragRelease(releaseX, releaseY);
                        }
                        Glide.with(AiServiceActivity.this).clear(ivSpeakAnim);
                        if (nui_instance != null) {
                            long ret = nui_instance.stopDialog();
                            Log.i(TAG, "cancel dialog " + ret + " end");
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isLongPress) {
                            // 如果是长按状态，才处理滑动事件
                            float currentX = event.getX();
                            float currentY = event.getY();
                            // 执行滑动逻辑，可以更新UI或执行其他操作
                            handleDragMove(currentX, currentY);
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event after a voice-mode ACTION_DOWN is what makes the MOVE and
                // UP events of the same gesture reach this listener.
                return true;
            }
        });
    }

    // 处理滑动事件
    private void handleDragMove(float x, float y) {
        System.out.println("滑动到: x=" + x + ", y=" + y);
        // Coordinates are relative to the input bar, so y below -400 means the finger is more than
        // 400 px above the bar's top edge; for example y = -450 shows the cancel hint and y = -100
        // the send hint.
        if (y < -400) {
            tvSendState.setText("松开   取消");
        } else {
            tvSendState.setText("松开   完成");
        }
    }

    // 处理释放位置
    private void handleDragRelease(float x, float y) {
        System.out.println("释放位置: x=" + x + ", y=" + y);
        // Sends only when the finger ends within 400 px above the bar and some text was
        // recognized; an empty result sends nothing and shows no toast.
        if (y > -400 && !parseResult.isEmpty()) {
            sendMsg(parseResult);
        }
        // Resets the hint so the next press does not start with the cancel text.
        tvSendState.setText("松开   完成");
    }

    private AudioPlayer mAudioTrack;
    NativeNui nui_tts_instance;
    /**
     * Set only after a successful TTS initialize, so a later token reply does not build a second
     * synthesis engine; after a failure each reply tries again.
     */
    boolean initialized = false;

    /**
     * Creates a separate NativeNui in TTS mode alongside the recognition one, plus the player that
     * receives its PCM output; the player must exist before initAliTTs because the callbacks
     * registered there use it.
     */
    private void initTTS() {
        nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
        // 创建一个AudioTrack实例用于播放tts返回的pcm编码数据
        mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
            @Override
            public void playStart() {
                Log.i(TAG, "start play");
            }

            @Override
            public void playOver() {
                Log.i(TAG, "play over");
            }
        });
        int ret = initAliTTs();
        if (ret == 0) {
            initialized = true;
        } else {
            Log.e(TAG, "init failed");
        }
    }

    private String genDialogParams() {
        String params = "";
        try {
            org.json.JSONObject dialog_param = new org.json.JSONObject();
            // An empty org.json object turns into the string "{}", so startDialog gets an empty
            // JSON object as dialog params.
            params = dialog_param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * A child click on a row toggles reading of that message: the same row pauses or resumes,
     * another row stops the current audio and starts reading the new one.
     */
    private void initRv() {
        adapter = new AiMsgAdapter(msgList);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // playingPosition starts at 0 and becomes -1 after a pause, so after a pause a
                // second tap on the same row goes through the other-row branch and restarts
                // reading from the start.
                if (playingPosition == position) {//是否是播放的同一条消息
                    boolean playing = msgList.get(position).isPlaying();
                    if (playing) {
                        playingPosition = -1;
                        //停止
                        mAudioTrack.pause();
                        nui_tts_instance.pauseTts();
                        msgList.get(position).setPlaying(false);
                    } else {
                        msgList.get(position).setPlaying(true);
                        // Resuming calls speak again before resumeTts, so synthesis of the text
                        // restarts rather than only continuing the paused audio.
                        speak(msgList.get(position).getContent(), String.valueOf(position), 2);
                        nui_tts_instance.resumeTts();
                        mAudioTrack.resume();
                    }
                } else {//不是播放的同一条消息
                    //停止前一条消息
                    if (mAudioTrack != null) {
                        mAudioTrack.stop();
                    }
                    // Clears every other row's flag so at most one bubble shows as playing.
                    for (int i = 0; i < msgList.size(); i++) {
                        msgList.get(i).setPlaying(i == position);
                    }
                    playingPosition = position;
                    msgList.get(position).setPlaying(true);
                    speak(msgList.get(position).getContent(), String.valueOf(position), 2);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //输入法点击回车发送
    private void initEditorActionListener() {
        etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send IME action is handled; other actions return false so the default
                // editor behaviour still runs. Empty text is consumed without sending or showing a
                // toast.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String text = etMessage.getText().toString();
                    if (text.isEmpty()) {
                        return true;
                    }
                    sendMsg(text);
                    return true;
                }
                return false;
            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send icon grey and disabled whenever the field is empty, including
                // after sendMsg clears the text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivSendMsg.setImageResource(R.mipmap.ic_send_msg_gray);
                    ivSendMsg.setEnabled(false);
                } else {
                    ivSendMsg.setImageResource(R.mipmap.ic_send_msg_blue);
                    ivSendMsg.setEnabled(true);
                }
            }
        });
    }

    /**
     * Empty text shows a prompt and stops; otherwise the user bubble is added, the question is
     * sent with the session id, and the loading view stays until getAiAnswerSuccess or onFailed
     * hides it.
     */
    private void sendMsg(String text) {
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入查询内容", Toast.LENGTH_SHORT).show();
            return;
        }
        AiMessageBean messageBean = new AiMessageBean();
        messageBean.setSend(true);
        messageBean.setContent(text);
        messageBean.setPlaying(false);
        msgList.add(messageBean);
        adapter.notifyDataSetChanged();
        presenter.queryAiAnswer(text, sessionId);
        rlLoading.setVisibility(View.VISIBLE);
        Glide.with(AiServiceActivity.this)
                .load(R.drawable.ic_ai_loading)
                .into(ivLoading);
        hideSoftInputFromWindow(this, etMessage);
        // Posted so the scroll happens after the new row has been laid out; scrolling at once
        // would stop short of the newest message.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        // Cleared last, after the text has been used; this also triggers the watcher that disables
        // the send icon.
        etMessage.setText("");
    }

    private void setOriginHeight() {
        Rect r = new Rect();
        rl_root.getWindowVisibleDisplayFrame(r);
        originHeight = r.height();
    }

    // 设置键盘高度
    private void setKeyboardH(int kbH) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llKeyboard.getLayoutParams();
        layoutParams.height = kbH;
        llKeyboard.setLayoutParams(layoutParams);
        llKeyboard.setVisibility(View.GONE);
    }

    /**
     * Detects the soft keyboard from changes in visible window height and mirrors it with the
     * llKeyboard spacer so the input bar sits above the keyboard.
     */
    private void initGlobalListener() {
        // 添加全局布局变化监听器
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // 获取窗口可见区域的大小
                rl_root.getWindowVisibleDisplayFrame(r);
                int currentVisibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = currentVisibleHeight;
                    return;
                }
                // 判断窗口可见区域大小是否有改变
                if (rootViewVisibleHeight > currentVisibleHeight) {
                    // 软键盘弹出，可见高度的差值即为键盘高度
                    if (rootViewVisibleHeight - currentVisibleHeight > 200) {
                        setKeyboardH(rootViewVisibleHeight - currentVisibleHeight);
                        rootViewVisibleHeight = currentVisibleHeight;
                        llKeyboard.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 软键盘被隐藏了
                    if (currentVisibleHeight - rootViewVisibleHeight > 200) {
                        rootViewVisibleHeight = currentVisibleHeight;
                        llKeyboard.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    // 用于控制长按后的滑动执行
    private boolean isLongPress = false;

    @OnClick({R.id.iv_navi_info_back, R.id.ic_change_keyboard, R.id.iv_send_msg, R.id.rl_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.ic_change_keyboard:
                // Flips the mode at once; the voice branch then asks for the microphone permission
                // and swaps the views only in isGranted.
                inputText = !inputText;
                if (inputText) {
                    etMessage.setVisibility(View.VISIBLE);
                    tvToSpeak.setVisibility(View.GONE);
                    etMessage.setFocusable(true);
                    showSoftInputFromWindow(this, etMessage);
                    ivSendMsg.setVisibility(View.VISIBLE);
                } else {
                    // The voice UI is applied only after the permission callback grants
                    // RECORD_AUDIO, which startRe also needs before it can build a recorder.
                    String[] permissionArray = new String[]{Manifest.permission.RECORD_AUDIO};
                    checkPermission(Arrays.asList(permissionArray), "AIService", "AI智能语音识别",
                            getResources().getString(R.string.tv_storage_permission_hint) + "AI助手" + "功能、是否允许？",
                            new IPermissionCallBack() {
                                @Override
                                public void isGranted() {
                                    etMessage.setVisibility(View.GONE);
                                    tvToSpeak.setVisibility(View.VISIBLE);
                                    hideSoftInputFromWindow(AiServiceActivity.this,etMessage);
                                    etMessage.setFocusable(false);
                                    ivSendMsg.setVisibility(View.GONE);
                                }

                                @Override
                                public void isDenied() {
                                    Toast.makeText(AiServiceActivity.this, "请前往设置打开读取存储权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
            case R.id.iv_send_msg:
                sendMsg(etMessage.getText().toString());
                break;
        }
    }

    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Shows the keyboard with the imm field obtained in onCreate, after focus is requested so
        // the field can take input.
        imm.showSoftInput(etMessage, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInputFromWindow(Activity activity, EditText editText) {
        // A null EditText is ignored; otherwise the keyboard attached to that field's window is
        // hidden.
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onFailed(String message) {
        rlLoading.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAiAnswerSuccess(List<AiAnswerEntity> answerList) {
        rlLoading.setVisibility(View.GONE);
        // An empty answer list only removes the loading view and adds no bubble.
        if (answerList.isEmpty()) {
            return;
        }
        // Stops whatever is being read and clears every playing flag before the new answer is
        // added, so only the new bubble is marked as playing.
        if (mAudioTrack != null) {
            mAudioTrack.stop();
        }
        for (int i = 0; i < msgList.size(); i++) {
            msgList.get(i).setPlaying(false);
        }
        AiMessageBean messageBean = new AiMessageBean();
        messageBean.setPlaying(true);
        messageBean.setSend(false);
        // Only the first entry of the answer list is shown and spoken.
        messageBean.setContent(answerList.get(0).getAnswer());
        msgList.add(messageBean);
        adapter.notifyDataSetChanged();
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        // The new bubble is the last item, so its index is size - 1; with 3 messages before the
        // answer it becomes index 3.
        playingPosition = msgList.size() - 1;
        speak(answerList.get(0).getAnswer(), String.valueOf(msgList.size() - 1), 2);
    }


    private int playingPosition = 0;
    private int type = 2;

    @Override
    public void getAliTtsTokenSuccess(AliTTSBean ttsBean) {
        // A null bean leaves both engines uninitialized, so voice input and reading stay off for
        // this screen.
        if (ttsBean != null) {
            // Stored before the engines are created because genTicket reads these fields while
            // building the ticket.
            mAliTtsAppKey = ttsBean.getAppKey();
            mAliTtsToken = ttsBean.getToken();
            if (!initialized) {
                initTTS();
            }
            initNui(ttsBean.getToken());
        }
    }

    private String mAliTtsAppKey;
    private String mAliTtsToken;

    private void speak(String text, String taskId, int priority) {
        // Does nothing until the TTS engine exists; the PCM it produces reaches mAudioTrack
        // through the data callback registered in initAliTTs.
        if (nui_tts_instance != null) {
            if (priority == 1) {
                nui_tts_instance.startTts("2", "", text);
            } else {
                nui_tts_instance.startTts("2", "", text);
            }
        }
    }

    /**
     * Registers the synthesis callbacks, then sets voice, sample rate, subtitle and volume
     * parameters; these are applied even when initialize fails, and only the initialize code is
     * returned.
     */
    private int initAliTTs() {
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id,
                                           int ret_code) {
                Log.e(TAG, "tts event:" + event + " task id " + task_id + " ret " + ret_code);
                // Start and resume events start playback, and pause events pause it, so the player
                // follows the engine state changed by pauseTts and resumeTts.
                if (event == TtsEvent.TTS_EVENT_START) {
                    mAudioTrack.play();
                    Log.i(TAG, "start play");
                } else if (event == TtsEvent.TTS_EVENT_END) {
                    //播放完成回调
                    Log.i(TAG, "play end");
                } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                    mAudioTrack.pause();
                    Log.i(TAG, "play pause");
                } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                    mAudioTrack.play();
                } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                //接收合成的数据，write到AudioTrack进行播放
                if (info.length() > 0) {
                    Log.e(TAG, "tts info: " + info);
                }
                if (info.length() > 0) {
                    Log.i(TAG, "info: " + info);
                }
                // Each non-empty PCM chunk is queued in the player; empty chunks are skipped.
                if (data.length > 0) {
                    mAudioTrack.setAudioData(data);
                    Log.i(TAG, "write:" + data.length);
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {
                Log.e(TAG, "tts vol " + vol);
            }
        }, genTicket(getModelPath(this)), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // 16000 matches SAMPLE_RATE used for recording.
        nui_tts_instance.setparamTts("sample_rate", "16000");
        nui_tts_instance.setparamTts("font_name", "aijia");
        nui_tts_instance.setparamTts("enable_subtitle", "1");
        //音量调整 100为正常
        nui_tts_instance.setparamTts("volume", "100");
        return ret;
    }

    /**
     * Builds the JSON ticket shared by both engines from the stored app key and token, the model
     * workspace path and a fixed device id and endpoint. On a JSON error the empty string is
     * returned.
     */
    private String genTicket(String workspace) {
        String ticket = "";
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("app_key", mAliTtsAppKey);
            object.put("token", mAliTtsToken);
            object.put("device_id", "aaa");
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workspace);
            object.put("mode_type", "2");
            ticket = object.toString();
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }

    public static String getModelPath(Context context) {
        // Both engines use the same folder under the app's internal files directory as their
        // workspace.
        return context.getApplicationContext().getFilesDir().toString() + "/asr_my";
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent nuiEvent, int resultCode, int arg2, KwsResult kwsResult,
                                   final AsrResult asrResult) {
        Log.i(TAG, "event=" + nuiEvent + " resultCode=" + resultCode);
        // Events without a recognition result are only logged.
        if (asrResult != null) {
            Log.i(TAG, "event=" + nuiEvent + " resultCode=" + resultCode+"--"+ asrResult.asrResult);
            Gson gson = new Gson();
            // The result string is parsed with Gson into AliResultBean; an empty result leaves the
            // earlier text in parseResult, so a later empty partial does not wipe recognized text.
            AliResultBean resultBean = gson.fromJson(asrResult.asrResult, AliResultBean.class);
            if(!resultBean.getPayload().getResult().isEmpty()){
                parseResult = resultBean.getPayload().getResult();
            }
        }
    }

    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        if (mAudioRecorder == null) {
            return -1;
        }
        if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "audio recorder not init");
            return -1;
        }
        return mAudioRecorder.read(buffer, 0, len);
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        Log.i(TAG, "onNuiAudioStateChanged");
        // The engine opens, pauses and closes audio itself, so the recorder starts, stops and is
        // released in step with the dialog round.
        if (state == Constants.AudioState.STATE_OPEN) {
            Log.i(TAG, "audio recorder start");
            if (mAudioRecorder != null) {
                mAudioRecorder.startRecording();
            }
            Log.i(TAG, "audio recorder start done");
        } else if (state == Constants.AudioState.STATE_CLOSE) {
            Log.i(TAG, "audio recorder close");
            if (mAudioRecorder != null) {
                // Release followed by null lets startRe build a fresh recorder on the next press,
                // since it only creates one when the field is null.
                mAudioRecorder.release();
                // 释放后置空，下次录音时重新创建
                mAudioRecorder = null;
            }
        } else if (state == Constants.AudioState.STATE_PAUSE) {
            Log.i(TAG, "audio recorder pause");
            if (mAudioRecorder != null) {
                mAudioRecorder.stop();
            }
        }
    }

    @Override
    public void onNuiAudioRMSChanged(float vol) {

    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
        Log.i(TAG, "onNuiVprEventCallback event " + event);
    }

    private String mFunId = "";
    private long openPageTime;
    /**
     * Created on the main thread's looper, so the long-press runnable runs on the UI thread.
     */
    private Handler handler = new Handler();
    private IPageRecordContract.IPageRecordPresenter pageRecordPresenter;

    @Override
    protected void onDestroy() {
        // The visit report runs first, while the activity and its presenters are still intact; the
        // engines and recorder are released after super.
        useRecordReport();
        super.onDestroy();
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
        }
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }
        if (nui_instance != null) {
            nui_instance.release();
        }
        if (mAudioRecorder != null) {
            mAudioRecorder.release();
            mAudioRecorder = null;
        }
    }

    private void useRecordReport() {
        // Reads a stored flag defaulting to 0; only the value 1 sends the report.
        Integer status = (Integer) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        //根据状态判断是否需要上传页面访问记录(1 开启)
        if (status == 1) {
            // Time on screen in milliseconds since onCreate recorded openPageTime.
            long duration = System.currentTimeMillis() - openPageTime;
            PageRecordPostBean postBean = new PageRecordPostBean();
            postBean.setUuid(mFunId);
            postBean.setAppVersion(AppUtils.getVersionName(this));
            postBean.setClassName(this.getClass().getName());
            postBean.setDuration(duration);
            postBean.setUrl("");
            pageRecordPresenter.pageRecordReport(postBean);
        }
    }
}
