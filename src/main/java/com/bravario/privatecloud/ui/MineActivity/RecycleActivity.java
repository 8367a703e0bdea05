/*
 * Shows the activity_recycle layout with a titled top bar; nothing is loaded, bound or requested
 * on this screen.
 */
package com.bravario.privatecloud.ui.MineActivity;

import android.os.Bundle;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;

/**
 * 回收站
 */
public class RecycleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        setTopBar("回收站");
    }
}
