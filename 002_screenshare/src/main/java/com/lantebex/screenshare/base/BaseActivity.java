/*
 * Activity base that adds a content-view field and a fast-click guard.
 */
package com.lantebex.screenshare.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class BaseActivity extends AppCompatActivity {
    protected View mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 根据时间戳判断是否为快速点击
    private long lastClick = 0;

    /**
     * True when under 300 ms have passed since the last accepted click. Only accepted clicks reset
     * the mark, so clicks at 1000, 1200 and 1350 ms give false, true, false.
     */
    protected boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClick >= 300) {
            lastClick = currentTime;
            return false;
        } else {
            return true;
        }
    }
}
