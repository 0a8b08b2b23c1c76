/* Stand-in for CBViewHolderCreator (com.bigkoo.convenientbanner): the page layout and its holder. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
