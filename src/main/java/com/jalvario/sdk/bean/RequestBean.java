/*
 * Carries the fields of one ad request. They are set once through the constructor, and the class
 * has no getters or setters.
 */
package com.jalvario.sdk.bean;

/**
 * The body of an ad request: the slot and ad type, the app and the device.
 */
public class RequestBean {
    private String slotId;
    private int adType;
    private String packageName;
    private String appVersion;
    private String make;
    private String model;
    private String osVersion;
    private int screenWidth;
    private int screenHeight;

    /**
     * RequestJson.getRequestJson fills this from the package manager, from Build and from the
     * display metrics, with the screen size in pixels.
     */
    public RequestBean(String slotId, int adType, String packageName, String appVersion, String make,
                       String model, String osVersion, int screenWidth, int screenHeight) {
        this.slotId = slotId;
        this.adType = adType;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.make = make;
        this.model = model;
        this.osVersion = osVersion;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
}
