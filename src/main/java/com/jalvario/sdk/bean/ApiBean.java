/*
 * Holds the ad server's parsed answer: a status code and, when an ad was served, its texts, image
 * URLs, optional video, click, download and deep-link targets, interaction type, price and
 * tracking monitors. Every class has only getters and no setters, so nothing in them changes after
 * they are filled.
 */
package com.jalvario.sdk.bean;

import java.util.List;

/**
 * The ad server's answer: code 200 with an ad, or another code without one.
 */
public class ApiBean {
    private int code;
    private WxadBean ad;

    public int getCode() {
        return code;
    }

    public WxadBean getAd() {
        return ad;
    }

    public static class WxadBean {
        private String title;
        private String desc;
        private List<String> imgUrls;
        private Video video;
        private String clickAdUrl;
        private String downloadUrl;
        private String deeplink;
        private String packageName;
        /**
         * The interaction type picks the landing action in RichConstant.clickEvent: 3 downloads
         * the app, and any other value opens the click page in the browser.
         */
        private int interactionType;
        private int rtbPrice;
        /**
         * May be null or hold several monitors, each pairing one event type with its URL list; a
         * null URL list is skipped by RichConstant.report, so such an event sends nothing.
         */
        private List<Monitor> monitors;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public Video getVideo() {
            return video;
        }

        public String getClickAdUrl() {
            return clickAdUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getInteractionType() {
            return interactionType;
        }

        public int getRtbPrice() {
            return rtbPrice;
        }

        public List<Monitor> getMonitors() {
            return monitors;
        }
    }

    public static class Video {
        private String url;
        private int duration;

        public String getUrl() {
            return url;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * The tracking URLs of one event type.
     */
    public static class Monitor {
        private int type;
        private List<String> urls;

        public int getType() {
            return type;
        }

        public List<String> getUrls() {
            return urls;
        }
    }
}
