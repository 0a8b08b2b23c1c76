/* Stand-in for ZXingView (cn.bingoogolapple.qrcode, BGA QR code): the zxing flavour of QRCodeView;
 * see QRCodeView for what the camera stand-in does (no frames arrive). */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
