package com.raltevo.android.vhbuildertools.fingerprintutils

import android.annotation.SuppressLint
import com.raltevo.android.vhbuildertools.core.kind.ValueKind

/**
 * Checks if indicated version is in range between [added] and [removed].
 *
 * @param added Minimum version to be in range.
 * @param removed the maximum version to be in range. If indicated version equals to [removed], then
 * this indicated version is still not in range.
 * @return true if the indicated version is in range, false otherwise.
 */
@SuppressLint("DiscouragedApi")
public fun ValueKind.isVersionInRange(added: ValueKind, removed: ValueKind?): Boolean {
    // The range is half-open: added is inclusive, removed is exclusive, and a null removed means
    // no upper bound. For example, with added 3 and removed 5, only 3 and 4 pass.
    return intValue >= added.intValue && (removed == null || intValue < removed.intValue)
}
