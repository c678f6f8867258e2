/*
 * Turns a ValueSource into lists of BaseValue entries whose membership depends on the requested
 * ValueKind. Each of the four functions first checks that the version is below
 * ValueKind.upperBound(). It then picks a fixed list of descriptor-to-getter pairs for that
 * version and passes each pair to SignalFactory.createIfSupported, dropping null results. Two
 * functions replace the caller's ordering mode with UNIQUE for V_1, and the other two pass it
 * through unchanged. The object keeps no state, so the calls can come in any order.
 */
package com.raltevo.android.vhbuildertools.fingerprintutils

import com.raltevo.android.vhbuildertools.core.kind.ValueKind
import com.raltevo.android.vhbuildertools.ordering.OrderingMode
import com.raltevo.android.vhbuildertools.value.AlphaText
import com.raltevo.android.vhbuildertools.value.BaseValue
import com.raltevo.android.vhbuildertools.value.BetaText
import com.raltevo.android.vhbuildertools.value.CounterValue
import com.raltevo.android.vhbuildertools.value.DeltaText
import com.raltevo.android.vhbuildertools.value.EpsilonText
import com.raltevo.android.vhbuildertools.value.GammaText
import com.raltevo.android.vhbuildertools.value.HashText
import com.raltevo.android.vhbuildertools.value.ItemI
import com.raltevo.android.vhbuildertools.value.ItemJ
import com.raltevo.android.vhbuildertools.value.ItemK
import com.raltevo.android.vhbuildertools.value.ItemL
import com.raltevo.android.vhbuildertools.value.ItemM
import com.raltevo.android.vhbuildertools.value.ItemN
import com.raltevo.android.vhbuildertools.value.ItemO
import com.raltevo.android.vhbuildertools.value.ItemP
import com.raltevo.android.vhbuildertools.value.ItemQ
import com.raltevo.android.vhbuildertools.value.ItemR
import com.raltevo.android.vhbuildertools.value.ItemS
import com.raltevo.android.vhbuildertools.value.ItemT
import com.raltevo.android.vhbuildertools.value.ItemU
import com.raltevo.android.vhbuildertools.value.ItemX
import com.raltevo.android.vhbuildertools.value.ItemY
import com.raltevo.android.vhbuildertools.value.ItemZ
import com.raltevo.android.vhbuildertools.value.QuotedText
import com.raltevo.android.vhbuildertools.value.ReferenceText
import com.raltevo.android.vhbuildertools.value.ShortText
import com.raltevo.android.vhbuildertools.value.SortedItemList
import com.raltevo.android.vhbuildertools.value.StringListValue
import com.raltevo.android.vhbuildertools.value.TagText
import com.raltevo.android.vhbuildertools.value.TimestampValue
import com.raltevo.android.vhbuildertools.value.UniqueItemList
import com.raltevo.android.vhbuildertools.value.UrlText
import com.raltevo.android.vhbuildertools.value.ValueA
import com.raltevo.android.vhbuildertools.value.ValueB
import com.raltevo.android.vhbuildertools.value.ValueC
import com.raltevo.android.vhbuildertools.value.ValueD
import com.raltevo.android.vhbuildertools.value.ValueE
import com.raltevo.android.vhbuildertools.value.ValueF
import com.raltevo.android.vhbuildertools.value.ValueG
import com.raltevo.android.vhbuildertools.value.ValueH
import com.raltevo.android.vhbuildertools.value.ValueI
import com.raltevo.android.vhbuildertools.value.ValueJ
import com.raltevo.android.vhbuildertools.value.ValueK
import com.raltevo.android.vhbuildertools.value.ValueL
import com.raltevo.android.vhbuildertools.value.ValueM
import com.raltevo.android.vhbuildertools.value.ValueN
import com.raltevo.android.vhbuildertools.value.ValueO
import com.raltevo.android.vhbuildertools.value.ValueSource
import com.raltevo.android.vhbuildertools.value.YamlText
import com.raltevo.android.vhbuildertools.value.ZoneText

/**
 * The functions are member extensions, so a caller needs both this object and a ValueSource as
 * receivers, for example inside with(VersionedItemFactory) { source.createCoreEntries(v, mode) }.
 */
object VersionedItemFactory {

