/*
 * Wraps a UserMetadata instance in a private property and implements Marker.
 */
package com.raltevo.android.vhbuildertools.metadata

import com.raltevo.android.vhbuildertools.markers4.Marker
import com.raltevo.android.vhbuildertools.user.UserMetadata

class UserMetadataHolder(private val userMetadata: UserMetadata) : Marker
