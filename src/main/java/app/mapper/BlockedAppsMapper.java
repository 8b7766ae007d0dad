/*
 * Flattens groups of forbidden apps into a BlockedApps value that holds two parallel lists:
 * package names and per-app messages. Each group's message acts as a template that is filled with
 * the name of every app in that group.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.text.Regex;

import android.content.Context;

import app.base.Mapper;

import java.util.ArrayList;
import java.util.List;

import taxi.tap30.driver.core.entity.BlockedApps;
import taxi.tap30.driver.core.entity.ForbiddenApp;
import taxi.tap30.driver.core.entity.ForbiddenAppGroup;

public final class BlockedAppsMapper extends Mapper<List<ForbiddenAppGroup>, BlockedApps> {
    public final Context context;

    public final Context getContext() {
        return this.context;
    }

    public BlockedAppsMapper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.context = context;
    }

    @Override
    public BlockedApps apply(List<ForbiddenAppGroup> forbiddenAppGroups) {
        Intrinsics.checkParameterIsNotNull(forbiddenAppGroups, "forbiddenAppGroups");
        List names = new ArrayList();
        List pckgs = new ArrayList();
        for (ForbiddenAppGroup appGroup : forbiddenAppGroups) {

            for (ForbiddenApp app : appGroup.getApps()) {
    // the group's message holds a %s placeholder for the app name
    names.add(new Regex("%s").replace(appGroup.getMessage(), app.getAppName()));
                // The package is added in the same step as its message, so index i of both lists
                // describes the same app; the Pair puts packages first and messages second.
                pckgs.add(app.getPackageName());
            }
        }
        return
                new BlockedApps(new Pair(pckgs, names));
    }
}