    /**
     * Both branches list 22 pairs. V_1 has ValueK, ShortText and ReferenceText, while every other
     * version drops those three and adds ValueI, UrlText and ItemP after StringListValue. The
     * result can only be shorter than the chosen list, because mapNotNull removes entries for
     * which createIfSupported returns null, and it keeps the list order.
     */
    fun ValueSource.createDefaultEntries(version: ValueKind, stabilityLevel: OrderingMode): List<BaseValue<*>> {
        // require throws IllegalArgumentException for a version at or above the upper bound,
        // before any getter is referenced.
        require(version < ValueKind.upperBound())
        // V_1 entries are always created with the UNIQUE ordering mode
        return when (version) {
            // The ordering mode is resolved once here and reused for every entry, so
            // stabilityLevel is ignored entirely when version is V_1.
            ValueKind.V_1 -> OrderingMode.UNIQUE
            else -> stabilityLevel
        }.let { ord ->
            when (version) {
                // Getters are wrapped in lambdas rather than called, so building this list reads
                // nothing from the ValueSource; whether a getter runs is left to
                // createIfSupported.
                ValueKind.V_1 -> listOf(
                    GammaText.descriptor to { getGammaText() },
                    ItemQ.descriptor to { getItemQ() },
                    ItemZ.descriptor to { getItemZ() },
                    YamlText.descriptor to { getYamlText() },
                    ZoneText.descriptor to { getZoneText() },
                    ItemM.descriptor to { getItemM() },
                    BetaText.descriptor to { getBetaText() },
                    ItemO.descriptor to { getItemO() },
                    ValueK.descriptor to { getValueK() },
                    QuotedText.descriptor to { getQuotedText() },
                    DeltaText.descriptor to { getDeltaText() },
                    ItemN.descriptor to { getItemN() },
                    ItemS.descriptor to { getItemS() },
                    ItemX.descriptor to { getItemX() },
                    ValueL.descriptor to { getValueL() },
                    ShortText.descriptor to { getShortText() },
                    ReferenceText.descriptor to { getReferenceText() },
                    TagText.descriptor to { getTagText() },
                    ValueC.descriptor to { getValueC() },
                    ItemT.descriptor to { getItemT() },
                    ValueJ.descriptor to { getValueJ() },
                    StringListValue.descriptor to { getStringListValue() }
                )

                else -> listOf(
                    GammaText.descriptor to { getGammaText() },
                    ItemQ.descriptor to { getItemQ() },
                    ItemZ.descriptor to { getItemZ() },
                    YamlText.descriptor to { getYamlText() },
                    ZoneText.descriptor to { getZoneText() },
                    ItemM.descriptor to { getItemM() },
                    BetaText.descriptor to { getBetaText() },
                    ItemO.descriptor to { getItemO() },
                    QuotedText.descriptor to { getQuotedText() },
                    DeltaText.descriptor to { getDeltaText() },
                    ItemN.descriptor to { getItemN() },
                    ItemS.descriptor to { getItemS() },
                    ItemX.descriptor to { getItemX() },
                    ValueL.descriptor to { getValueL() },
                    TagText.descriptor to { getTagText() },
                    ValueC.descriptor to { getValueC() },
                    ItemT.descriptor to { getItemT() },
                    ValueJ.descriptor to { getValueJ() },
                    StringListValue.descriptor to { getStringListValue() },
                    ValueI.descriptor to { getValueI() },
                    UrlText.descriptor to { getUrlText() },
                    ItemP.descriptor to { getItemP() }
                )
            }.mapNotNull { (info, supplier) ->
                SignalFactory.createIfSupported(version, ord, info, supplier)
            }
        }
    }

