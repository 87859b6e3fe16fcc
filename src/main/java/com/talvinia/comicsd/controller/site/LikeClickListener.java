/*
 * Toggles whether the owner's book is liked, keeping likeButton.index (0 or 1) and its drawable in
 * step with the like record in BookDao.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.loader.db.BookDao;

final class LikeClickListener implements View.OnClickListener {
    private final SiteBookBaseFragment owner;

    private LikeClickListener(SiteBookBaseFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteBookBaseFragment owner) {
        return new LikeClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        // Adding a like needs loaded bookData, but removing one uses bookUrl alone and does not
        // check bookData.
        if (owner.likeButton.index == 0) {
            if (owner.bookData != null) {
                BookDao.addLike(owner.bookData, owner.source.title);
                owner.likeButton.index = 1;
                owner.likeButton.setBackgroundResource(R.drawable.liked);
            }
        } else {
            BookDao.removeLike(owner.bookUrl);
            owner.likeButton.index = 0;
            owner.likeButton.setBackgroundResource(R.drawable.like);
        }
    }
}
