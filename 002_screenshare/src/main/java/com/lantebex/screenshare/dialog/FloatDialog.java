/*
 * Modal prompt with a confirm button and a quit button, whose clicks go to listeners the caller
 * supplies through the two setters. Touching outside the dialog does not dismiss it, and a click
 * does not dismiss it either, so the listener decides what happens next.
 */
package com.lantebex.screenshare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lantebex.screenshare.R;

/**
 * 悬浮窗权限提示框：去开启与退出两个按钮，点击交给设置的监听
 */
public class FloatDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public FloatDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_float);
        setCanceledOnTouchOutside(false);

        // The handlers read the listener fields at click time, so a setter may be called after
        // show(). Each listener must be set before its button is pressed, because onClick calls it
        // directly.
        findViewById(R.id.float_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yesOnclickListener.onYesClick();
            }
        });

        findViewById(R.id.float_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noOnclickListener.onNoClick();
            }
        });
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
