/*
 * Fills the team-management activity's title, team list and create-team button fields from a view
 * tree, and routes clicks on the create button and the back title to the activity's one
 * onViewClick method; unbind later clears those fields and detaches both listeners.
 */
package com.hh.shipmap.ui.shipteam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class TeamManageActivity_ViewBinding implements Unbinder {
    private TeamManageActivity target;

    public TeamManageActivity_ViewBinding(TeamManageActivity target) {
        // With no source given, views are searched in the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        View view;
        // The view is kept in btnCreateTeamView so unbind can remove its listener; both listeners
        // call the same onViewClick, which has to tell them apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.btn_create_team, "field 'btnCreateTeam' and method 'onViewClick'");
        target.btnCreateTeam = Utils.castView(view, R.id.btn_create_team, "field 'btnCreateTeam'", Button.class);
        btnCreateTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_title, "method 'onViewClick'");
        backTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamManageActivity target = this.target;
        // Clearing target first makes a second unbind throw here instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvTeam = null;
        target.btnCreateTeam = null;

        btnCreateTeamView.setOnClickListener(null);
        btnCreateTeamView = null;
        backTitleView.setOnClickListener(null);
        backTitleView = null;
    }

    private View btnCreateTeamView;
    private View backTitleView;
}
