package com.raltevo.android.vhbuildertools.identification

/**
 * Which server-driven flow the user is in: registering, or recovering the access of a user who is
 * already registered.
 */
enum class FlowType {
    REGISTER,
    RECOVER_REGISTERED_USER
}
