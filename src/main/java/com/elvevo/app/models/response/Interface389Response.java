/*
 * Gson model whose static DO holds a DO305 block and a Gen block (CCPhone, StLogIn, RC, Msg,
 * Status), of which only Status has a getter. The DO field itself is package-private, so code
 * outside the package goes through getDO.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface389Response extends BaseResponse {

	DO DO;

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

	public static class DO {
		DO305 DO305;
		Gen Gen;

		public DO305 getDO305() {
			return DO305;
		}

		public Gen getGen() {
			return Gen;
		}


	}

	public static class Gen {
		String CCPhone;
		boolean StLogIn;
		int RC;
		String Msg;
		int Status;

		public int getStatus() {
			return Status;
		}
	}
}
