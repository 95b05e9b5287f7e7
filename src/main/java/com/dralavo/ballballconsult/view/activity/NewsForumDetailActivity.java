/*
 * Detail page filled from intent extras alone, with no request. After bindView has found the
 * views, onViewCreated sets the header and back arrow. It then reads the serialized DataBean and
 * two drawable ids and shows the author, title, content and both pictures.
 */
package com.dralavo.ballballconsult.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseActivity;
import com.dralavo.ballballconsult.mode.bean.NewsForumBean;

/**
 * Shows one item of the bundled news list: the "newsBean" extra with the pictures given by the
 * "userImg" and "img" drawable ids.
 */
public class NewsForumDetailActivity extends BaseActivity {
    private ImageView ivHeaderLeft;//返回按钮
    private TextView tvHeaderTitle;//标题
    private ImageView ivUseLogo;//作者头像
    private TextView tvUseName;//作者
    private TextView tvTitle;//新闻标题
    private ImageView ivNewsImage;//新闻图片
    private TextView tvNewsContent;//新闻内容

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_news_forum_detail;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        tvHeaderTitle.setText("新闻详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The starting intent must carry a Serializable NewsForumBean.DataBean under "newsBean".
        // bundle and bean are used below without a null check.
        Bundle bundle = getIntent().getExtras();
        NewsForumBean.DataBean bean = (NewsForumBean.DataBean) bundle.getSerializable("newsBean");
        // getInt gives 0 for a missing key, so both ids must be put as drawable resource ids.
        ivUseLogo.setImageResource(bundle.getInt("userImg"));
        ivNewsImage.setImageResource(bundle.getInt("img"));
        // The text views show whatever the bean holds; a null field shows as empty text.
        tvUseName.setText(bean.getUsername());
        tvTitle.setText(bean.getTitle());
        tvNewsContent.setText(bean.getContent());
    }

    @Override
    protected void bindView() {
        ivHeaderLeft = (ImageView) findViewById(R.id.iv_header_left);
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        ivUseLogo = (ImageView) findViewById(R.id.iv_use_logo);
        tvUseName = (TextView) findViewById(R.id.tv_use_name);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivNewsImage = (ImageView) findViewById(R.id.iv_news_image);
        tvNewsContent = (TextView) findViewById(R.id.tv_news_content);
    }
}
