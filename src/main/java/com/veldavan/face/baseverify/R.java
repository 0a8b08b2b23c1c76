package com.veldavan.face.baseverify;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * 背景颜色
     *
     * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
     * "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
     */
    public static final int dtf_face_background_color = 0x7f04014f;
    /**
     * 进度颜色背景宽度
     *
     * <p>May be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int dtf_face_color_bg_width = 0x7f040150;
    /**
     * 末尾弧度
     *
     * <p>Must be an integer value, such as "<code>100</code>".
     */
    public static final int dtf_face_end_angle = 0x7f040151;
    /**
     * 渐变弧度终点颜色
     *
     * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
     * "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
     */
    public static final int dtf_face_gradient_color_end = 0x7f040152;
    /**
     * 渐变弧度起点颜色
     *
     * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
     * "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
     */
    public static final int dtf_face_gradient_color_start = 0x7f040153;
    /**
     * 最大进度
     *
     * <p>Must be an integer value, such as "<code>100</code>".
     */
    public static final int dtf_face_max = 0x7f040154;
    /**
     * 进度渐变着色器
     *
     * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
     */
    public static final int dtf_face_progress_shader = 0x7f040155;
    /**
     * 圆环背景的颜色
     *
     * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
     * "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
     */
    public static final int dtf_face_round_color = 0x7f040156;
    /**
     * 圆环进度的颜色
     *
     * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
     * "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
     */
    public static final int dtf_face_round_progress_color = 0x7f040157;
    /**
     * 圆环的宽度
     *
     * <p>May be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int dtf_face_round_width = 0x7f040158;
    /**
     * 起始弧度
     *
     * <p>Must be an integer value, such as "<code>100</code>".
     */
    public static final int dtf_face_start_angle = 0x7f040159;
    /**
     * 进度样式
     */
    public static final int dtf_face_style = 0x7f04015a;
    /**
     * 中间进度百分比的字符串的颜色
     *
     * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
     * "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
     */
    public static final int dtf_face_text_color = 0x7f04015b;
    /**
     * 是否显示中间的进度
     *
     * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
     */
    public static final int dtf_face_text_is_displayable = 0x7f04015c;
    /**
     * 中间进度百分比的字符串的字体大小
     *
     * <p>May be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int dtf_face_text_size = 0x7f04015d;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int holeHCenter = 0x7f0401b0;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int holeHeight = 0x7f0401b1;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int holeLeft = 0x7f0401b2;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int holeTop = 0x7f0401b3;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int holeVCenter = 0x7f0401b4;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
     * in (inches), and mm (millimeters). In addition, <code>"wrap_content"</code> and <code>"fill_parent"</code>
     * are possible values.
     */
    public static final int holeWidth = 0x7f0401b5;

    private attr() {}
  }

  public static final class dimen {
    /**
     * 通用更多action bar高度
     */
    public static final int dtf_comm_action_bar_height = 0x7f0700a9;
    /**
     * 普通字号
     */
    public static final int dtf_comm_normal_font_size = 0x7f0700aa;
    /**
     * 普通中号字号
     */
    public static final int dtf_comm_normal_mid_font_size = 0x7f0700ab;
    /**
     * 普通小号2字号
     */
    public static final int dtf_comm_normal_small2_font_size = 0x7f0700ac;
    /**
     * 普通小号字号
     */
    public static final int dtf_comm_normal_small_font_size = 0x7f0700ad;
    /**
     * 横幅字号
     */
    public static final int dtf_comm_title_font_size = 0x7f0700ae;

    private dimen() {}
  }

  public static final class drawable {
    public static final int dtf_alert_round_shape = 0x7f0800b8;

    private drawable() {}
  }

  public static final class id {
    public static final int ZFACE_FILL = 0x7f090028;
    public static final int ZFACE_STROKE = 0x7f090029;
    public static final int comm_alert_button_1 = 0x7f0900d8;
    public static final int comm_alert_button_2 = 0x7f0900d9;
    public static final int comm_alert_cancel = 0x7f0900da;
    public static final int comm_alert_confirm = 0x7f0900db;
    public static final int comm_alert_confirm1 = 0x7f0900dc;
    public static final int comm_alert_message_text = 0x7f0900dd;
    public static final int comm_alert_title_text = 0x7f0900de;
    public static final int fl_webview_container = 0x7f09017c;
    public static final int iOSLoadingView = 0x7f09019e;
    public static final int loading_view = 0x7f09034b;
    public static final int message_box_overlay = 0x7f090360;
    public static final int ocr_take_photo_require_page = 0x7f090378;
    public static final int simple_process_text = 0x7f090474;
    public static final int toyger_face_eye_loading_page = 0x7f0904d4;

    private id() {}
  }

  public static final class layout {
    public static final int dtf_activity_face_loading = 0x7f0c00bf;
    public static final int dtf_comm_alert_layout = 0x7f0c00c2;
    public static final int dtf_layout_loading = 0x7f0c00c3;

    private layout() {}
  }

  public static final class mipmap {
    public static final int dtf_face_black_close = 0x7f0e002b;

    private mipmap() {}
  }

  public static final class string {
    public static final int dtf_face_processing = 0x7f100053;
    public static final int dtf_face_message_box_title_failed = 0x7f10004f;
    public static final int dtf_message_box_btn_cancel_tip = 0x7f100058;
    public static final int dtf_message_box_btn_confirm = 0x7f100059;
    public static final int dtf_message_box_btn_exit = 0x7f10005a;
    public static final int dtf_message_box_btn_i_know = 0x7f10005b;
    public static final int dtf_message_box_btn_ok_tip = 0x7f10005c;
    public static final int dtf_message_box_message_exit_tip = 0x7f100061;
    public static final int dtf_message_box_message_network = 0x7f100062;
    public static final int dtf_message_box_message_not_support = 0x7f100063;
    public static final int dtf_message_box_message_reopen = 0x7f100066;
    public static final int dtf_message_box_title_camera_open_fial = 0x7f10006b;
    public static final int dtf_message_box_title_exit_tip = 0x7f10006c;
    public static final int dtf_message_box_title_network = 0x7f10006d;
    public static final int dtf_message_box_title_not_support = 0x7f10006e;
    public static final int dtf_wish_dlg_exit = 0x7f10007c;
    public static final int dtf_wish_dlg_exit_cancel = 0x7f10007d;
    public static final int dtf_wish_dlg_exit_msg = 0x7f10007e;
    public static final int dtf_wish_dlg_exit_title = 0x7f10007f;
    public static final int dtf_wish_message_box_message_permission_not_granted = 0x7f100080;
    public static final int dtf_wish_message_box_message_screen_not_support = 0x7f100081;
    public static final int dtf_wish_message_box_message_space_not_enough = 0x7f100082;
    public static final int dtf_wish_message_box_message_system_not_support = 0x7f100083;
    public static final int dtf_wish_message_box_title_failed = 0x7f100084;
    public static final int dtf_wish_message_box_title_sys_not_support = 0x7f100085;

    private string() {}
  }

  public static final class style {
    public static final int DtfToygerLoadingAppTheme = 0x7f1100d2;

    private style() {}
  }

  public static final class styleable {
    public static final int[] DtfCircleHoleView = { 0x7f0401b0,0x7f0401b1,0x7f0401b2,0x7f0401b3,0x7f0401b4,0x7f0401b5 };
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#holeHCenter}
     * attribute's value can be found in the {@link #DtfCircleHoleView} array.
     *
     * @attr name com.veldavan.face.baseverify:holeHCenter
     */
    public static final int DtfCircleHoleView_holeHCenter = 0;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#holeHeight}
     * attribute's value can be found in the {@link #DtfCircleHoleView} array.
     *
     * @attr name com.veldavan.face.baseverify:holeHeight
     */
    public static final int DtfCircleHoleView_holeHeight = 1;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#holeLeft}
     * attribute's value can be found in the {@link #DtfCircleHoleView} array.
     *
     * @attr name com.veldavan.face.baseverify:holeLeft
     */
    public static final int DtfCircleHoleView_holeLeft = 2;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#holeTop}
     * attribute's value can be found in the {@link #DtfCircleHoleView} array.
     *
     * @attr name com.veldavan.face.baseverify:holeTop
     */
    public static final int DtfCircleHoleView_holeTop = 3;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#holeVCenter}
     * attribute's value can be found in the {@link #DtfCircleHoleView} array.
     *
     * @attr name com.veldavan.face.baseverify:holeVCenter
     */
    public static final int DtfCircleHoleView_holeVCenter = 4;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#holeWidth}
     * attribute's value can be found in the {@link #DtfCircleHoleView} array.
     *
     * @attr name com.veldavan.face.baseverify:holeWidth
     */
    public static final int DtfCircleHoleView_holeWidth = 5;
    public static final int[] dtf_face_round_progressBar = { 0x7f04014f,0x7f040150,0x7f040151,0x7f040152,0x7f040153,0x7f040154,0x7f040155,0x7f040156,0x7f040157,0x7f040158,0x7f040159,0x7f04015a,0x7f04015b,0x7f04015c,0x7f04015d };
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_background_color}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_background_color
     */
    public static final int dtf_face_round_progressBar_dtf_face_background_color = 0;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_color_bg_width}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_color_bg_width
     */
    public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 1;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_end_angle}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_end_angle
     */
    public static final int dtf_face_round_progressBar_dtf_face_end_angle = 2;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_gradient_color_end}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_gradient_color_end
     */
    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 3;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_gradient_color_start}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_gradient_color_start
     */
    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 4;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_max}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_max
     */
    public static final int dtf_face_round_progressBar_dtf_face_max = 5;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_progress_shader}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_progress_shader
     */
    public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 6;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_round_color}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_round_color
     */
    public static final int dtf_face_round_progressBar_dtf_face_round_color = 7;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_round_progress_color}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_round_progress_color
     */
    public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 8;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_round_width}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_round_width
     */
    public static final int dtf_face_round_progressBar_dtf_face_round_width = 9;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_start_angle}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_start_angle
     */
    public static final int dtf_face_round_progressBar_dtf_face_start_angle = 10;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_style}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_style
     */
    public static final int dtf_face_round_progressBar_dtf_face_style = 11;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_text_color}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_text_color
     */
    public static final int dtf_face_round_progressBar_dtf_face_text_color = 12;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_text_is_displayable}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_text_is_displayable
     */
    public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 13;
    /**
     * <p>This symbol is the offset where the {@link com.veldavan.face.baseverify.R.attr#dtf_face_text_size}
     * attribute's value can be found in the {@link #dtf_face_round_progressBar} array.
     *
     * @attr name com.veldavan.face.baseverify:dtf_face_text_size
     */
    public static final int dtf_face_round_progressBar_dtf_face_text_size = 14;

    private styleable() {}
  }
}
