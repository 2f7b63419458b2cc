/*
 * Lazily created singleton that stores the streaming settings as strings in the default
 * SharedPreferences and turns them back into typed values. Each setting has a raw string getter
 * with a default and a setter that writes through apply(). Its typed getter compares the stored
 * string with known labels and falls back to a fixed value for anything unrecognized.
 */
package com.lantebex.screenshare.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bjnet.project.sender.PlayMode;
import com.bjnet.project.sender.Resolution;
import com.bjnet.project.sender.TranType;
import com.lantebex.screenshare.LantebexScreenApplication;
import com.lantebex.screenshare.R;

public class ConfHelper {

    // tcp or udp
    public static final String TRAN_TYPE_KEY = "tran_type_key";
    // MEDIA,NORMAL,REALTIME
    public static final String PLAYER_MODE_KEY = "player_mode_key";
    // 主播分辨率
    public static final String RESOLUTION_LIST_KEY = "resolution_list_key";
    // 主播码率
    public static final String BR_LIST_KEY = "bitrate_list_key";

    private static ConfHelper instance;
    private Context context;

    // shared preferences
    private SharedPreferences settings;

    // 单例模式
    public static ConfHelper getInstance() {
        // Double-checked locking: the outer test skips the lock once an instance exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (ConfHelper.class) {
                if (instance == null) {
                    instance = new ConfHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the application context set in LantebexScreenApplication.onCreate, so the first
     * getInstance call must come after that.
     */
    private ConfHelper() {
        context = LantebexScreenApplication.getContext();
        // 初始化设置项
        settings = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Serialized on this instance. apply() updates the in-memory preferences at once and writes to
     * disk in the background.
     */
    private void setItem(String key, String value) {
        synchronized (this) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    // ------------------
    // 传输模式
    // -------------------

    public String getTranString() {
        return settings.getString(TRAN_TYPE_KEY, TranType.TCP.getDesc());
    }

    public void setTranString(String tranType) {
        setItem(TRAN_TYPE_KEY, tranType);
    }

    /**
     * Unknown strings fall back to TCP, the same value as the default.
     */
    public TranType getTranType() {
        String tranString = getTranString();
        if (tranString.equals(TranType.TCP.getDesc()))
            return TranType.TCP;
        if (tranString.equals(TranType.UDP.getDesc()))
            return TranType.UDP;
        return TranType.TCP;
    }

    // -------------------
    // 播放模式
    // -------------------
    public String getPlayerModeString() {
        return settings.getString(PLAYER_MODE_KEY, context.getString(R.string.media));
    }

    public void setPlayerModeString(String playerMode) {
        setItem(PLAYER_MODE_KEY, playerMode);
    }

    /**
     * The stored default is the media label, yet a string matching none of the three labels yields
     * NORMAL, not MEDIA. Labels come from string resources, so a value saved while another
     * language was active matches nothing and becomes NORMAL.
     */
    public PlayMode getPlayerMode() {
        String playerStr = getPlayerModeString();
        if (playerStr.equals(context.getString(R.string.realtime))) {
            return PlayMode.REALTIME;
        } else if (playerStr.equals(context.getString(R.string.normal))) {
            return PlayMode.NORMAL;
        } else if (playerStr.equals(context.getString(R.string.media))) {
            return PlayMode.MEDIA;
        }
        return PlayMode.NORMAL;
    }

    // -------------------
    // 主播推流的分辨率
    // -------------------
    public String getResolutionString() {
        // 默认使用1080P
        return settings.getString(RESOLUTION_LIST_KEY, "1920*1080");
    }

    public void setResolutionString(String resolution) {
        setItem(RESOLUTION_LIST_KEY, resolution);
    }

    /**
     * Expects width*height with an asterisk: "1280*720" gives 720P, and every other string, such
     * as "1280x720", gives 1080P.
     */
    public Resolution getResolution() {
        String resoluionStr = getResolutionString();
        if (resoluionStr.equals("1920*1080")) {
            return Resolution.RESOLUTION_1080P;
        } else if (resoluionStr.equals("1280*720")) {
            return Resolution.RESOLUTION_720P;
        }
        return Resolution.RESOLUTION_1080P;
    }

    // -------------------
    // 主播推流的码率
    // -------------------

    public String getBitrateString() {
        return settings.getString(BR_LIST_KEY, "4M");
    }

    /**
     * Has the same effect as setItem with BR_LIST_KEY.
     */
    public void setBitrateString(String bitrateString) {
        synchronized (this) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(BR_LIST_KEY, bitrateString);
            editor.apply();
        }
    }

    /**
     * Labels use decimal units: "512K" is 512000 and "8M" is 8000000. "4M" and any unknown label
     * give 4000000.
     */
    public int getBitrate() {
        String brString = getBitrateString();
        if (brString.equals("2M")) {
            return 2000000;
        } else if (brString.equals("1M")) {
            return 1000000;
        } else if (brString.equals("512K")) {
            return 512000;
        } else if (brString.equals("8M")) {
            return 8000000;
        }
        return 4000000;
    }
}
