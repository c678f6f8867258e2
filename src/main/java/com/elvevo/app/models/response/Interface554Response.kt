/*
 * Gson model of a reply listing cities and streets, where each entry holds a code and a name. Both
 * lists stay null when the reply omits them.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
class Interface554Response(
    @SerializedName("DO")
    val dO:DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen:Gen = Gen(),

        @SerializedName("Cities")
        val cities:List<Location.City>? = null,

        @SerializedName("Streets")
        val streets:List<Location.Street>? = null,
    ):Serializable{
        /**
         * City and Street share this sealed parent only as a type. Their fields have private
         * setters, so Gson fills them by reflection.
         */
        sealed class Location{
            class City:Location(){

                /**
                 * Reading code or name before it is set throws
                 * UninitializedPropertyAccessException, for example when an entry has no "Code".
                 */
                @SerializedName("Code")
                lateinit var code:String
                    private set

                @SerializedName("Name")
                lateinit var name:String
                    private set
            }

            class Street:Location(){

                @SerializedName("Code")
                lateinit var code:String
                    private set

                @SerializedName("Name")
                lateinit var name:String
                    private set
            }
        }
    }
}
