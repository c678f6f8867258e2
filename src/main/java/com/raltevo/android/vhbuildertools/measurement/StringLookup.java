/*
 * Resolves string resources by name at runtime within one package. The constructor keeps the given
 * package name, or works one out by asking the resources which package owns StringIds.packageProbe
 * and falls back to the context's own package. getStringByName turns a name into an identifier in
 * that package and returns null instead of throwing when the string is missing.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.raltevo.android.vhbuildertools.connection.ArgumentChecks;
import com.raltevo.android.vhbuildertools.resources.StringIds;

public final class StringLookup {

    private final Resources resources;
    private final String packageName;

    public StringLookup(Context context, String packageName) {
        ArgumentChecks.checkNotNull(context);
        resources = context.getResources();

        // TextUtils.isEmpty treats both null and "" as empty, so either one triggers package
        // resolution.
        if (!TextUtils.isEmpty(packageName)) {
            this.packageName = packageName;
        } else {
            this.packageName = resolvePackageName(context);
        }
    }

    // Finds the package that owns the string resources, falling back to the app's package.
    public static String resolvePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources()
                .getResourcePackageName(StringIds.packageProbe);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    public final String getStringByName(String str) {
        // getIdentifier returns 0 when no string of that name exists in packageName, so the caller
        // gets null for an unknown name.
        int identifier = resources.getIdentifier(str, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

}
