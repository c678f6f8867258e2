/*
 * Sends a request whose vars always holds a Vars with its default id, because the class takes no
 * arguments. With no @SerializedName, Gson keys the fields by their names, vars and id.
 */
package com.elvevo.app.models.requests

class Interface476Request : BaseRequest() {
    private val vars = Vars()

    class Vars(
        private val id: String = ""
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "Vars(id=$id)"
        }
    }
}
