/*
 * Reads a web address typed by the user, fetches that page's title with Jsoup on a background
 * thread, and opens UpUrlActivity with the title, the address and the catalog id. A RESULT_OK from
 * that screen closes this one too.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetUrlTitleActivity extends BaseActivity {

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
  @BindView(R.id.et_url)
  EditText etUrl;
  @BindView(R.id.btn_confirm)
  AppCompatButton btnConfirm;
  private int catalogId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_url_title);
    ButterKnife.bind(this);

    // Falls back to 0 when the caller passes no catalogId; the value is only passed on to
    // UpUrlActivity.
    catalogId = getIntent().getIntExtra("catalogId", 0);
    tvTitle.setText("获取链接标题");
  }


  /**
   * Blocking call. It downloads the page, takes the first head element and the title inside it,
   * and returns that text. Any failure gives "", including a network error or a page with no head
   * or title (the get(0) calls throw in that case).
   */
  public static String getWebTitle(String url) {
    String title = "";
    try {
      Document doc = Jsoup.connect(url).get();
      Elements titles = doc.select("head").get(0).select("title");
      title = titles.get(0).text();
    } catch (Exception e) {
      return "";
    }
    return title;
  }


  @OnClick({R.id.iv_left_top_bar, R.id.btn_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left_top_bar:
        finish();
        break;
      case R.id.btn_confirm:
        final String url = etUrl.getText().toString().trim();
        if (!TextUtils.isEmpty(url)) {
          // The network fetch cannot run on the main thread, where Android throws
          // NetworkOnMainThreadException, so it runs on a new thread.
          new Thread(new Runnable() {
            @Override
            public void run() {
              try {
                showLoading("请稍等");
                String title = getWebTitle(url);
                dismissLoading();
                Intent intent = new Intent(GetUrlTitleActivity.this, UpUrlActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("catalogId", catalogId);
                intent.putExtra("url",url);
                // The request code 100 is not checked in onActivityResult; only the result code
                // matters there.
                startActivityForResult(intent, 100);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }).start();
        } else {
          // An address made only of spaces is trimmed to empty and lands here too.
          showToast("链接不能为空");
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any OK result closes this screen, whichever request produced it, so the user goes back past
    // both screens.
    if (resultCode == Activity.RESULT_OK) {
      finish();
    }
  }
}
