package com.raltevo.android.vhbuildertools.fingerprintutils

import com.raltevo.android.vhbuildertools.core.kind.ValueKind
import com.raltevo.android.vhbuildertools.ordering.OrderingMode
import com.raltevo.android.vhbuildertools.value.BaseValue
import com.raltevo.android.vhbuildertools.value.FingerprintingInfo

/**
 * Factory for creating instances of [BaseValue] if the requirements for the fingerprint information
 * are met. Otherwise, it does not produce the corresponding [BaseValue].
 */
public object SignalFactory {

    /**
     * Creates the required [BaseValue] by the [signalFactory] parameter only if the stability
     * level of the [signalFingerprintingInfo] parameter is at least as stable as the
     * [requiredStabilityLevel] and the [requiredVersion] is within the range indicated by
     * the [signalFingerprintingInfo] parameter.
     *
     * @param requiredVersion Version that has to be within the range of [signalFingerprintingInfo].
     * @param requiredStabilityLevel Stability level that is required for trusting the value related
     * to indicated [signalFingerprintingInfo].
     * @param signalFingerprintingInfo Fingerprinting information for creating corresponding
     * [BaseValue].
     * @param signalFactory Factory method for the providing new instance of [BaseValue].
     * @return [BaseValue] instance if requirements are met, null otherwise.
     */
    public fun <T : BaseValue<*>> createIfSupported(
        requiredVersion: ValueKind,
        requiredStabilityLevel: OrderingMode,
        signalFingerprintingInfo: FingerprintingInfo,
        signalFactory: () -> T
    ): T? = if (signalFingerprintingInfo.stabilityLevel().atLeastAsStableAs(requiredStabilityLevel) &&
        requiredVersion.isVersionInRange(
            signalFingerprintingInfo.addedVersion(),
            signalFingerprintingInfo.removedVersion()
        )
    ) {
        // Both checks must hold, and the version check is skipped once stability fails. The
        // factory runs only here, so nothing is built for an unsupported signal.
        signalFactory()
    } else {
        // Null means unsupported: stability is too low, or requiredVersion is below addedVersion
        // or at or past removedVersion.
        null
    }
}
