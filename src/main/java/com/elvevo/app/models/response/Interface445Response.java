package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface445Response extends BaseResponse {

    @Expose
    @SerializedName("DO")
    private DO mDO = new DO();

    public DO getDO() {
        return mDO;
    }


    /**
     * DO is Serializable, so its DO429 and Gen field types must also be Serializable for Java
     * serialization of a DO to succeed.
     */
    public static class DO implements Serializable {
        @Expose
        @SerializedName("DO429")
        private DO429 mDO429 = new DO429();
        @Expose
        @SerializedName("Gen")
        private Gen mGen = new Gen();


        public DO429 getDO429() {
            return mDO429;
        }

        public Gen getGen() {
            return mGen;
        }

        public Gen getStatus() {
            return mGen;
        }
    }

}
