/*
 * Sends a request whose vars always holds a Vars with its default id, since no argument reaches
 * it. With no @SerializedName, a Gson serializer uses the field names vars and id as keys.
 */
package com.elvevo.app.models.requests

class Interface475Request : BaseRequest() {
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
