/*
 * Shows one source row in the source admin list. bind colors the row by subscription state and
 * picks the button state from the outdated and installed flags. It then wires the button to a
 * SourceClickListener, which installs or updates the source through the fragment given to the
 * constructor. That fragment's activity also serves as the Context for inflating the row.
 */
package com.talvinia.comicsd.widget.cell;

import android.view.View;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.ComicItem;
import com.talvinia.comicsd.model.ThemeColors;
import com.talvinia.comicsd.controller.site.SiteAdminBaseFragment;
import com.talvinia.comicsd.loader.db.SiteDao;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.widget.UCBlock;

/**
 * 源样式
 * */
public final class SourceHolder extends CellHolder {
    public SourceHolder(SiteAdminBaseFragment fragment) {
        super(fragment.activity, R.layout.cell_source);
        this.fragment = fragment;

        block = (UCBlock) findView(R.id.block);
        title = (TextView) findView(R.id.title);
        intro = (TextView) findView(R.id.intro);
        newTag = (TextView) findView(R.id.newtag);
        button = (UCBlock) findView(R.id.btn);
        buttonText = (TextView) findView(R.id.btnText);
    }

    /**
     * SourceClickListener reads this field when the button is clicked, so it must refer to the
     * fragment that should receive the install result.
     */
    SiteAdminBaseFragment fragment;
    UCBlock button;
    UCBlock block;
    TextView title;
    TextView intro;
    TextView buttonText;
    TextView newTag;

    @Override
    public final void bind(Object item, int position) {
        ComicItem entity = (ComicItem) item;

        // 区别已订阅与未订阅

        ThemeColors colors = Theme.getColors();

        // A row counts as subscribed if a subscription time is recorded or SiteDao reports its
        // key. The DAO is consulted only when subTime is 0 or less.
        if (entity.subTime > 0 || SiteDao.isSubscribed(entity.key)) {
            //订阅了
            block.pressedColor = colors.backColor;
            block.normalColor = colors.mainColor;

            button.pressedColor = Theme.getCurrent().blockPressedColor;
            button.normalColor = Theme.getCurrent().blockNormalColor;

            newTag.setTextColor(Theme.getCurrent().selectedTextColor);
        } else {
            //未订阅
            block.pressedColor = Theme.getCurrent().blockPressedColor;
            block.normalColor = Theme.getCurrent().blockNormalColor;

            button.pressedColor = colors.backColor;
            button.normalColor = colors.mainColor;

            newTag.setTextColor(colors.mainColor);
        }

        //区别未安装与已安装
        if (entity.outdated) {
            // An outdated row takes this branch whatever installed says, showing both the new tag
            // and the "更新" button. Otherwise the tag is hidden, and installed decides between no
            // button and the "安装" button.
            newTag.setVisibility(View.VISIBLE);
            buttonText.setText("更新");
            button.setVisibility(View.VISIBLE);
            button.refreshState();
        } else {
            newTag.setVisibility(View.GONE);
            if (entity.installed) {
                button.setVisibility(View.GONE);
            } else {
                buttonText.setText("安装");
                button.setVisibility(View.VISIBLE);
                button.refreshState();
            }
        }

        //绑定安装事件
        button.setOnClickListener(SourceClickListener.create(this, entity));

        // The button handler above is attached even when the button is hidden. A view set to GONE
        // receives no clicks, and the next bind replaces the handler with one for that bind's
        // item.
        block.refreshState();
        title.setText(entity.title);
        intro.setText(entity.intro);
    }
}
