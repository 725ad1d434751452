/*
 * Declares callbacks for a native ad's bid price, load result, show, click and dismiss.
 */
package com.jalvario.sdk.nativeexpress;

public interface NativeParentIBiz {

    void onRtbPrice(int mRealRtbPrice);

    void onSuccess();

    void onFailed(String errorMsg);

    void onShow();

    void onClicked();

    void onDismiss();

}
