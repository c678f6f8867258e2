/*
 * Wraps a DO117 payload under the shared CR result; the overrides read CR, so they throw
 * NullPointerException if the answer carried none.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

public class Interface117Response extends BaseResponse implements Serializable {

	public DO117 DO;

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

	public DO117 getData() {
		return DO;
	}

}
