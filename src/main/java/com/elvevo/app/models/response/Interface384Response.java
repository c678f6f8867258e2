/*
 * Gson model for an answer whose DO carries one Gen block. Gen holds two BioPKey strings, Msg, RC,
 * Status and the separate keys Value, Code and Key, and every value is returned exactly as parsed.
 * Status checks go through the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface384Response extends BaseResponse {

	public DO DO;

	@Override
	public BaseResponse.CR getResult() {
		return CR;
	}

	@Override
	public boolean isRedirect() {
		return CR.isRedirect();
	}

	@Override
	public boolean isSystemError() {
		return CR.isSystemError();
	}

	public DO getDO() {
		return DO;
	}

	public class DO {
		Gen Gen;

		public Gen getGen() {
			return Gen;
		}

	}

	public static class Gen {
		String BioPKeyExponent;
		String BioPKeyModulus;
		String Msg;
		int RC;
		int Status;

		public String getBioPKeyExponent() {
			return BioPKeyExponent;
		}

		public String getBioPKeyModulus() {
			return BioPKeyModulus;
		}

		public String getMsg() {
			return Msg;
		}

		public int getRC() {
			return RC;
		}

		public int getStatus() {
			return Status;
		}

        @SerializedName("Value")
        private String value;

        public String getValue() {
            return value;
        }

        /**
         * Filled from the key Code, independent of RC, so getRC and getCode can differ. An absent
         * Code reads as 0.
         */
        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        @SerializedName("Key")
        private String key;

        public String getKey() {
            return key;
        }


	}
}
