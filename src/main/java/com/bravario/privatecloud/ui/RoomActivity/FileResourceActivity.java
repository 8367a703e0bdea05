/*
 * Shows one cloud resource from the intent as a local file, and downloads it first if it is not
 * already on disk. onCreate builds the local path with localName and checks storage permission. It
 * then either shows the existing file or calls fileDownload. If permission had to be requested,
 * onRequestPermissionsResult starts the download once it is granted. fileDownload wraps an OkGo
 * file request in an RxJava Observable: progress events move the progress bar on the main thread,
 * and completion passes the saved file to the file view. onDestroy disposes the subscription and
 * cancels requests tagged with this activity.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.view.NumberProgressBar;
import com.bravario.privatecloud.view.SuperFileView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class FileResourceActivity extends BaseActivity {
  @BindView(R.id.tv_left_top_bar)
  TextView tvLeftTopBar;
  @BindView(R.id.iv_left_top_bar)
  AppCompatImageButton ivLeftTopBar;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tv_right_top_bar)
  TextView tvRightTopBar;
  @BindView(R.id.img_right_top_bar)
  ImageView imgRightTopBar;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.include_top_bar)
  FrameLayout includeTopBar;
  @BindView(R.id.pbProgress)
  NumberProgressBar pbProgress;
  /**
   * Not bound by ButterKnife; init fills it with findViewById, so it stays null until init has
   * run.
   */
  SuperFileView superFileView;
  GetResourceListPrespone getResourceListPrespone;
  private String fileName;
  /**
   * Full path of the saved copy, PRIVATECLOUD_DIR + "/" + fileName; onCreate and
   * onRequestPermissionsResult check it to skip a download that is not needed.
   */
  String localFilePath;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extra must be present: localName calls getCustomName on it, so a missing resource throws
    // a NullPointerException here.
    getResourceListPrespone = (GetResourceListPrespone) getIntent().getSerializableExtra("getResourceListPrespone");
    fileName = localName(getResourceListPrespone);
    localFilePath = Constants.PRIVATECLOUD_DIR+"/"+fileName;
    setContentView(R.layout.activity_file_resource);
    ButterKnife.bind(this);
    // The request returns at once; the user's answer arrives later in onRequestPermissionsResult,
    // which starts the download once storage is granted.
    boolean granted = checkSDCardPermission();
    // init has to run after ButterKnife.bind, because it writes tvTitle, and before displayFile,
    // because it assigns superFileView.
    init();
    File file = new File(localFilePath);
    // A file already on disk is shown whatever the permission answer was; permission only decides
    // whether a download may start now.
    if (file.exists()) {
      superFileView.displayFile(file);
    }else if (granted) {
      fileDownload();
    }

  }


  private void init() {
    tvTitle.setText(getResourceListPrespone.getCustomName());
    superFileView = findViewById(R.id.super_file_view);
  }



  protected boolean checkSDCardPermission() {
    if (ActivityCompat.checkSelfPermission(FileResourceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
        PackageManager.PERMISSION_GRANTED) {
      // Request code 1 is the value onRequestPermissionsResult matches.
      ActivityCompat.requestPermissions(FileResourceActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
      return false;
    }
    return true;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == 1) {
      // An empty result array arrives when the permission dialog is dismissed, so it is handled
      // the same as a denial.
      if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        showToast("权限被禁止，无法下载文件！");
      } else if (!new File(localFilePath).exists()) {
        fileDownload();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This pairs with addDisposable in the download observer; the tag cancels the request itself.
    // superFileView is set only in init, hence the null check.
    dispose();
    OkGo.getInstance().cancelTag(this);
    if (superFileView != null) {
      superFileView.onStopDisplay();
    }
  }

  @OnClick({R.id.iv_left_top_bar})
  public void onViewClicked() {
    finish();
  }


  private void fileDownload() {
    Observable.create(new ObservableOnSubscribe<Progress>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<Progress> e) throws Exception {
        String url = Api.API_URL_ANYUN + getResourceListPrespone.getPath();
        // Saves under the local name onCreate built, so the next visit finds the file there.
        OkGo.<File>get(url).tag(FileResourceActivity.this)
            .headers(Constants._PARAM_AUTHORIZATION, Constants.AUTHORIZATION)
            .execute(new FileCallback(Constants.PRIVATECLOUD_DIR,fileName) {
              @Override
              public void onSuccess(Response<File> response) {
                // No value is emitted on success; the observer's onComplete rebuilds the path from
                // fileName and opens that file.
                e.onComplete();
              }

              @Override
              public void onError(Response<File> response) {
                // The OkGo failure reaches the observer as an Rx error, which ends the stream.
                e.onError(response.getException());
              }

              @Override
              public void downloadProgress(Progress progress) {
                // Each progress callback becomes one onNext, so the bar updates as often as OkGo
                // reports.
                e.onNext(progress);
              }
            });
      }
    }).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public void accept(@NonNull Disposable disposable) throws Exception {
        tvTitle.setText("正在下载中...");
      }
    })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Progress>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            addDisposable(d);
          }

          @Override
          public void onNext(@NonNull Progress progress) {
            // The progress fraction (0 to 1) is scaled to 10000 steps, and the cast truncates. For
            // example, a fraction of 0.45678 becomes 4567 of 10000.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (progress.fraction * 10000));
          }

          @Override
          public void onError(@NonNull Throwable e) {
            e.printStackTrace();
            showToast(e.getMessage());
          }

          @Override
          public void onComplete() {
            // Puts back the title that doOnSubscribe replaced with the downloading text.
            tvTitle.setText(getResourceListPrespone.getCustomName());
            superFileView.displayFile(new File(Constants.PRIVATECLOUD_DIR+"/"+fileName));
          }
        });
  }

  /**
   * Replaces both path separators with underscores so the name cannot point into another
   * directory. A bare "." or ".." becomes "_" or "__". For example, "a/b\\c.pdf" becomes
   * "a_b_c.pdf".
   */
  private static String toLocalName(String name) {
    String local = name.replace('/', '_').replace('\\', '_');
    if (local.equals(".") || local.equals("..")) {
      local = local.replace('.', '_');
    }
    return local;
  }

  /**
   * The name a downloaded resource is saved under, which AudioResourceActivity's download uses too.
   */
  static String localName(GetResourceListPrespone resource) {
    // Strips the custom name's last extension, then appends "_", the id and the stored extension.
    // For example, customName "report.v1.pdf", id 42 and extension ".pdf" give "report.v1_42.pdf".
    return toLocalName(getFileName(resource.getCustomName()) + "_" + resource.getId() + resource.getExtension());
  }

  /**
   * 获取文件名称,不带后缀
   */
  public static String getFileName(String filePath) {
    // Only the text after the last dot is removed, and a name with no dot is returned whole. A
    // name that starts with its only dot, such as ".pdf", gives "".
    int index = filePath.lastIndexOf(".");
    if (index >= 0) {
      return filePath.substring(0, index);
    }
    return filePath;
  }

}
