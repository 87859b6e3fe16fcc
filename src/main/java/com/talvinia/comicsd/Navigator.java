/*
 * Static helpers for moving between screens: opening a URL through a view intent, swapping the
 * fragment in R.id.frame_layout, or stacking a new fragment over the current one. The open*
 * methods build the target fragment, set its public fields before it is attached, and then hand it
 * to pushFragment. pushFragment hides the source, adds the target with custom animations and
 * records the step on the back stack, so Back returns to the source.
 */
package com.talvinia.comicsd;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;

import com.talvinia.comicsd.controller.BaseActivity;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.other.ReadmeFragment;
import com.talvinia.comicsd.controller.site.SiteBookFragment;
import com.talvinia.comicsd.controller.site.SiteSearchFragment;
import com.talvinia.comicsd.controller.site.SiteSearchMoreFragment;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.model.TextItem;

public final class Navigator {

	/**
	 * 打开网址
	 */
	public static void openInBrowser(Activity context, String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		// startActivity throws ActivityNotFoundException when no installed app can view the URL.
		context.startActivity(intent);
	}

	/**
	 * 显示Fragment
	 */
	public static void showFragment(BaseActivity activity, BaseFragment fragment) {
		FragmentManager fragmentManager = activity.getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// replace removes every fragment currently added to the container. The transaction is not
		// put on the back stack, so Back cannot bring those fragments back.
		fragmentTransaction.replace(R.id.frame_layout, fragment);
		fragmentTransaction.show(fragment);
		fragmentTransaction.commit();
	}

	public static void openMainFragment(BaseFragment _from) {
		BaseFragment to = new ReadmeFragment();
		pushFragment(_from, to);
	}

	public static void openSearchFragment(BaseFragment _from, String key) {
		SiteSearchMoreFragment to = new SiteSearchMoreFragment();
		// Fields are set before the push so the fragment already has them when its lifecycle
		// starts.
		to.initialKeyword = key;
		pushFragment(_from, to);
	}

	public static void openComicDetail(BaseFragment _from, TextItem book) {
		SiteBookFragment to = new SiteBookFragment();
		// The book's title becomes the summary, its url becomes bookUrl and its cover becomes
		// coverUrl.
		to.summary = book.title;
		to.bookUrl = book.url;
		to.coverUrl = book.cover;
		pushFragment(_from, to);
	}

	public static void openSiteSearch(BaseFragment _from, SourceSite source, String key) {
		SiteSearchFragment to = new SiteSearchFragment();
		to.searchSource = source;
		to.initialKeyword = key;
		pushFragment(_from, to);
	}

	public static void pushFragment(BaseFragment _from, BaseFragment _to) {
		// The source fragment's manager is used, so both fragments share its container. hide,
		// unlike replace, keeps the source fragment and its state alive underneath.
		FragmentManager fragmentManager = _from.getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(
				R.animator.fragment_enter,
				R.animator.fragment_exit,
				R.animator.fragment_pop_enter,
				R.animator.fragment_pop_exit
		);
		fragmentTransaction.hide(_from);
		fragmentTransaction.add(R.id.frame_layout, _to);
		// The back-stack entry has no name. One Back press pops this transaction, which removes
		// _to and shows _from again with the pop animations.
		fragmentTransaction.addToBackStack(null);
		// commit runs asynchronously and throws IllegalStateException if called after the activity
		// has saved its state.
		fragmentTransaction.commit();
	}
}
