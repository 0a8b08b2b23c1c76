/* Stand-in for ToastUtil of BigImageViewPager (cc.shinichi.library): shows a short toast. */
package cc.shinichi.library.tool.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short application-context toast; a null context shows none.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(Context context, String text) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
