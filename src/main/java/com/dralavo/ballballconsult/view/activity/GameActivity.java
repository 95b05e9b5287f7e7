/*
 * Screen titled 游戏 that loads a page in a WebView. bindView fills the view fields, and
 * onViewCreated relies on them: it wires the back arrow to finish the activity and loads the "url"
 * extra.
 */
package com.dralavo.ballballconsult.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseActivity;

/**
 * Shows the page of the "url" extra in a WebView; links open inside it.
 */
public class GameActivity extends BaseActivity {
    private ImageView ivHeaderLeft;//返回按钮
    private TextView tvHeaderTitle;//标题
    private WebView mWebView;

    @Override
    protected int getContentViewLayoutId() {
        // The layout must contain iv_header_left, tv_header_title and mWebView, or bindView gets
        // null views.
        return R.layout.activity_game;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        tvHeaderTitle.setText("游戏");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With a WebViewClient set, a clicked link loads in this WebView instead of being handed
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void bindView() {
        ivHeaderLeft = (ImageView) findViewById(R.id.iv_header_left);
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        mWebView = (WebView) findViewById(R.id.mWebView);
    }
}
