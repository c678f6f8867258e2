/*
 * Contract for registering a BreadcrumbListener to receive breadcrumb strings.
 */
package com.raltevo.android.vhbuildertools.breadcrumbs;

public interface BreadcrumbsRegistrar {
    void register(BreadcrumbListener breadcrumbListener);
}
