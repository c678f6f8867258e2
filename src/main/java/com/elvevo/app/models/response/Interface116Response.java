/*
 * Carries CR plus a DO payload holding a Gen status and two DO115 blocks, one under the DO115 key
 * and one under History. Callers read both through the DO getters.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface116Response extends BaseResponse {

	public DO DO;

	public class DO implements Serializable {
		DO115 DO115;
		Gen Gen;

		public DO115 getDO115() {
			return DO115;
		}

		public Gen getGen() {
			return Gen;
		}

        /** The benefits history after the cancellation: it replaces the stored 115 answer's. */
        @SerializedName("History")
        private DO115 history;

        public DO115 getHistory() {
            return history;
        }
	}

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

	public DO getData() {
		return DO;
	}


	/**
	 * A distinct type from the Gen classes of the other answers, so an instance of one cannot be
	 * assigned to another.
	 */
	public static class Gen implements Serializable {

		String Msg;
		int RC;
		int Status;

		public String getMsg() {
			return Msg;
		}

		public int getStatus() {
			return Status;
		}
	}
}
