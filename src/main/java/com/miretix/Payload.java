/*
 * Wraps one push's JSON object and reads fields by key: a missing string reads as empty and a
 * missing number as zero. The object is kept by reference, so toJson returns live data that
 * getCreatedOn may have changed. NotificationExecutor fills the bitmaps on its worker thread
 * before rendering. Response time and slot are written here but read by nothing in this class.
 */
package com.miretix;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * One push as the server sends it: the flat data of the message, read by key. Images named by
 * URL are fetched before rendering (NotificationExecutor).
 */
public final class Payload {
    private final JSONObject data;
    private Bitmap iconBitmap;
    private Bitmap bannerBitmap;
    private long responseTime;
    private int slot;

    public Payload(JSONObject data) {
        this.data = data;
    }

    /**
     * Non-string values come back as text, so a cid of 12 reads as "12". A JSON null reads as
     * "null", not as empty.
     */
    private String string(String key) {
        return data.optString(key, "");
    }

    public JSONObject toJson() {
        return data;
    }

    public String getTitle() { return string("title"); }
    public String getMessage() { return string("message"); }
    public String getLink() { return string("link"); }
    public String getAct1Title() { return string("act1title"); }
    public String getAct1Url() { return string("act1URL"); }
    public String getAct1Id() { return string("act1ID"); }
    public String getAct2Title() { return string("act2title"); }
    public String getAct2Url() { return string("act2URL"); }
    public String getAct2Id() { return string("act2ID"); }
    public String getCfgForDomain() { return string("cfgfordomain"); }
    public String getExpiryTimerValue() { return string("expiry"); }
    public String getStickyFlag() { return string("sticky"); }
    public String getTag() { return string("tag"); }
    public String getImageUrl() { return string("image"); }
    public String getIconUrl() { return string("icon"); }
    public String getCid() { return string("cid"); }
    public String getRid() { return string("rid"); }
    public String getAp() { return string("ap"); }
    public String getPushType() { return string("push_type"); }
    public String getInApp() { return string("inApp"); }
    public String getCampaignConfig() { return string("campaign"); }
    public String getDisplayConfig() { return string("display"); }

    /** Epoch millis the push was sent at; the time it arrived when the server gave none. */
    public long getCreatedOn() {
        // The first call without created_on stamps the arrival time into the shared JSON. Later
        // calls and toJson then see that same value.
        if (!data.has("created_on")) {
            try {
                // put only throws for a null key, so the ignored exception cannot come from this
                // call.
                data.put("created_on", System.currentTimeMillis());
            } catch (Exception ignored) {
            }
        }
        return data.optLong("created_on");
    }

    /**
     * optInt coerces numeric text, so "2" reads as 2 and picks the high channel. A non-numeric
     * value such as "high" reads as 0.
     */
    public int getPriority() { return data.optInt("priority", 0); }
    /**
     * An absent key reads as 0. The timeout fields and start time below behave the same way.
     */
    public int getExtraActionId() { return data.optInt("extra_action", 0); }

    public Bitmap getIconBitmap() { return iconBitmap; }
    public void setIconBitmap(Bitmap bitmap) { iconBitmap = bitmap; }
    public Bitmap getBannerBitmap() { return bannerBitmap; }
    public void setBannerBitmap(Bitmap bitmap) { bannerBitmap = bitmap; }

    public String getAdId() { return string("ad_id"); }
    public int getTimeoutLimit() { return data.optInt("timeout_limit", 0); }
    public int getTimeoutCount() { return data.optInt("timeout_count", 0); }
    public long getStartTime() { return data.optLong("start_time", 0L); }

    public void setResponseTime(long time) { responseTime = time; }
    public void setSlot(int slot) { this.slot = slot; }
}
