/*
 * Registers four measurement flags, with defaults and caching, once when the class loads. It then
 * serves the storage consent support version as a primitive long through the supplier interface.
 */
package com.raltevo.android.vhbuildertools.m3;

public final class StorageConsentFlags implements LongFlagSupplier {
    private static final Flag<Long> storageVersionFlag;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(FlagConfigSource.forPackage("com.google.android.gms.measurement")).withDefaults().withCache();
        flagBuilder.defineBoolean("measurement.client.consent_state_v1", true);
        flagBuilder.defineBoolean("measurement.client.3p_consent_state_v1", true);
        flagBuilder.defineBoolean("measurement.service.consent_state_v1_W36", true);
        storageVersionFlag = flagBuilder.defineLong("measurement.service.storage_consent_support_version", 203600L);
    }

    @Override // com.raltevo.android.vhbuildertools.m3.LongFlagSupplier
    public final long get() {
        // Unboxes the cached flag's Long; 203600 is the default given when the flag was defined.
        return storageVersionFlag.get().longValue();
    }
}
