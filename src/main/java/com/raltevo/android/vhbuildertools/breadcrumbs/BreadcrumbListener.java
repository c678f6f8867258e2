/*
 * Callback invoked with one breadcrumb string, which callers must pass non-null.
 */
package com.raltevo.android.vhbuildertools.breadcrumbs;

import androidx.annotation.NonNull;

public interface BreadcrumbListener {
    void onBreadcrumb(@NonNull String breadcrumb);
}
