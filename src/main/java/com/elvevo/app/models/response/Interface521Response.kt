/*
 * Models a reply that Gson parses into a DO object, whose Gen, DO301, Screen and Items blocks it
 * fills by reflection through the SerializedName keys; the private setters stop outside code from
 * assigning them. Callers reach the tree through getDoBlock and then the Do accessors, and Screen
 * nests two ClientScreenData entries and a Parametrs object. The hand-written equals, hashCode and
 * toString walk the tree top-down, comparing fields in declaration order and folding hashes with
 * the factor 31. Every lateinit field must have come from the JSON before those methods or the
 * getters run, since reading an unset lateinit property throws.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface521Response : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getDoBlock() = mdo

    /**
     * If the JSON has no "DO" key this stays unset, and getDoBlock, equals, hashCode and toString
     * throw UninitializedPropertyAccessException.
     */
    @SerializedName("DO")
    lateinit var mdo: Do
        private set

    class Do : Serializable {
        /** The Gen block: the header result/message and the status block the splash reads. */
        fun getHeader() = gen
        fun getStatusBlock() = gen
        /**
         * Returns the Items block holding the GBActiv, NewSId and FPSDK values.
         */
        fun getFlags() = items

        @SerializedName("Gen")
        lateinit var gen: Gen
            private set

        @SerializedName("DO301")
        lateinit var do301: DO301
            private set

        @SerializedName("Screen")
        lateinit var screen: Screen
            private set

        @SerializedName("Items")
        lateinit var items: Items
            private set

        /**
         * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson
         * calls, and a key missing from the JSON keeps its default. NewSId is private with no
         * getter here, so it only feeds the generated equals, hashCode and toString.
         */
        data class Items(
            @SerializedName("GBActiv")
            val isGBActiv: Boolean = false,

            @SerializedName("NewSId")
            private val NewSId: String = "",

            @SerializedName("FPSDK")
            val FPSDK: Boolean = false

        ) : Serializable
        {
            // Both helpers return a constructor value unchanged: isGBActiv and FPSDK.
            fun isGlassboxEnabled() = isGBActiv
            fun isFlagSet() = FPSDK
        }

        /**
         * Type falls back to 0 when its key is missing, while the other five fields are lateinit
         * and must be in the JSON.
         */
        class Screen : Serializable {

            @SerializedName("Type")
            var Type: Int = 0
                private set

            @SerializedName("Txt")
            lateinit var Txt: String
                private set

            @SerializedName("Btn")
            lateinit var Btn: String
                private set

            @SerializedName("SignInSScreen")
            lateinit var sScreen: ClientScreenData
                private set

            @SerializedName("SignInFScreen")
            lateinit var fScreen: ClientScreenData
                private set

            /**
             * Typed as the Parametrs nested in ClientScreenData, so this one and those inside
             * sScreen and fScreen share one shape and equality rule.
             */
            @SerializedName("Parametrs")
            lateinit var parametrs: ClientScreenData.Parametrs
                private set

            class ClientScreenData : Serializable {

                /**
                 * Private with no accessors, so here only this class's equals, hashCode and
                 * toString read it.
                 */
                @SerializedName("Type")
                private var Type: Int = 0

                @SerializedName("Txt")
                lateinit var Txt: String
                    private set

                @SerializedName("Parametrs")
                lateinit var parametrs: Parametrs
                    private set

                class Parametrs : Serializable {

                    @SerializedName("Guid")
                    lateinit var guid: String
                        private set

                    @SerializedName("IsIdentified")
                    var isIdentified: Boolean = false
                        private set

                    /**
                     * Nullable, so a missing key leaves null; equals treats two nulls as equal and
                     * hashCode counts null as 0.
                     */
                    @SerializedName("Reason")
                    var Reason: Int? = null
                        private set

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is Parametrs) return false

                        if (guid != other.guid) return false
                        if (isIdentified != other.isIdentified) return false
                        if (Reason != other.Reason) return false

                        return true
                    }

                    /**
                     * For example, a guid hash h, isIdentified true (Boolean hash 1231) and Reason
                     * null give 31 * (31 * h + 1231) + 0, with Int overflow wrapping silently.
                     */
                    override fun hashCode(): Int {
                        var result = guid.hashCode()
                        result = 31 * result + isIdentified.hashCode()
                        result = 31 * result + (Reason?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        return "Parametrs(guid=$guid, isIdentified=$isIdentified, Reason=$Reason)"
                    }
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ClientScreenData) return false

                    if (Type != other.Type) return false
                    if (Txt != other.Txt) return false
                    if (parametrs != other.parametrs) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = Type.hashCode()
                    result = 31 * result + Txt.hashCode()
                    result = 31 * result + parametrs.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "ClientScreenData(Type=$Type, Txt=$Txt, parametrs=$parametrs)"
                }
            }

            /**
             * Recurses through ClientScreenData and Parametrs equality; a field whose key was
             * missing throws here instead of returning false.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Screen) return false

                if (Type != other.Type) return false
                if (Txt != other.Txt) return false
                if (Btn != other.Btn) return false
                if (sScreen != other.sScreen) return false
                if (fScreen != other.fScreen) return false
                if (parametrs != other.parametrs) return false

                return true
            }

            override fun hashCode(): Int {
                var result = Type.hashCode()
                result = 31 * result + Txt.hashCode()
                result = 31 * result + Btn.hashCode()
                result = 31 * result + sScreen.hashCode()
                result = 31 * result + fScreen.hashCode()
                result = 31 * result + parametrs.hashCode()
                return result
            }

            override fun toString(): String {
                return "Screen(Type=$Type, Txt=$Txt, Btn=$Btn, sScreen=$sScreen, fScreen=$fScreen, parametrs=$parametrs)"
            }

        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Do) return false

            if (gen != other.gen) return false
            if (do301 != other.do301) return false
            if (screen != other.screen) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = gen.hashCode()
            result = 31 * result + do301.hashCode()
            result = 31 * result + screen.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "Do(gen=$gen, do301=$do301, screen=$screen, items=$items)"
        }
    }

    /**
     * Only mdo is compared; nothing from BaseResponse enters equals or hashCode here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface521Response) return false

        if (mdo != other.mdo) return false

        return true
    }

    override fun hashCode(): Int {
        return mdo.hashCode()
    }

    override fun toString(): String {
        return "Interface521Response(mdo=$mdo)"
    }
}
