/*
 * Gives subclasses a shared screen shell. onCreate inflates activity_base_abs, binds its views,
 * installs the toolbar as the action bar and adds the subclass's fragment into fl_content. The
 * action bar's own title is switched off; the text goes to the toolbar's centred TextView and is
 * kept in step by onTitleChanged. Subclasses supply only getFragment, and they find the
 * preferences helper and action bar ready in fields.
 */
package com.quavora.family.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.util.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A screen that shows the fragment of getFragment() under a Toolbar used as the action bar. The
 * title is the activity's title (its label in the manifest, or what setTitle sets), centred in
 * mToolbarTitle; the up arrow finishes the screen.
 */
public abstract class BaseAbsActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.tv_toolbar_title)
    protected TextView mToolbarTitle;
    @Bind(R.id.iv_top_line)
    protected ImageView mIvTopLine;
    @Bind(R.id.iv_child_pic)
    protected CircleImageView mIvChildPic;

    protected ActionBar mActionBar;
    protected SharedPreferencesUtils mSharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_abs);
        ButterKnife.bind(this);
        mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        // Switched off so the title isn't drawn twice, once by the toolbar and once in
        // mToolbarTitle.
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mToolbarTitle.setText(getTitle());
        // After a restore the fragment manager brings the fragment back by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, getFragment()).commit();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Can be called before the views are bound, for example by an early setTitle, so the view
        // may still be null here.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the back path, so it behaves exactly like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views so they are not held after the screen is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Called only on first creation, not after a restore.
     */
    protected abstract Fragment getFragment();
}
