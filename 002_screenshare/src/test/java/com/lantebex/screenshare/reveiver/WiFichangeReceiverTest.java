/*
 * Drives the Wi-Fi broadcast receiver through Robolectric broadcasts. It checks what the receiver
 * writes into WiFiStateManager and which events it posts on the default EventBus. The test
 * subscribes to every event and records only each event's class, so the order and count of posts
 * are compared. Network-state broadcasts carry a NetworkInfo extra. Wi-Fi-state broadcasts carry
 * nothing, and their state is set on the WifiManager shadow instead.
 */
package com.lantebex.screenshare.reveiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.lantebex.screenshare.event.BackMainPageEvent;
import com.lantebex.screenshare.event.SearchDeviceEvent;
import com.lantebex.screenshare.event.WiFiChangeEvent;
import com.lantebex.screenshare.util.WiFiStateManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WiFichangeReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final List<Class<?>> posted = new ArrayList<>();

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribing to Object receives every event posted to the default bus while this test is
     * registered.
     */
    @Subscribe
    public void on(Object event) {
        posted.add(event.getClass());
    }

    private void networkState(NetworkInfo.State state) {
        // Builds an available Wi-Fi NetworkInfo in the given state; idling the main looper
        // delivers the broadcast before the assertions run.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void wifiState(int state) {
        // The state is read back from the WifiManager, so it is set there before the broadcast is
        // sent.
        shadowOf(wifiManager).setWifiState(state);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectedStoresTheIpAndSearches() throws Exception {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 7}));
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);

        networkState(NetworkInfo.State.CONNECTED);

        assertTrue(WiFiStateManager.getInstance().isConnected());
        assertEquals("127.0.0.7", WiFiStateManager.getInstance().getIp());
        // A connection posts only SearchDeviceEvent.
        assertEquals(List.of(SearchDeviceEvent.class), posted);
    }

    @Test
    public void anyOtherStateIsADisconnection() {
        // Starts from a connected state so that the test shows it being cleared.
        WiFiStateManager.getInstance().setConnectInfo(true, "127.0.0.7");
        networkState(NetworkInfo.State.CONNECTING);

        assertFalse(WiFiStateManager.getInstance().isConnected());
        assertEquals("0.0.0.0", WiFiStateManager.getInstance().getIp());
        assertEquals(List.of(WiFiChangeEvent.class, BackMainPageEvent.class), posted);
    }

    @Test
    public void wifiEnabledStateSetsTheFlagOnlyOnFinalStates() {
        wifiState(WifiManager.WIFI_STATE_ENABLED);
        assertTrue(WiFiStateManager.getInstance().isEnable());
        // DISABLING is an intermediate state: the flag keeps its last value and nothing is posted.
        wifiState(WifiManager.WIFI_STATE_DISABLING);
        assertTrue(WiFiStateManager.getInstance().isEnable());
        assertEquals(List.of(), posted);

        // Only DISABLED clears the flag and posts BackMainPageEvent.
        wifiState(WifiManager.WIFI_STATE_DISABLED);
        assertFalse(WiFiStateManager.getInstance().isEnable());
        assertEquals(List.of(BackMainPageEvent.class), posted);
    }
}
