/*
 * Wraps a DO whose Gen holds Msg, RC, Status and MessId with no getters, so those fields are
 * reachable only inside this package; the overrides read CR.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

public class Interface122Response extends BaseResponse implements Serializable {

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

	public class DO implements Serializable {

		Gen Gen;

	}

	public static class Gen implements Serializable {

		String Msg;
		int RC;
		int Status;
		int MessId;
	}

}
