/*
 * Broadcast receiver that mirrors Wi-Fi changes into WiFiStateManager and announces them on the
 * application's EventBus. On a network-state change it either records the connection and IP and
 * posts a device search, or records a disconnected state and posts BackMainPageEvent. On an
 * adapter state change it records whether Wi-Fi is on.
 */
package com.lantebex.screenshare.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.LogUtils;
import com.lantebex.screenshare.LantebexScreenApplication;
import com.lantebex.screenshare.event.BackMainPageEvent;
import com.lantebex.screenshare.event.SearchDeviceEvent;
import com.lantebex.screenshare.event.WiFiChangeEvent;
import com.lantebex.screenshare.util.WiFiStateManager;

public class WiFichangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            LogUtils.dTag(LantebexScreenApplication.TAG, "onReceive: NETWORK_STATE_CHANGED_ACTION");
            // wifi 已经连接
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A broadcast without network info is ignored. Only the CONNECTED state counts as
            // connected, so CONNECTING or DISCONNECTING take the else branch.
            if (networkInfo != null) {
                boolean is_connected = networkInfo.getState() == NetworkInfo.State.CONNECTED;
                LogUtils.eTag(LantebexScreenApplication.TAG, "onReceive: NETWORK_STATE_CHANGED_ACTION isConnected" + is_connected);
                if (is_connected) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (null != wifiManager) {
                        LogUtils.eTag(LantebexScreenApplication.TAG, "onReceive: NETWORK_STATE_CHANGED_ACTION isConnected ip:" + intToIp(wifiManager.getConnectionInfo().getIpAddress()));
                        // State is updated before SearchDeviceEvent is posted, so a search
                        // triggered by it can read the new IP.
                        WiFiStateManager.getInstance().setConnectInfo(true, intToIp(wifiManager.getConnectionInfo().getIpAddress())); // 获得ip后更新状态
                        LantebexScreenApplication.instance.getEventBus().post(new SearchDeviceEvent(1));
                    }
                } else {
                    // WiFiChangeEvent goes out while the manager still reports the old state.
                    // BackMainPageEvent follows after the manager is reset to disconnected with
                    // 0.0.0.0.
                    LantebexScreenApplication.instance.getEventBus().post(new WiFiChangeEvent(1));
                    WiFiStateManager.getInstance().setConnectInfo(false, "0.0.0.0");
                    LantebexScreenApplication.instance.getEventBus().post(new BackMainPageEvent(1));
                }
            }
        } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            LogUtils.dTag(LantebexScreenApplication.TAG, "onReceive: NETWORK_STATE_CHANGED_ACTION");
            // wifi 状态将更新
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (null != wifiManager) {
                // Reads the adapter's current state rather than the intent extra. ENABLING,
                // DISABLING and unknown states change nothing.
                switch (wifiManager.getWifiState()) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        LogUtils.dTag(LantebexScreenApplication.TAG, "onReceive: getWifiState is WIFI_STATE_DISABLED");
                        WiFiStateManager.getInstance().setIsEnable(false);
                        LantebexScreenApplication.instance.getEventBus().post(new BackMainPageEvent(1));
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        LogUtils.dTag(LantebexScreenApplication.TAG, "onReceive: getWifiState is WIFI_STATE_ENABLED");
                        WiFiStateManager.getInstance().setIsEnable(true);
                        break;
                }
            }
        }
    }

    /**
     * 将获取的int转为真正的ip地址
     */
    private String intToIp(int ipInt) {
        // Takes the lowest byte as the first octet, so 0x0A01A8C0 gives 192.168.1.10. Each & 0xFF
        // drops the sign bits carried in by the shift.
        return (ipInt & 0xFF) + "." + ((ipInt >> 8) & 0xFF) + "." + ((ipInt >> 16) & 0xFF) + "."
                + (ipInt >> 24 & 0xFF);
    }

}
