/*
 * Hosts all Midera screens in the single midera_activity_root container and serves as their
 * Navigator. On first creation it shows the list screen. Each navigateTo method adds the next
 * fragment on top of the current one and records a back-stack entry, so pressing back returns to
 * the previous screen. navigateBack pops through onBackPressed, while navigateBackToList finishes
 * the activity outright.
 */
package com.zalrerex.midera.ui.mockpielist;

import app.navigation.Navigator;

import mockpiegrouplist.MideraGroupListFragment;

import com.zalrerex.midera.model.MatchedResults;
import com.zalrerex.midera.model.MockResponse;
import com.zalrerex.midera.model.MockRule;

import mockpieresponse.MideraResponseFragment;
import mockpieeditrule.MideraEditRuleFragment;
import mockpierulelist.MideraRuleListFragment;
import mockpielist.MideraListFragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrerex.midera.R;

import java.util.HashMap;
import java.util.List;

/**
 * Midera screens reside here.
 */
public final class MideraActivity extends AppCompatActivity implements Navigator {
    /**
     * Lookup cache from view id to View, created on first use.
     */
    public HashMap _$_findViewCache;

    @Override
    public void navigateToGroupList() {
        // add, not replace, keeps the previous screen's fragment in the container beneath the new
        // one.
        getSupportFragmentManager().beginTransaction()
                .add(
                        R.id.midera_activity_root,
                        MideraGroupListFragment.Companion.newInstance(),
                        "MideraGroupListFragment"
                )
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void navigateToRuleList_Z8fjIUk(String group) {
        // The group string is passed to the rule list screen it opens.
        getSupportFragmentManager().beginTransaction()
                .add(
                        R.id.midera_activity_root,
                        MideraRuleListFragment.Companion.newInstance(group),
                        "MideraRuleListFragment"
                )
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void navigateToRuleEdit(MockRule rule) {
        // The selected rule is passed to the edit screen.
        getSupportFragmentManager().beginTransaction()
                .add(
                        R.id.midera_activity_root,
                        MideraEditRuleFragment.Companion.newInstance(rule),
                        "MideraEditRuleFragment"
                )
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void navigateToResponseSelection(int mockRuleIndex, MatchedResults matchedResults, List<MockResponse> defaultResponses) {
        // The response screen receives the rule index, the matched results and the default
        // responses unchanged.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.midera_activity_root, MideraResponseFragment.Companion.newInstance(mockRuleIndex, matchedResults, defaultResponses), "MideraResponseFragment")
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void navigateBackToList() {
        // Closes the whole activity, skipping any screens left on the back stack.
        finish();
    }

    @Override
    public void navigateBack() {
        // Pops the top fragment while back-stack entries remain, and otherwise closes the
        // activity.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Midera!");
        setContentView(R.layout.activity_midera);

        // On recreation the fragment manager restores the fragments it already had, so adding the
        // list again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.midera_activity_root, MideraListFragment.Companion.newInstance(), "MideraListFragment")
                    .commit();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Caches each lookup, including a null result, and looks ids up on the activity's content.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
