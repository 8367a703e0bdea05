/*
 * Base screen that gives subclasses a title bar, toasts, one reused blocking progress dialog and a
 * container for Rx subscriptions. The UI helpers post their work with runOnUiThread, which runs at
 * once on the main thread and queues the work from any other thread. Subscriptions are cancelled
 * only when dispose is called; onDestroy only closes the dialog.
 */
package com.bravario.privatecloud.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravario.privatecloud.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 提示、加载框与 Rx 订阅的管理。showToast、showLoading、dismissLoading 可在任何线程调用
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoading and reused afterwards, so a later call just replaces the
     * message of the same dialog.
     */
    private ProgressDialog loadingDialog;
    private CompositeDisposable compositeDisposable;

    // 顶部栏显示标题，返回键关闭页面
    protected void setTopBar(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.iv_left_top_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The posted task can run after finish was requested; showing a dialog on a
                // closing window is skipped.
                if (isFinishing()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(BaseActivity.this);
                    // Not cancellable, so the back key cannot close it; only dismissLoading does.
                    loadingDialog.setCancelable(false);
                }
                loadingDialog.setMessage(msg);
                loadingDialog.show();
            }
        });
    }

    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void addDisposable(Disposable disposable) {
        // The container is created on first use, so dispose before any add does nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable stays disposed, and any later addDisposable disposes
            // its argument immediately.
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on the main thread, so the posted dismissal runs at once, before
        // super.onDestroy tears down the window.
        dismissLoading();
        super.onDestroy();
    }
}
