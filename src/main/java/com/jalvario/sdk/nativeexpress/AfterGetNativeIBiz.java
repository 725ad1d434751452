/*
 * Lets a native ad take a result listener and the container it is shown in.
 */
package com.jalvario.sdk.nativeexpress;

import android.view.ViewGroup;

public interface AfterGetNativeIBiz {
    void setListener(NativeParentIBiz listener);
    void addParentGroup(ViewGroup vg);
}