    /**
     * The lists grow with the version: 7 pairs for V_1, 13 for V_2 through V_3, and 15 for any
     * other version. Unlike createDefaultEntries, the caller's stabilityLevel is passed unchanged
     * even for V_1.
     */
    fun ValueSource.createCoreEntries(version: ValueKind, stabilityLevel: OrderingMode): List<BaseValue<*>> {
        require(version < ValueKind.upperBound())
        // V_1 is matched first, so the range test in the else branch only ever sees versions other
        // than V_1.
        return when (version) {
            ValueKind.V_1 -> listOf(
                ValueE.descriptor to { getValueE() },
                ValueF.descriptor to { getValueF() },
                CounterValue.descriptor to { getCounterValue() },
                TimestampValue.descriptor to { getTimestampValue() },
                ValueG.descriptor to { getValueG() },
                ValueO.descriptor to { getValueO() },
                ValueA.descriptor to { getValueA() }
            )

            else -> if (version <= ValueKind.V_3 && version >= ValueKind.V_2) {
                // The range test relies on ValueKind's comparison order, so V_2, V_3 and anything
                // ordered between them take this branch. This list extends the V_1 list with
                // HashText, ItemI, ItemY, AlphaText, ItemL and ItemJ.
                listOf(
                    ValueE.descriptor to { getValueE() },
                    ValueF.descriptor to { getValueF() },
                    CounterValue.descriptor to { getCounterValue() },
                    TimestampValue.descriptor to { getTimestampValue() },
                    ValueG.descriptor to { getValueG() },
                    ValueO.descriptor to { getValueO() },
                    ValueA.descriptor to { getValueA() },
                    HashText.descriptor to { getHashText() },
                    ItemI.descriptor to { getItemI() },
                    ItemY.descriptor to { getItemY() },
                    AlphaText.descriptor to { getAlphaText() },
                    ItemL.descriptor to { getItemL() },
                    ItemJ.descriptor to { getItemJ() }
                )
            } else {
                // Any version outside V_1 and V_2..V_3 lands here, including versions ordered
                // above V_3 that still pass the upper-bound check. Compared with the middle list,
                // it adds ValueH and ValueB and places ItemI before HashText and ItemJ before
                // ItemY. Because mapNotNull keeps list order, that order carries into the result.
                listOf(
                    ValueE.descriptor to { getValueE() },
                    ValueF.descriptor to { getValueF() },
                    CounterValue.descriptor to { getCounterValue() },
                    TimestampValue.descriptor to { getTimestampValue() },
                    ValueG.descriptor to { getValueG() },
                    ValueH.descriptor to { getValueH() },
                    ValueO.descriptor to { getValueO() },
                    ValueA.descriptor to { getValueA() },
                    ValueB.descriptor to { getValueB() },
                    ItemI.descriptor to { getItemI() },
                    HashText.descriptor to { getHashText() },
                    ItemJ.descriptor to { getItemJ() },
                    ItemY.descriptor to { getItemY() },
                    AlphaText.descriptor to { getAlphaText() },
                    ItemL.descriptor to { getItemL() }
                )
            }
        }.mapNotNull { (info, supplier) ->
            SignalFactory.createIfSupported(version, stabilityLevel, info, supplier)
        }
    }

    /**
     * The V_1 list is a strict prefix of the later list, so moving from V_1 to any other version
     * adds SortedItemList after UniqueItemList without reordering. For example, V_1 yields at most
     * one entry and every other valid version at most two.
     */
    fun ValueSource.createCacheEntries(version: ValueKind, stabilityLevel: OrderingMode): List<BaseValue<*>> {
        require(version < ValueKind.upperBound())
        // V_1 entries are always created with the UNIQUE ordering mode
        return when (version) {
            // As in createDefaultEntries, the forced UNIQUE mode applies to the single
            // UniqueItemList entry when version is V_1.
            ValueKind.V_1 -> OrderingMode.UNIQUE
            else -> stabilityLevel
        }.let { ord ->
            when (version) {
                // A single-element list still goes through mapNotNull, so the result can be empty
                // if createIfSupported returns null for UniqueItemList.
                ValueKind.V_1 -> listOf(
                    UniqueItemList.descriptor to { getUniqueItemList() }
                )

                else -> listOf(
                    UniqueItemList.descriptor to { getUniqueItemList() },
                    SortedItemList.descriptor to { getSortedItemList() }
                )
            }.mapNotNull { (info, supplier) ->
                SignalFactory.createIfSupported(version, ord, info, supplier)
            }
        }
    }

    /**
     * Unlike the other functions, the V_1 list shares no descriptor with the later list. V_1
     * yields only ItemU, while every other version yields up to six different entries and never
     * ItemU.
     */
    fun ValueSource.createExtraEntries(version: ValueKind, stabilityLevel: OrderingMode): List<BaseValue<*>> {
        require(version < ValueKind.upperBound())
        // No ordering override exists here, so the caller's stabilityLevel reaches
        // createIfSupported for every version, including V_1.
        return when (version) {
            ValueKind.V_1 -> listOf(
                ItemU.descriptor to { getItemU() }
            )

            else -> listOf(
                EpsilonText.descriptor to { getEpsilonText() },
                ValueM.descriptor to { getValueM() },
                ValueD.descriptor to { getValueD() },
                ItemR.descriptor to { getItemR() },
                ValueN.descriptor to { getValueN() },
                ItemK.descriptor to { getItemK() }
            )
        }.mapNotNull { (info, supplier) ->
            SignalFactory.createIfSupported(version, stabilityLevel, info, supplier)
        }
    }
}
