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

    private String s(String key) {
        return data.optString(key, "");
    }

    public JSONObject toJson() {
        return data;
    }

    public String getTitle() { return s("title"); }
    public String getMessage() { return s("message"); }
    public String getLink() { return s("link"); }
    public String getAct1Title() { return s("act1title"); }
    public String getAct1Url() { return s("act1URL"); }
    public String getAct1Id() { return s("act1ID"); }
    public String getAct2Title() { return s("act2title"); }
    public String getAct2Url() { return s("act2URL"); }
    public String getAct2Id() { return s("act2ID"); }
    public String getCfgForDomain() { return s("cfgfordomain"); }
    public String getExpiryTimerValue() { return s("expiry"); }
    public String getStickyFlag() { return s("sticky"); }
    public String getTag() { return s("tag"); }
    public String getImageUrl() { return s("image"); }
    public String getIconUrl() { return s("icon"); }
    public String getCid() { return s("cid"); }
    public String getRid() { return s("rid"); }
    public String getAp() { return s("ap"); }
    public String getPushType() { return s("push_type"); }
    public String getInApp() { return s("inApp"); }
    public String getCampaignConfig() { return s("campaign"); }
    public String getDisplayConfig() { return s("display"); }

    /** Epoch millis the push was sent at; the time it arrived when the server gave none. */
    public long getCreatedOn() {
        if (!data.has("created_on")) {
            try {
                data.put("created_on", System.currentTimeMillis());
            } catch (Exception ignored) {
            }
        }
        return data.optLong("created_on");
    }

    public int getPriority() { return data.optInt("priority", 0); }
    public int getExtraActionId() { return data.optInt("extra_action", 0); }

    public Bitmap getIconBitmap() { return iconBitmap; }
    public void setIconBitmap(Bitmap bitmap) { iconBitmap = bitmap; }
    public Bitmap getBannerBitmap() { return bannerBitmap; }
    public void setBannerBitmap(Bitmap bitmap) { bannerBitmap = bitmap; }

    public String getAdId() { return s("ad_id"); }
    public int getTimeoutLimit() { return data.optInt("timeout_limit", 0); }
    public int getTimeoutCount() { return data.optInt("timeout_count", 0); }
    public long getStartTime() { return data.optLong("start_time", 0L); }

    public void setResponseTime(long time) { responseTime = time; }
    public void setSlot(int slot) { this.slot = slot; }
}
