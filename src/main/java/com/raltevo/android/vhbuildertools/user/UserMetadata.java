package com.raltevo.android.vhbuildertools.user;

/**
 * Metadata about the signed-in user that UserMetadataHolder carries as a Marker. Nothing in the
 * app reads a member of it yet.
 */
public class UserMetadata {
}
